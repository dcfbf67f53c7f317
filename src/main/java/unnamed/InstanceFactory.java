package unnamed;

/** Hands out a component's value: kind 1 hands out the instance it holds. */
public final class InstanceFactory implements ObjectFactory {
    public final int kind;
    public final Object instance;

    public InstanceFactory(int kind, Object instance) {
        this.kind = kind;
        this.instance = instance;
    }

    @Override
    public Object create(RequestBuilder requestBuilder) {
        // requestBuilder is not read; each call hands out the same instance.
        return instance;
    }
}

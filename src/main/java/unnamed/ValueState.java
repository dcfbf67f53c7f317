package unnamed;

/** A data store state holding data. */
public final class ValueState extends StateValue {
    public final Object value;

    public ValueState(Object value) {
        this.value = value;
    }
}

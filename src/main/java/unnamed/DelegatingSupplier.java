/*
 * get() returns the result of the current delegate, and delegate is volatile so a value stored by
 * one thread is read fresh by others.
 */
package unnamed;

public final class DelegatingSupplier implements o31 {
    public static final AdClickListener INITIALIZER_LOCK = new AdClickListener(2);
    public static final IndexedLambda NULL_LOCK = new IndexedLambda(6);
    public volatile o31 delegate;
    public AdClickListener lock;

    @Override
    public final Object get() {
        return this.delegate.get();
    }

}

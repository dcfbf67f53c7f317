/*
 * Single-method interface that supplies a DelegateTarget through getDelegate.
 */
package unnamed;

public interface DelegateProvider {
    public DelegateTarget getDelegate();
}

/*
 * Pairs a target Class with a BindingHandler. Both fields are final and neither is null-checked.
 */
package unnamed;

public final class TypeBinding {
    public final Class targetType;
    public final BindingHandler handler;

    public TypeBinding(Class targetType, BindingHandler handler) {
        this.targetType = targetType;
        this.handler = handler;
    }
}

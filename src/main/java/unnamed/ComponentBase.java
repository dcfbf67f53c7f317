/*
 * Abstract subtype of BaseComponent whose only addition is the DEFAULT_FLAGS constant, set to 0.
 */
package unnamed;

public abstract class ComponentBase extends BaseComponent {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
    }
}

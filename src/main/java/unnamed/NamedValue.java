/*
 * Pair of a field name and a ValueDescriptor, both stored by reference in final fields.
 */
package unnamed;

public final class NamedValue {
    public final String fieldName;
    public final ValueDescriptor value;

    public NamedValue(String fieldName, ValueDescriptor value) {
        this.fieldName = fieldName;
        this.value = value;
    }
}

/*
 * KeyType that holds a name string and reports the fixed type code 1852994675.
 */
package unnamed;

public final class NamedKey
implements KeyType {
    public final String name;

    public NamedKey(String name) {
        this.name = name;
    }

    @Override
    public final int typeCode() {
        return 1852994675;
    }
}

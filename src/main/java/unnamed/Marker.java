package unnamed;

/** A named marker value, compared by identity. */
public final class Marker {
    public final String name;

    public Marker(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        // Only the name is printed. Equality is by identity, so two markers with the same name
        // differ.
        return name;
    }
}

package unnamed;

/** Describes a field's value. */
public class ValueDescriptor {
}

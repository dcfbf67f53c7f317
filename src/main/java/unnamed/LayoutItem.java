package unnamed;

/** Something a layout link depends on or is depended on by. */
public interface LayoutItem {
}

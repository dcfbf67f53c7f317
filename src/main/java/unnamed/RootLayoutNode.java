package unnamed;

/** The root of the layout solver's graph. */
public class RootLayoutNode extends LayoutNode {
}

package unnamed;

/** A linked list of nodes, from its head. */
public class NodeList {
    /**
     * The first node.
     */
    public Node head;
}

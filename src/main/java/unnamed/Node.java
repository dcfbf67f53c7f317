package unnamed;

/** An entry of a linked node list. */
public class Node {
    public Node next;
    /**
     * Links to the neighbouring entries.
     */
    public Node prev;
}

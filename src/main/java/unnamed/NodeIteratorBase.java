package unnamed;

/** An iterator told when a node is removed from the list it walks. */
public abstract class NodeIteratorBase {
    /**
     * Called with the node being removed.
     */
    public abstract void remove(Node node);
}

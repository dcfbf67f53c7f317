/*
 * Node in a singly linked chain of task and executor pairs. Nodes are linked through the mutable
 * next field, and the shared EMPTY node has a null task and a null executor.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutionNode {
    public static final ExecutionNode EMPTY = new ExecutionNode();
    public final Runnable task;
    public final Executor executor;
    public ExecutionNode next;

    public ExecutionNode() {
        this.task = null;
        this.executor = null;
    }

    public ExecutionNode(Runnable runnable, Executor executor) {
        this.task = runnable;
        this.executor = executor;
    }
}

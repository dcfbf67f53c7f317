/*
 * A Runnable that, when run, calls one of seven static methods of com.applovin.impl.d2 on its
 * target, chosen by taskId.
 */
package unnamed;

public final class RunnableTask implements Runnable {
    public final int taskId;
    public final com.applovin.impl.d2 target;

    public RunnableTask(com.applovin.impl.d2 target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public final void run() {
        // Ids 0 to 5 map in order to I, G, H, C, D and J; any other id, negatives included, runs
        // E.
        switch (this.taskId) {
            case 0:
                com.applovin.impl.d2.I(this.target);
                break;
            case 1:
                com.applovin.impl.d2.G(this.target);
                break;
            case 2:
                com.applovin.impl.d2.H(this.target);
                break;
            case 3:
                com.applovin.impl.d2.C(this.target);
                break;
            case 4:
                com.applovin.impl.d2.D(this.target);
                break;
            case 5:
                com.applovin.impl.d2.J(this.target);
                break;
            default:
                com.applovin.impl.d2.E(this.target);
                break;
        }
    }
}

package unnamed;

/** A node told when its job completes: it reads the job's final state and resumes its waiter. */
public abstract class DispatchBase {
    /**
     * Null until something assigns it; getJob does not check.
     */
    public Completable job;

    public Completable getJob() {
        return job;
    }

    public abstract void resumeOnCancel(Throwable cause);

    public abstract Object invoke(Object cause);
}

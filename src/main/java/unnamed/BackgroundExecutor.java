package unnamed;

import java.util.concurrent.Executor;

/** Runs background work (WorkManager's task executor). */
public interface BackgroundExecutor extends Executor {
}

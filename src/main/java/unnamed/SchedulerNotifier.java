/*
 * Hands eligible work to schedulers in two passes. Inside one database transaction it reads up to
 * scheduleLimit unscheduled work specs plus all eligible ones, and stamps each of the limited
 * batch as scheduled with the current time. After the commit, available schedulers receive the
 * limited batch and unavailable ones receive the full list.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

import java.util.List;

public abstract class SchedulerNotifier {
    public static final String TAG = Logger.tagWithPrefix("Schedulers");

    public static void notifySchedulers(SchedulerConfig runtimeInfo,
            WorkDatabase workDatabase, List<Scheduler> schedulers) {
        // A null or empty scheduler list returns before touching the database, so nothing is
        // marked scheduled when no scheduler exists to take it.
        if (schedulers == null || schedulers.size() == 0)
            return;

        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        workDatabase.beginTransaction();
        List<WorkSpec> unscheduledWork;
        List<WorkSpec> allEligibleWork;
        try {
            unscheduledWork = workSpecDao.getEligibleWorkSpecs(runtimeInfo.scheduleLimit);
            allEligibleWork = workSpecDao.getAllEligibleWorkSpecs();
            if (unscheduledWork.size() > 0) {
                long currentTimeMillis = System.currentTimeMillis();
                for (WorkSpec workSpec : unscheduledWork) {
                    workSpecDao.markScheduled(currentTimeMillis, workSpec.id);
                }
            }
            workDatabase.setTransactionSuccessful();
        } finally {
            // endTransaction runs even on an exception. If setTransactionSuccessful was not
            // reached, the scheduled marks are rolled back.
            workDatabase.endTransaction();
        }
        // Scheduling starts only after the transaction has ended, so the marks are already
        // committed when schedulers see the work.
        if (unscheduledWork.size() > 0) {
            WorkSpec[] eligibleWorkArray = unscheduledWork
                    .toArray(new WorkSpec[unscheduledWork.size()]);
            for (Scheduler scheduler : schedulers) {
                if (scheduler.isAvailable()) {
                    scheduler.schedule(eligibleWorkArray);
                }
            }
        }
        if (allEligibleWork.size() > 0) {
            WorkSpec[] eligibleWorkArray = allEligibleWork
                    .toArray(new WorkSpec[allEligibleWork.size()]);
            for (Scheduler scheduler : schedulers) {
                if (!scheduler.isAvailable()) {
                    scheduler.schedule(eligibleWorkArray);
                }
            }
        }
    }
}

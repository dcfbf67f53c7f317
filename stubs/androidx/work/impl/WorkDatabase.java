package androidx.work.impl;

import unnamed.WorkSpecDao;

/** Stand-in for WorkManager's database (WorkManager is not in the build): its work table and transactions. */
public abstract class WorkDatabase {
    public abstract WorkSpecDao workSpecDao();

    /**
     * Empty here, unlike Room's, which begins a transaction on the database.
     */
    public void beginTransaction() {
    }

    public void setTransactionSuccessful() {
    }

    public void endTransaction() {
    }
}

package androidx.work.impl;

/** Stand-in for WorkManager's generated work database (androidx.work is not served). */
public class WorkDatabase_Impl {
}

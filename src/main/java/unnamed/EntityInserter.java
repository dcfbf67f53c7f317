package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

/** Inserts rows of one entity (its kind) into the work database. */
public final class EntityInserter {
    public final WorkDatabase_Impl database;
    /**
     * Selects which entity's rows this inserter writes.
     */
    public final int kind;

    public EntityInserter(WorkDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}

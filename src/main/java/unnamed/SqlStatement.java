package unnamed;

import androidx.work.impl.WorkDatabase_Impl;

/** A prepared statement (its kind) of the work database, shared by its callers. */
public final class SqlStatement {
    public final WorkDatabase_Impl database;
    /**
     * Chooses which of the database's statements this one is.
     */
    public final int kind;

    public SqlStatement(WorkDatabase_Impl database, int kind) {
        this.database = database;
        this.kind = kind;
    }
}

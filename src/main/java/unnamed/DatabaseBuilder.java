/*
 * Collects the settings for opening a named database and keeps migrations in a two-level map,
 * keyed first by start version and then by end version. addMigrations also records every version
 * that any migration touches in migrationVersions. A later migration with the same start and end
 * replaces the earlier one and logs a warning.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.TreeMap;
import java.util.concurrent.Executor;

public final class DatabaseBuilder {
    public ArrayList callbacks;
    public boolean allowMainThreadQueries;
    public final Context context;
    public final MigrationContainer migrationContainer;
    public final String name;
    public boolean isEnabled;
    public HashSet migrationVersions;
    public boolean multiInstanceInvalidation;
    public OpenHelperFactory openHelperFactory;
    public Executor queryExecutor;
    public Executor transactionExecutor;

    public DatabaseBuilder(Context context, String name) {
        this.context = context;
        this.name = name;
        this.isEnabled = true;
        MigrationContainer migrationContainer = new MigrationContainer();
        // The map is created here so that addMigrations can look up and insert without a null
        // check.
        migrationContainer.migrations = new HashMap();
        this.migrationContainer = migrationContainer;
    }

    public final void addMigrations(Migration... migrations) {
        // Created lazily, so it stays null until the first addMigrations call, even if that call
        // passes no migrations.
        if (this.migrationVersions == null) {
            this.migrationVersions = new HashSet();
        }
        // Both ends go into one set: a migration from 3 to 5 adds 3 and 5, and a version seen
        // twice is stored once.
        for (Migration migration : migrations) {
            this.migrationVersions.add(Integer.valueOf(migration.startVersion));
            this.migrationVersions.add(Integer.valueOf(migration.endVersion));
        }
        for (Migration migration : migrations) {
            int start = migration.startVersion;
            int end = migration.endVersion;
            // The inner TreeMap keeps end versions sorted. For example, migrations 1→2 and 1→3
            // share the entry for start 1, which holds ends 2 and 3 in order.
            TreeMap byEndVersion = (TreeMap) this.migrationContainer.migrations.get(start);
            if (byEndVersion == null) {
                byEndVersion = new TreeMap();
                this.migrationContainer.migrations.put(start, byEndVersion);
            }
            Migration existing = (Migration) byEndVersion.get(end);
            // Duplicates inside a single call are caught too, because each migration is inserted
            // before the next one is checked.
            if (existing != null) {
                StringBuilder sb = new StringBuilder();
                sb.append("Overriding migration ");
                sb.append(existing);
                sb.append(" with ");
                sb.append(migration);
                Log.w("ROOM", sb.toString());
            }
            byEndVersion.put(end, migration);
        }
    }
}

/*
 * Runs the registered suspend migrations in list order, skipping every index below the stored
 * "last_migration_step" value. After they finish, it saves a new step. Migrations must be appended
 * in a fixed order before runMigrations is called.
 */
package app.migration

import logging.ErrorLogger
import app.prefs.MutablePreference
import app.prefs.PreferencesStore

class MigrationRunner(
    prefs: PreferencesStore,
) {
    /**
     * 0 1 2 3 4 5
     *       ^
     *       pref = 3 (migrations before this index have already been executed)
     */
    private val lastStep: MutablePreference<Int> = MutablePreference(
        prefs,
        "last_migration_step",
        { store, key -> store.getInt(key, 0) },
        { store, key, value -> store.putInt(key, value) },
    )
    val migrations: MutableList<suspend () -> Unit> = mutableListOf()

    suspend fun runMigrations() {
        migrations.withIndex().drop(lastStep()).forEach { (index, migration) ->
            ErrorLogger.log("Executing migration #$index")
            migration()
        }
        // The step is saved only after every pending migration returns. maxOf keeps it from going
        // down: a stored 5 with 3 registered migrations stays 5.
        lastStep(maxOf(migrations.size, lastStep()))
    }
}

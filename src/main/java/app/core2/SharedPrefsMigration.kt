package app.core2

import androidx.datastore.migrations.SharedPreferencesMigration as SharedPrefsMigration

/**
 * Removes the migrated keys from the SharedPreferences (all of them when the migration named no
 * keys) and deletes the file once it is empty: the real SharedPreferencesMigration.cleanUp.
 */
internal suspend fun migrateSharedPrefs(entry: SharedPrefsMigration<*>) {
    entry.cleanUp()
}

internal suspend fun runMigrationAction(action: suspend () -> Any?): Any? {
    return action.invoke()
}

package app.core2

import android.content.SharedPreferences
import h2.PrefsFileDeleter
import app.core2.SharedPrefsMigration
import io.ktor.utils.io.jvm.javaio.b_2
import java.io.IOException

/**
 * A null keySet means every key is removed, not none.
 */
internal suspend fun migrateSharedPrefs(entry: SharedPrefsMigration) {
    val editor = (entry.sharedPrefs.value as SharedPreferences).edit()
    val keys = entry.keySet

    if (keys == null) {
        editor.clear()
    } else {
        for (key in keys) {
            editor.remove(key)
        }
    }

    // Throws before the file is deleted or the key set is cleared, so both stay unchanged after a
    // failed commit.
    if (!editor.commit()) {
        throw IOException("Unable to delete migrated keys from SharedPreferences.")
    }

    // The file is deleted only when nothing remains, and only if context and name are known.
    if ((entry.sharedPrefs.value as SharedPreferences).all.isEmpty()) {
        val context = entry.context
        val name = entry.name
        if (context != null && name != null) {
            PrefsFileDeleter.delete(context, name)
        }
    }

    keys?.clear()
}

internal suspend fun runMigrationAction(action: SuspendAction): Any? {
    return action.invoke()
}

internal suspend fun runBlockingAction(action: b_2) {
    action.a()
}

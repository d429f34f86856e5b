/*
 * Holds the process-wide token queue and reads its head entry as a two-part value.
 */
package app.messaging;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.lifecycle.PreferenceQueue;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.regex.Pattern;

public final class TokenStore {
    /**
     * Weak, so the cached store can be collected; TokenStoreLoader builds a new one once get
     * returns null.
     */
    public static WeakReference instance;
    public final ScheduledThreadPoolExecutor executor;
    public PreferenceQueue store;

    public TokenStore(SharedPreferences prefs, ScheduledThreadPoolExecutor executor) {
        this.executor = executor;
    }

    public final synchronized CoverageSource peekToken() {
        String rawToken = null;
        PreferenceQueue store = this.store;
        synchronized ((ArrayDeque) store.queue) {
            rawToken = (String) ((ArrayDeque) store.queue).peek();
        }
        Pattern pattern = CoverageSource.PATTERN;
        if (!TextUtils.isEmpty(rawToken)) {
            // The limit of -1 keeps empty trailing parts, so "a!" gives two parts, "a" and an
            // empty string, while "a!b!c" gives three and returns null.
            String[] parts = rawToken.split("!", -1);
            if (parts.length == 2) {
                return new CoverageSource(parts[0], parts[1]);
            }
            return null;
        }
        return null;
    }
}

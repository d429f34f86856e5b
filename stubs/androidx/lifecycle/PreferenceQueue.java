// Firebase Cloud Messaging's SharedPreferencesQueue (stand-in; filed under androidx.lifecycle in the
// minified build): the topic operations waiting to be sent, kept in SharedPreferences as one
// string, each entry followed by the separator.
package androidx.lifecycle;

import android.content.SharedPreferences;
import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class PreferenceQueue {
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public final SharedPreferences preferences;
    public final String queueKey;
    public final String separator;
    public final Executor executor;

    private PreferenceQueue(SharedPreferences preferences, String queueKey, String separator, Executor executor) {
        this.preferences = preferences;
        this.queueKey = queueKey;
        this.separator = separator;
        this.executor = executor;
    }

    public static PreferenceQueue create(SharedPreferences preferences, Executor executor) {
        PreferenceQueue q = new PreferenceQueue(preferences, "topic_operation_queue", ",", executor);
        synchronized (q.queue) {
            for (String entry : preferences.getString(q.queueKey, "").split(q.separator, -1)) {
                if (!entry.isEmpty()) q.queue.add(entry);
            }
        }
        return q;
    }
}

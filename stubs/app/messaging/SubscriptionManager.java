// Firebase Cloud Messaging's TopicsSubscriber (stand-in) under a readable alias name: holds the
// pending topic operations (TokenStore); there is no server to send them to.
package app.messaging;

import android.content.Context;
import com.google.firebase.messaging.FirebaseMessaging;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class SubscriptionManager {
    public final FirebaseMessaging messaging;
    public final TokenStore store;
    public final Context context;

    /**
     * The installer info, settings and executor are ignored here, while Firebase's
     * TopicsSubscriber keeps them to sync topic operations.
     */
    public SubscriptionManager(FirebaseMessaging messaging, appinfo.InstallerInfo installer, TokenStore store,
            config.MessagingSettings settings, Context context, ScheduledThreadPoolExecutor executor) {
        this.messaging = messaging;
        this.store = store;
        this.context = context;
    }
}

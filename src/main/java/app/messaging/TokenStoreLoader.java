/*
 * Builds a SubscriptionManager on each call after getting the shared TokenStore, which it reuses
 * while the weak reference in TokenStore.instance still holds one and otherwise creates over the
 * app's preferences and caches.
 */
package app.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.PreferenceQueue;

import appinfo.InstallerInfo;

import com.google.firebase.messaging.FirebaseMessaging;

import config.MessagingSettings;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class TokenStoreLoader implements Callable {
    public final Context context;
    public final ScheduledThreadPoolExecutor executor;
    public final InstallerInfo installer;
    public final FirebaseMessaging messaging;
    public final MessagingSettings settings;

    public TokenStoreLoader(Context context, ScheduledThreadPoolExecutor executor, FirebaseMessaging messaging, InstallerInfo installer, MessagingSettings settings) {
        this.context = context;
        this.executor = executor;
        this.messaging = messaging;
        this.installer = installer;
        this.settings = settings;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        Context context = this.context;
        ScheduledThreadPoolExecutor executor = this.executor;
        FirebaseMessaging messaging = this.messaging;
        InstallerInfo installer = this.installer;
        MessagingSettings settings = this.settings;
        TokenStore tokenStore;
        // Locking on TokenStore.class makes the check and the creation one atomic step, so
        // concurrent calls cannot build two stores; a collected reference yields null and leads to
        // a rebuild.
        synchronized (TokenStore.class) {
            Reference ref = TokenStore.instance;
            if (ref != null) {
                tokenStore = (TokenStore) ref.get();
            } else {
                tokenStore = null;
            }
            if (tokenStore == null) {
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                tokenStore = new TokenStore(sharedPreferences, executor);
                // The store field is set under the instance's own monitor, the same one peekToken
                // holds while it reads the field.
                synchronized (tokenStore) {
                    tokenStore.store = PreferenceQueue.create(sharedPreferences, executor);
                }
                // Published only after store is set, so any caller that gets the instance finds
                // its queue in place.
                TokenStore.instance = new WeakReference<>(tokenStore);
            }
        }
        return new SubscriptionManager(messaging, installer, tokenStore, settings, context, executor);
    }
}

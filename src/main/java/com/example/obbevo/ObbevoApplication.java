/*
 * Sets up process-wide services once when the app starts. It initializes Firebase, then turns on
 * Realtime Database persistence under the same checks that reject the change once the instance or
 * its config is in use. It keeps the "proyectos" reference synced, registers a process lifecycle
 * observer and, on API 26 and later, creates a notification channel with a custom sound. It ends
 * by choosing between two messaging calls on the "admin_nuevos_registros" topic, based on whether
 * the signed-in account's email is allowed.
 */
package com.example.obbevo;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import androidx.lifecycle.ProcessLifecycleOwner;

import j8.AuthSession;

import channels.ChannelApi;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.messaging.FirebaseMessaging;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

import app.ui2.AdminEmails;
import common.AppUtils;
import app.ui2.LifecycleStopObserver;

import compat.ContextHelper;

import com.google.firebase.database.core.DatabaseConfig;
import dbcore.DbPath;

import java.util.List;

import keys.PathKeys;

import realtime.DataQuery;
import realtime.DatabaseUsageException;
import realtime.RealtimeDatabase;

import kotlin.jvm.internal.Intrinsics;

import k8.FirebaseSession;

import tasks.QueryTask;

public final class ObbevoApplication extends Application {

    @Override
    public final void onCreate() {
        super.onCreate();
        FirebaseApp.initializeApp(this); // what firebase-common's FirebaseInitProvider does before onCreate on a device
        // Off-line Database
        RealtimeDatabase database = RealtimeDatabase.getInstance();
        // Locks the database and then its config, in that order, so no other thread can start
        // using either one between the check and the write.
        synchronized (database) {
            // A non-null repo means the instance is already in use, so persistence can no longer
            // be changed and the call throws.
            if (database.repo != null) {
                throw new DatabaseUsageException(
                        "Calls to setPersistenceEnabled() must be made before any other "
                        + "usage of FirebaseDatabase instance.");
            }
            DatabaseConfig config = database.config;
            synchronized (config) {
                // Once the config is frozen it is read-only, so a late call fails here rather than
                // silently leaving persistence off.
                if (config.frozen) {
                    throw new DatabaseUsageException(
                            "Modifications to DatabaseConfig objects must occur before they are "
                            + "in use");
                }
                config.persistenceEnabled = true;
            }
        }
        
        // PDFs Initialization
        PDFBoxResourceLoader.init(getApplicationContext());
        
        // Mantener sincronizada la referencia "proyectos" (keepSynced)
        DataQuery projectsRef = database.getReference("proyectos");
        // An empty path skips the check, so the root is accepted; only paths whose first key is
        // PathKeys.INFO are rejected.
        DbPath projectsPath = projectsRef.path;
        if (!projectsPath.isEmpty() && projectsPath.front().equals(PathKeys.INFO)) {
            throw new DatabaseUsageException("Can't call keepSynced() on .info paths.");
        }
        // The sync work is queued on the reference's own repo through scheduleNow, not run inline
        // in onCreate.
        projectsRef.repo.scheduleNow(new QueryTask(projectsRef, 22));

        // Process lifecycle observer
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleStopObserver());

        // Channel for push notifications
        if (Build.VERSION.SDK_INT >= 26) {
            // If the service lookup returns null, all channel setup is skipped, including the
            // custom sound.
            NotificationManager nm = ContextHelper.getSystemService(this, NotificationManager.class);
            if (nm != null) {
                ChannelApi.prepareManager(nm);
                
                // Custom notification sound
                Uri soundUri =
                        Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.obbevo);
                        
                // Sound attributes
                AudioAttributes audioAttrs =
                        new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                                .build();
                
                // Notification channel for custom notification sound
                ChannelApi.prepareChannel();
                NotificationChannel canal = ChannelApi.newChannel();
                ChannelApi.configureChannel(canal);
                        
                // Set notification sound
                canal.setSound(soundUri, audioAttrs);
                // The sound is set after configureChannel and before the channel is registered,
                // because Android fixes a channel's sound once it is created.
                nm.createNotificationChannel(canal);
            }
        }
        
        AppUtils.init(this);
        
        // Topic subscription for admin notifications
        FirebaseMessaging messaging = FirebaseMessaging.c();
        // Fails fast if the messaging instance is null, before any topic call is made.
        Intrinsics.checkNotNullExpressionValue(messaging, "getInstance(...)");
        
        // Allowed accounts subscribe to the new registrations topic
        List allowedEmails = AdminEmails.allowedEmails;
        AuthSession session = FirebaseAuth.getInstance().f;
        // With no session, null is passed to isAllowed, so signed-out users take the k branch.
        if (AdminEmails.isAllowed(session != null ? ((FirebaseSession) session).info.email : null)) {
            // The early return means an allowed account never also reaches the k call below.
            messaging.h("admin_nuevos_registros");
            return;
        }
        
        // Everyone else unsubscribes
        messaging.k("admin_nuevos_registros");
    }
}

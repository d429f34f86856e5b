/*
 * Static helpers that set up the new-jobs notification channel in steps. They delete the earlier
 * channel id through the manager, create the channel with high importance, then set its
 * description and turn on vibration. NotificationChannel and the manager's channel methods exist
 * only from API 26, so every step must run behind that check.
 */
package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The notification channel for new jobs ("trabajos_nuevos_v2"), which ObbevoMessagingService posts
 * to, made in steps by ObbevoApplication (API 26 and later).
 */
public final class ChannelApi {
    public static final String CHANNEL_ID = "trabajos_nuevos_v2";

    private ChannelApi() {
    }

    /** A channel's sound cannot change once made: the channel from before the custom sound goes. */
    public static void prepareManager(NotificationManager manager) {
        manager.deleteNotificationChannel("trabajos_nuevos");
    }

    public static void prepareChannel() {
        // channels need API 26, which the caller has checked
    }

    public static NotificationChannel newChannel() {
        return new NotificationChannel(CHANNEL_ID, "Trabajos nuevos", NotificationManager.IMPORTANCE_HIGH);
    }

    public static void configureChannel(NotificationChannel channel) {
        channel.setDescription("Avisos de trabajos publicados y de tus proyectos");
        channel.enableVibration(true);
    }
}

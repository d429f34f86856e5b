/*
 * Builds and looks up the update-download channel by its fixed ID. buildChannel only creates the
 * object, which must be registered with NotificationManager; until then getChannel returns null.
 */
package v6;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/**
 * The notification channel of the update download, "actualizacion_obbevo" (API 26 and later).
 */
public final class NotificationChannels {
    public static final String ID = "actualizacion_obbevo";

    private NotificationChannels() {
    }

    public static NotificationChannel getChannel(NotificationManager manager) {
        return manager.getNotificationChannel(ID);
    }

    /** Nothing has to be prepared before the channel is built. */
    public static void initialize() {
    }

    public static NotificationChannel buildChannel() {
        // Low importance shows the notification without sound.
        return new NotificationChannel(ID, "Actualizaciones de Obbevo", NotificationManager.IMPORTANCE_LOW);
    }
}

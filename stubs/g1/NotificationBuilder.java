// androidx.core.app.NotificationCompat.Builder under a recovered name, with its fields under the names the
// code writes (contentTitle, contentText, contentIntent, color, priority, progressMax, progress, the icon of
// notification) and its flag setter; build() hands them on to the real builder. limitLength is limitCharSequence.
package g1;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

public class NotificationBuilder extends NotificationCompat.Builder {
    private static final int MAX_CHARSEQUENCE_LENGTH = 5 * 1024;
    public CharSequence contentTitle;
    public CharSequence contentText;
    public PendingIntent contentIntent;
    public int color;
    public int priority;
    public int progressMax;
    public int progress;
    public final Notification notification = new Notification();
    private int flagsSet;
    private int flagsCleared;
    private NotificationCompat.Style style;

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    /** Cuts text to the length a notification keeps. */
    public static CharSequence limitCharSequence(CharSequence text) {
        if (text != null && text.length() > MAX_CHARSEQUENCE_LENGTH) {
            return text.subSequence(0, MAX_CHARSEQUENCE_LENGTH);
        }
        return text;
    }

    public static CharSequence limitLength(CharSequence text) {
        return limitCharSequence(text);
    }

    public void setFlag(int mask, boolean value) {
        if (value) {
            flagsSet |= mask;
            flagsCleared &= ~mask;
        } else {
            flagsCleared |= mask;
            flagsSet &= ~mask;
        }
    }

    @Override
    public NotificationCompat.Builder setStyle(NotificationCompat.Style style) {
        this.style = style;
        return super.setStyle(style);
    }

    @Override
    public Notification build() {
        // Only icon is read from notification here, so anything else written to it is dropped,
        // while NotificationCompat builds from its own notification's when, sound, flags and more.
        if (notification.icon != 0) setSmallIcon(notification.icon);
        if (contentTitle != null) setContentTitle(contentTitle);
        if (contentText != null) setContentText(contentText);
        if (contentIntent != null) setContentIntent(contentIntent);
        if (color != 0) setColor(color);
        if (priority != 0) setPriority(priority);
        if (progressMax != 0 || progress != 0) setProgress(progressMax, progress, false);
        if (style instanceof notifications.NotificationStyle) {
            ((NotificationCompat.BigTextStyle) style).bigText(((notifications.NotificationStyle) style).bigText);
        }
        Notification built = super.build();
        built.flags = (built.flags & ~flagsCleared) | flagsSet;
        return built;
    }
}

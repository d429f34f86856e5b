// androidx.core.app.NotificationCompat.Builder under another recovered name (g1.NotificationBuilder);
// limitLength is its limitCharSequence.
package notifications;

import android.content.Context;

public class NotificationBuilder extends g1.NotificationBuilder {
    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    public static CharSequence limitLength(CharSequence text) {
        return limitCharSequence(text);
    }
}

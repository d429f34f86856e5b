// androidx.core.app.NotificationCompat's styles merged under a recovered name, taking the kind: kind 3 is
// BigTextStyle, whose text the code writes into bigText (the builder hands it on when it builds).
package notifications;

import androidx.core.app.NotificationCompat;

public class NotificationStyle extends NotificationCompat.BigTextStyle {
    public CharSequence bigText;

    public NotificationStyle(int kind) {
        if (kind != 3) {
            throw new IllegalArgumentException("unknown notification style kind " + kind);
        }
    }
}

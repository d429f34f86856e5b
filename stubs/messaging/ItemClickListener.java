// Firebase Cloud Messaging's RemoteMessage (stand-in com.google.firebase.messaging.RemoteMessage)
// under a readable alias name; every message the stand-in delivers is of this class.
package messaging;

import android.os.Bundle;
import com.google.firebase.messaging.RemoteMessage;

public class ItemClickListener extends RemoteMessage {
    public ItemClickListener(Bundle bundle) {
        super(bundle);
    }

    @Override
    public NotificationPayload getNotification() {
        return (NotificationPayload) super.getNotification();
    }
}

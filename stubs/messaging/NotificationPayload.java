// Firebase Cloud Messaging's RemoteMessage.Notification (stand-in
// com.google.firebase.messaging.RemoteMessage.Notification) under a readable alias name, with the
// fields its callers read: title, body.
package messaging;

import com.google.firebase.messaging.RemoteMessage;

public class NotificationPayload extends RemoteMessage.Notification {
    public final String title;
    public final String body;

    public NotificationPayload(String title, String body) {
        super(title, body);
        this.title = title;
        this.body = body;
    }
}

// androidx.collection's ArrayMap under a readable alias: the map a push message's data payload comes in
// (see com.google.firebase.messaging.RemoteMessage).
package collections;

import androidx.collection.ArrayMap;

public class KeyValueMap extends ArrayMap<String, String> {
}

// Smallest stand-in for a datatransport internal (transport-runtime / transport-backend-cct are not served here) under a readable alias:
// the CCT backend's data encoder with its JSON configuration.
package notifier;

public class AdapterNotifier {
    public Object config = new json.JsonConfig();
}

// Smallest stand-in for a datatransport internal (kept as its callers use it) under a readable alias:
// the CCT backend's data encoder with its JSON configuration.
package notifier;

public class AdapterNotifier {
    public Object config = new json.JsonConfig();
}

// transport-backend-cct's data encoder with its JSON settings (private there).
package notifier;

public class AdapterNotifier {
    public Object config = new json.JsonConfig();
}

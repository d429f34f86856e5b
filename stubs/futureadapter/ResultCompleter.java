// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-lifecycle are not served here) under a readable alias:
// the completer that a resolver's work sets once with its result.
package futureadapter;

public class ResultCompleter {
    public Object result;

    public void set(Object value) {
        result = value;
    }
}

// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-lifecycle are not served here) under a readable alias:
// CallbackToFutureAdapter.Resolver over the stand-in completer; returns a tag naming the work.
package futureadapter;

public interface CompleterResolver {
    Object attachCompleter(ResultCompleter completer);
}

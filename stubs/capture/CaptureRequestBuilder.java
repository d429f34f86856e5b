// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-camera2 are not served here)
// under a readable alias: Camera2ImplConfig.Builder.
package capture;

public class CaptureRequestBuilder {
    public final java.util.Map<Object, Object> options = new java.util.HashMap<>();

    public void insert(Object key, Object value) {
        options.put(key, value);
    }

    public static CaptureRequestBuilder create() {
        return new CaptureRequestBuilder();
    }
}

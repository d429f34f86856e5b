// Smallest stand-in for a CameraX internal (camera-camera2 is not served here) under a readable alias: a
// capture session, its use-case group and its clock (also CaptureSession, whose future the copied code reads).
package camera;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class CaptureSession {
    public static final class Group {
        public final Set<Object> members = new LinkedHashSet<>();
        public final Map<Object, Object> attachments = new HashMap<>();
    }

    public final Group group = new Group();
    // The stand-in camera's session is open at once.
    public com.google.common.util.concurrent.ListenableFuture<?> sessionFuture = futures.Futures.DONE;

    public long timestamp() {
        return System.nanoTime();
    }
}

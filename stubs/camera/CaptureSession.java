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

    public long timestamp() {
        return System.nanoTime();
    }
}

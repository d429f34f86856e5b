// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-camera2 are not served here)
// under a readable alias: an image frame (ImageProxy) and its planes.
package camera;

import java.nio.ByteBuffer;

public class FrameImage {
    public interface Plane {
        ByteBuffer getBuffer();
    }

    /**
     * Always empty here, while a CameraX ImageProxy has at least one plane.
     */
    public Plane[] getPlanes() {
        return new Plane[0];
    }

    public void close() {
    }
}

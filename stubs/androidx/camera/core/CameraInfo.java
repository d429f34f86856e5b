// Stand-in for CameraX's CameraInfo (camera-core is not served here): what is known about one camera.
package androidx.camera.core;

public interface CameraInfo {
}

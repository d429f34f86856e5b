// Stand-in for CameraX's UseCase (camera-core is not served here): something bound to a camera.
package androidx.camera.core;

public abstract class UseCase {
}

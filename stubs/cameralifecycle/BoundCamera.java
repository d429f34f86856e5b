// CameraX's LifecycleCamera under a readable alias: the bound stand-in camera.
package cameralifecycle;

import camerainternal.CameraAdapter;

public class BoundCamera {
    public final CameraAdapter cameraAdapter = new CameraAdapter();
}

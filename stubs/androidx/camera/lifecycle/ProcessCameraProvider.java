// Stand-in for CameraX's ProcessCameraProvider (camera-lifecycle is not served here): binds use cases to
// the one plain stand-in camera, which reports no characteristics and no zoom range.
package androidx.camera.lifecycle;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cameralifecycle.BoundCamera;

public class ProcessCameraProvider {
    private final List<UseCase> bound = new ArrayList<>();

    /**
     * Owner and selector are ignored and the call never fails, while CameraX throws when no camera
     * fits the selector.
     */
    public BoundCamera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        bound.addAll(Arrays.asList(useCases));
        return new BoundCamera();
    }

    public void unbindAll() {
        bound.clear();
    }

    public void shutdown() {
        bound.clear();
    }
}

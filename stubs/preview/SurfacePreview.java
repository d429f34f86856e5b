// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-camera2 are not served here)
// under a readable alias: SurfaceViewImplementation.
package preview;

import androidx.camera.view.PreviewView;

public class SurfacePreview extends PreviewImpl {
    /**
     * Both arguments are ignored here, while CameraX's implementation keeps the view and
     * transformation.
     */
    public SurfacePreview(PreviewView previewView, Object transformation) {
    }
}

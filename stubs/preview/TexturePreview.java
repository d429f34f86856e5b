// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-camera2 are not served here)
// under a readable alias: TextureViewImplementation.
package preview;

import androidx.camera.view.PreviewView;

import java.util.concurrent.atomic.AtomicReference;

public class TexturePreview extends PreviewImpl {
    public boolean surfaceDetached;
    public AtomicReference<Object> pendingFrameCallback;

    /**
     * Both arguments are ignored here, while CameraX keeps them.
     */
    public TexturePreview(PreviewView previewView, Object transformation) {
    }
}

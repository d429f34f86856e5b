// CameraX's CameraInfoInternal under a readable alias: the stand-in camera's info, whose zoom state is 1x.
package cameraimpl;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import cameracore.ZoomRange;

public class CameraInfoBase implements d0.q_2 {
    public final CameraInfoBase baseInfo = this;
    private final MutableLiveData<ZoomRange> zoomState = new MutableLiveData<>(new ZoomRange());

    // The stand-in camera faces back (LENS_FACING_BACK).
    public int lensFacing() {
        return 1;
    }

    public CameraInfoBase getImplementation() {
        return this;
    }

    public LiveData<ZoomRange> getZoomState() {
        return zoomState;
    }
}

// CameraX's CameraInfo under its minified name.
package d0;

import androidx.camera.core.CameraInfo;

public interface q_2 extends CameraInfo {
}

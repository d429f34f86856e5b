// CameraX's CameraFilter under its minified name: a(cameras) is filter.
package b0;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.CameraInfo;

import java.util.ArrayList;
import java.util.List;

public interface q_2 extends CameraFilter {
    ArrayList a(List cameras);

    @Override
    default List<CameraInfo> filter(List<CameraInfo> cameraInfos) {
        return a(cameraInfos);
    }
}

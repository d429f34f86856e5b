// CameraX's internal camera under a readable alias: its info and control (stand-in camera).
package camerainternal;

import android.util.Log;

import androidx.camera.core.CameraControl;

import java.util.LinkedHashMap;
import java.util.Map;

import camerabackend.BackendCameraInfo;
import cameraimpl.CameraInfoBase;

public class CameraAdapter {
    public final CameraInfoBase cameraInfo = new BackendCameraInfo();
    public final CameraControl cameraControl = new CameraControl();

    // Its capture session state: the repeating session (none on the stand-in camera) and the use cases.
    public Object repeatingSession;
    public final Session session = new Session();

    public static final class UseCaseState {
        public boolean active;
        public boolean pending;
    }

    public static final class Session {
        public final Map<String, UseCaseState> useCases = new LinkedHashMap<>();

        public boolean isSupported(Object key) {
            return false;
        }
    }

    public static Object keyOf(Object session) {
        return session;
    }

    public void log(String message, Throwable error) {
        Log.d("CameraAdapter", message, error);
    }

    public void updateSession() {
    }

    public CameraInfoBase cameraInfo() {
        return cameraInfo;
    }
}

// CameraX's configuration provider under a readable alias (the context the camera is set up for).
package cameracore;

import android.content.Context;

public class CameraConfigSource {
    public final Context context;

    public CameraConfigSource(Context context) {
        this.context = context;
    }
}

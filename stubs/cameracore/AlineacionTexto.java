// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-camera2 are not served here)
// under a readable alias: CameraX's initialisation task; the stand-in camera needs none.
package cameracore;

import android.content.Context;

import java.util.concurrent.Executor;

public class AlineacionTexto implements Runnable {
    public AlineacionTexto(CameraRuntime runtime, Context context, Executor executor, Object completer, long startMs, int attempts) {
    }

    @Override
    public void run() {
    }
}

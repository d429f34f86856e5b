// CameraX's ImageCapture under its minified name: E(options, executor, callback) is takePicture.
package b0;

import androidx.camera.core.ImageCapture;

import java.util.concurrent.Executor;

public class g0_2 extends ImageCapture {
    public void E(OutputFileOptions options, Executor executor, OnImageSavedCallback callback) {
        takePicture(options, executor, callback);
    }
}

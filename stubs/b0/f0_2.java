// CameraX's ImageCapture.OutputFileOptions under its minified name.
package b0;

import androidx.camera.core.ImageCapture;

import java.io.File;

public class f0_2 extends ImageCapture.OutputFileOptions {
    public f0_2(File file) {
        super(file);
    }
}

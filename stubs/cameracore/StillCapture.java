// CameraX's ImageCapture as built from its config (readable alias): the config and the crop ratio.
package cameracore;

import android.util.Rational;

import cameraimpl.CaptureConfig;

public class StillCapture extends CameraUseCase {
    public final CaptureConfig config;
    public Rational cropAspectRatio;

    public StillCapture(CaptureConfig config) {
        this.config = config;
    }
}

// Stand-in for CameraX's Preview use case (camera-core is not served here). The stand-in camera has
// no frames, so the surface provider is kept and never asked for a surface.
package androidx.camera.core;

import cameraimpl.OptionsStore;
import cameraimpl.UseCaseSettings;

public class Preview extends UseCase {
    public static final int DEFAULT_ROTATION = 0;

    private int targetRotation = DEFAULT_ROTATION;
    private SurfaceProvider surfaceProvider;

    public interface SurfaceProvider {
    }

    // Its config builder (one class for every use case kind in the minified build).
    public static class Builder {
        public final OptionsStore config = OptionsStore.create();

        public Builder(int kind) {
        }
    }

    public final UseCaseSettings config;

    public Preview(UseCaseSettings config) {
        this.config = config;
    }

    public int getTargetRotation() {
        return targetRotation;
    }

    public void setTargetRotation(int rotation) {
        targetRotation = rotation;
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
    }
}

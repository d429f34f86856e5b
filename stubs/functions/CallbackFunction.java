// Smallest stand-in for a CameraX internal (camera-core / camera-lifecycle are not served here) under a readable alias:
// a function over a future's value chosen by kind; 8 is ProcessCameraProvider.getInstance's step that hands out
// the provider once CameraX is up.
package functions;

import cameralifecycle.CameraProvider;

public class CallbackFunction {
    public final Object target;
    public final int kind;

    public CallbackFunction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public Object apply(Object value) {
        return CameraProvider.instance;
    }
}

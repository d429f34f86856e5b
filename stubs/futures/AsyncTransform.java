// Smallest stand-in for a CameraX internal (camera-core / camera-lifecycle are not served here) under a readable alias:
// AsyncFunction whose future is a FutureResult.
package futures;

import listenable.FutureResult;

public interface AsyncTransform extends Processor {
    @Override
    FutureResult apply(Object input);
}

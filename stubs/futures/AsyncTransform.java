// Smallest stand-in for a CameraX internal (camera-core / camera-lifecycle are not served here) under a readable alias:
// AsyncFunction whose future is a ResultFuture.
package futures;

public interface AsyncTransform extends Processor {
    @Override
    ResultFuture apply(Object input);
}

// Smallest stand-in for a CameraX internal (camera-core / camera-camera2 are not served here) under a readable alias:
// a camera state sent to a use case.
package app.signals;

public class Signal {
}

// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-camera2 are not served here)
// under a readable alias: the sensor orientation reported to listeners.
package camera;

public class OrientationState {
    public int sensorRotation;
}

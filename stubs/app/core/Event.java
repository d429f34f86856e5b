// Smallest stand-in for a CameraX internal (camera-core / camera-camera2 are not served here) under a readable alias:
// a camera event sent to a use case.
package app.core;

public class Event {
}

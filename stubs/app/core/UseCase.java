// Smallest stand-in for a CameraX internal (camera-core / camera-camera2 are not served here) under a readable alias:
// a use case told of its camera's events and state changes (the stand-in camera sends none).
package app.core;

import app.signals.Signal;

public class UseCase {
    public void onEvent(Event event) {
    }

    public void onState(Signal state) {
    }
}

// Smallest stand-in for a CameraX internal (camera-core / camera-view are not served here) under a readable alias:
// CameraInternal: its camera info and the observable of its state.
package device;

import camera.StateObservable;

public class CameraHandle {
    public final Object info = new Object();
    public final StateObservable stateObservable = new StateObservable();

    public Object getInfo() {
        return info;
    }

    public StateObservable getStateObservable() {
        return stateObservable;
    }
}

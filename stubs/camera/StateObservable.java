// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-camera2 are not served here)
// under a readable alias: StateObservable (observers by key).
package camera;

import java.util.HashMap;

public class StateObservable {
    public final HashMap<Object, Object> observers = new HashMap<>();
}

// Smallest stand-in for a CameraX internal (camera-camera2 is not served here) under a readable alias:
// Camera2CameraControlImpl: its camera executor and the capture-result listeners registered with it.
package session;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SessionConfigurator {
    public Executor executor = Executors.newSingleThreadExecutor();
    public final List<RetryOperation> listeners = new ArrayList<>();

    public void register(RetryOperation operation) {
        listeners.add(operation);
    }
}

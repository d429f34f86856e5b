// Smallest stand-in for a CameraX internal (camera-core / camera-view are not served here) under a readable alias:
// LiveDataObservable.LiveDataObserverAdapter: an observer on its executor, active until replaced.
package device;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class ObserverWrapper {
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final Executor executor;
    public final Object observer;

    public ObserverWrapper(Executor executor, Object observer) {
        this.executor = executor;
        this.observer = observer;
    }
}

// Smallest stand-in for a CameraX internal (camera-core / camera-view are not served here) under a readable alias:
// the task that swaps an observable's observer wrappers: the previous one is deactivated and the
// new one made active.
package device;

import camera.StateObservable;

public class ObserverTask implements Runnable {
    private final StateObservable observable;
    private final ObserverWrapper previous;
    private final ObserverWrapper wrapper;

    public ObserverTask(StateObservable observable, ObserverWrapper previous, ObserverWrapper wrapper, int kind) {
        this.observable = observable;
        this.previous = previous;
        this.wrapper = wrapper;
    }

    /**
     * Only flips the active flags here, while CameraX also removes the old adapter from its
     * LiveData and observes with the new one.
     */
    @Override
    public void run() {
        if (previous != null) {
            previous.active.set(false);
        }
        wrapper.active.set(true);
    }
}

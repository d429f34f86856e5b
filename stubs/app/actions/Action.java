// Smallest stand-in for a CameraX internal (camera-core / camera-camera2 are not served here) under a readable alias:
// the result of a session update: the session and the time it was made.
package app.actions;

public class Action {
    public final Object session;
    public final long timestamp;

    public Action(Object session, long timestamp) {
        this.session = session;
        this.timestamp = timestamp;
    }
}

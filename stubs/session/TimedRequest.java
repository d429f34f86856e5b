// Smallest stand-in for a CameraX internal (camera-camera2 is not served here) under a readable alias:
// a capture pipeline step's wait for a 3A result: its timeout and the session it registers with.
package session;

public class TimedRequest {
    public long timeout;
    public SessionConfigurator configurator = new SessionConfigurator();
}

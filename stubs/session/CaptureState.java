// Smallest stand-in for a CameraX internal (camera-camera2 is not served here) under a readable alias:
// the camera's capture state: active or not, its template and the submitter of requests; the stand-in
// camera takes no requests.
package session;

import java.util.List;

public class CaptureState {
    public interface Submitter {
        void submitRequests(List<?> requests);
    }

    public boolean active;
    public int template = 1;
    public Submitter submitter = requests -> { };
}

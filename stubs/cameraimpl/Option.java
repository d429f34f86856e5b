// Smallest stand-in for a CameraX internal (camera-core is not served here) under a readable alias: a config option key.
package cameraimpl;

public class Option {
    public final String id;

    public Option(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}

// Smallest stand-in for a CameraX internal (camera-core is not served here) under a readable alias: a config whose options can be visited.
package cameraimpl;

public interface OptionSource {
    void visitOptions(Object visitor);
}

// Smallest stand-in for a CameraX internal (camera-core is not served here) under a readable alias: a use case's config.
package cameraimpl;

public interface UseCaseSettings {
}

// Stand-in for CameraX's (unserved) surface processor: takes the output's relative rotation.
package surface;

public interface SurfaceProcessor {
    void setRotation(int rotationDegrees, int mirroring);
}

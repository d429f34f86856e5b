// Stand-in for CameraX's (unserved) output surface settings as the orientation listener reads
// them: the surface's rotation and whether it is mirrored.
package surface;

public final class SurfaceConfig {
    public final int rotation;
    public final boolean mirrored;

    public SurfaceConfig(int rotation, boolean mirrored) {
        this.rotation = rotation;
        this.mirrored = mirrored;
    }
}

// Smallest stand-in for a CameraX internal (camera-core is not served here) under a readable alias: ImageInputConfig's option key.
package cameraimpl;

public final class InputConfig {
    public static final Option INPUT_FORMAT = new Option("camerax.core.imageInput.inputFormat");

    private InputConfig() {
    }
}

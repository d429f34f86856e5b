// Smallest stand-in for a CameraX internal (camera-core is not served here) under a readable alias: ImageOutputConfig's option key and its check.
package cameraimpl;

public final class OutputConfig {
    public static final Option TARGET_RESOLUTION = new Option("camerax.core.imageOutput.targetResolution");

    private OutputConfig() {
    }

    // The stand-in camera takes any output settings.
    public static void validate(CaptureConfig config) {
    }
}

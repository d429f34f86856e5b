// Smallest stand-in for a CameraX internal (camera-core is not served here) under a readable alias: a use
// case config over its options (ImageCaptureConfig, PreviewConfig) and its option keys.
package cameraimpl;

public class CaptureConfig implements UseCaseSettings {
    public static final Option BUFFER_FORMAT = new Option("camerax.core.imageCapture.bufferFormat");
    public static final Option FLASH_MODE = new Option("camerax.core.imageCapture.flashMode");

    public final ImmutableOptions options;

    public CaptureConfig(ImmutableOptions options) {
        this.options = options;
    }
}

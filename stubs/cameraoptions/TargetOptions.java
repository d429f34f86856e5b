// Smallest stand-in for a CameraX internal (camera-core is not served here) under a readable alias: TargetConfig's option keys (device.OptionKey, a cameraimpl.Option).
package cameraoptions;

import device.OptionKey;

public final class TargetOptions {
    public static final OptionKey TARGET_CLASS = new OptionKey("camerax.core.target.class");
    public static final OptionKey TARGET_NAME = new OptionKey("camerax.core.target.name");

    private TargetOptions() {
    }
}

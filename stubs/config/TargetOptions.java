// Smallest stand-in for a CameraX internal (camera-core is not served here) under a readable alias:
// TargetConfig's option keys as Config.Option.
package config;

import device.OptionKey;

public final class TargetOptions {
    public static final OptionKey TARGET_CLASS = new OptionKey("camerax.core.target.class");
    public static final OptionKey TARGET_NAME = new OptionKey("camerax.core.target.name");

    private TargetOptions() {
    }
}

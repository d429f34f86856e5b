// Smallest stand-in for a CameraX internal (camera-core is not served here) under a readable alias: TargetConfig's option keys.
package cameraoptions;

import cameraimpl.Option;

public final class TargetOptions {
    public static final Option TARGET_CLASS = new Option("camerax.core.target.class");
    public static final Option TARGET_NAME = new Option("camerax.core.target.name");

    private TargetOptions() {
    }
}

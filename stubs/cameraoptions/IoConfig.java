// Smallest stand-in for a CameraX internal (camera-core is not served here) under a readable alias: IoConfig's option key.
package cameraoptions;

import cameraimpl.Option;

public final class IoConfig {
    public static final Option IO_EXECUTOR = new Option("camerax.core.io.ioExecutor");

    private IoConfig() {
    }
}

// Smallest stand-in for a CameraX internal (camera-core is not served here) under a readable alias: a builder over a mutable config.
package cameracore;

import cameraimpl.MutableOptions;

public interface ConfigBuilder {
    MutableOptions getMutableConfig();
}

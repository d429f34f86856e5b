// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-camera2 are not served here)
// under a readable alias: MetadataImageReader.
package cameracore;

import cameraimpl.ImageReaderSource;

public class MetadataReader implements ImageReaderSource {
}

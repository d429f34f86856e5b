// Smallest stand-in for a CameraX internal (camera-core is not served here) under a readable alias:
// the quirk of devices whose JPEG metadata is broken.
package quirks;

public class JpegMetadataQuirk {
}

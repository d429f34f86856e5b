// Smallest stand-in for a CameraX internal (camera-core is not served here) under a readable alias:
// ImageUtil.CodecFailedException, a failure to encode an image.
package codec;

public class EncodeException extends Exception {
    public EncodeException(String message) {
        super(message);
    }
}

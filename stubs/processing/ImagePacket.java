// Smallest stand-in for a CameraX internal (camera-core is not served here) under a readable alias:
// Packet, an image (or JPEG bytes) with its Exif, format, size, crop, rotation, transform and capture result.
package processing;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.util.Size;

import device.CaptureResultInfo;
import imaging.ExifData;

public class ImagePacket {
    public final Object data;
    public final ExifData exif;
    public final int format;
    public final Size size;
    public final Rect cropRect;
    public final int rotationDegrees;
    public final Matrix transform;
    public final CaptureResultInfo captureResult;

    /**
     * No null checks here, while CameraX's AutoValue Packet rejects null in every value but the
     * Exif.
     */
    public ImagePacket(Object data, ExifData exif, int format, Size size, Rect cropRect, int rotationDegrees, Matrix transform,
            CaptureResultInfo captureResult) {
        this.data = data;
        this.exif = exif;
        this.format = format;
        this.size = size;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
        this.transform = transform;
        this.captureResult = captureResult;
    }
}

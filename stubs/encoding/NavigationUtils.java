// Smallest stand-in for a CameraX internal (camera-core is not served here) under a readable alias:
// ImageUtil.yuvImageToJpegByteArray: the frame's planes (Y then VU, as NV21) cropped and encoded as
// JPEG through Android's YuvImage.
package encoding;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

import camera.FrameImage;
import codec.EncodeException;

public final class NavigationUtils {
    private NavigationUtils() {
    }

    /**
     * rotationDegrees is ignored here, while CameraX writes it into the JPEG's Exif orientation.
     */
    public static byte[] compressToJpeg(FrameImage image, Rect cropRect, int quality, int rotationDegrees) throws EncodeException {
        ByteArrayOutputStream nv21 = new ByteArrayOutputStream();
        // Joins plane bytes as stored, without row or pixel strides, where CameraX lays
        // YUV_420_888 out as NV21.
        for (FrameImage.Plane plane : image.getPlanes()) {
            ByteBuffer buffer = plane.getBuffer();
            buffer.rewind();
            byte[] bytes = new byte[buffer.remaining()];
            buffer.get(bytes);
            nv21.write(bytes, 0, bytes.length);
        }
        int width = cropRect.right;
        int height = cropRect.bottom;
        byte[] data = nv21.toByteArray();
        if (width <= 0 || height <= 0 || data.length < width * height * 3 / 2) {
            throw new EncodeException("Image has no YUV data to encode");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (!new YuvImage(data, ImageFormat.NV21, width, height, null).compressToJpeg(cropRect, quality, out)) {
            throw new EncodeException("YuvImage failed to encode jpeg.");
        }
        return out.toByteArray();
    }
}

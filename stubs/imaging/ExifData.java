// Smallest stand-in for a CameraX internal (camera-core is not served here) under a readable alias:
// Exif, read through Android's ExifInterface.
package imaging;

import android.media.ExifInterface;

import java.io.IOException;

import metadata.ExifStreamReader;

public class ExifData {
    public final ExifInterface exif;

    public ExifData(ExifStreamReader reader) throws IOException {
        this.exif = new ExifInterface(reader.in);
    }
}

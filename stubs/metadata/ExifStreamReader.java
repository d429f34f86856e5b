// Smallest stand-in for a CameraX internal (camera-core is not served here) under a readable alias:
// the stream Exif is read from.
package metadata;

import java.io.InputStream;

public class ExifStreamReader {
    public final InputStream in;

    public ExifStreamReader(InputStream in) {
        this.in = in;
    }
}

// Smallest stand-in for an output stream that a failed upload closes (its library is not served here), under a
// readable alias: closes the stream it wraps and ignores a failure to close.
package streams;

import java.io.IOException;
import java.io.OutputStream;

public class UploadStream {
    private final OutputStream out;

    public UploadStream(OutputStream out) {
        this.out = out;
    }

    public void close() {
        try {
            out.close();
        } catch (IOException ignored) {
        }
    }
}

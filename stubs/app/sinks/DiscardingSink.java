// Okio's blackhole sink (okio.Okio.blackhole(), a class internal to the library) under a readable alias:
// takes every byte and keeps none.
package app.sinks;

import java.io.IOException;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

public class DiscardingSink implements Sink {
    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        source.skip(byteCount);
    }

    @Override
    public void flush() {
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() {
    }
}

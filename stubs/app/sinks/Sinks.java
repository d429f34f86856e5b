// Okio's okio.Okio (buffer) under a readable alias; hands on to it.
package app.sinks;

import okio.BufferedSink;
import okio.Okio;
import okio.Sink;

public final class Sinks {
    private Sinks() {
    }

    public static BufferedSink buffer(Sink sink) {
        return Okio.buffer(sink);
    }
}

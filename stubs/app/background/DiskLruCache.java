// OkHttp's okhttp3.internal.cache.DiskLruCache (served, but the state its cleanup task reads is internal
// to the library) under a readable alias: smallest stand-in holding that state; no entries to trim.
package app.background;

import java.io.IOException;

import okio.BufferedSink;

public class DiskLruCache {
    public boolean initialized;
    public boolean closed;
    public boolean mostRecentTrimFailed;
    public boolean mostRecentRebuildFailed;
    public int operationsSinceRewrite;
    public BufferedSink journalWriter;

    public void trimToSize() throws IOException {
    }

    public void writeJournal() throws IOException {
        operationsSinceRewrite = 0;
    }
}

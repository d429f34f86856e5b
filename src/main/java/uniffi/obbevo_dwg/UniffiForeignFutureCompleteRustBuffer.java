/*
 * JNA callback that native code invokes with a long and a by-value RustBuffer result structure.
 */
package uniffi.obbevo_dwg;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteRustBuffer extends Callback {
    public void callback(
        long p0,
        UniffiForeignFutureResultRustBuffer.UniffiByValue p1
    );
}

/*
 * JNA callback that native code invokes with a long and a by-value U64 result structure.
 */
package uniffi.obbevo_dwg;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteU64 extends Callback {
    public void callback(
        long p0,
        UniffiForeignFutureResultU64.UniffiByValue p1
    );
}

/*
 * JNA callback that native code invokes with a long and a by-value F64 result structure.
 */
package uniffi.obbevo_dwg;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteF64 extends Callback {
    public void callback(
        long p0,
        UniffiForeignFutureResultF64.UniffiByValue p1
    );
}

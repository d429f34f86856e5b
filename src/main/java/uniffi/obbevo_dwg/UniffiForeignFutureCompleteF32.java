/*
 * JNA callback that native code invokes with a long and a by-value F32 result structure.
 */
package uniffi.obbevo_dwg;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteF32 extends Callback {
    public void callback(
        long p0,
        UniffiForeignFutureResultF32.UniffiByValue p1
    );
}

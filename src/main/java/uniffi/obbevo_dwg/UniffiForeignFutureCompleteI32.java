/*
 * JNA callback that native code invokes with a long and a by-value I32 result structure.
 */
package uniffi.obbevo_dwg;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteI32 extends Callback {
    public void callback(
        long p0,
        UniffiForeignFutureResultI32.UniffiByValue p1
    );
}

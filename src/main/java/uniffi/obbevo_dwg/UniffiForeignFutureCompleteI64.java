/*
 * JNA callback that native code invokes with a long and a by-value I64 result structure.
 */
package uniffi.obbevo_dwg;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteI64 extends Callback {
    public void callback(
        long p0,
        UniffiForeignFutureResultI64.UniffiByValue p1
    );
}

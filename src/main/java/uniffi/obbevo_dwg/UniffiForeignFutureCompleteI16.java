/*
 * JNA callback that native code invokes with a long and a by-value I16 result structure.
 */
package uniffi.obbevo_dwg;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteI16 extends Callback {
    public void callback(
        long p0,
        UniffiForeignFutureResultI16.UniffiByValue p1
    );
}

/*
 * JNA callback that native code invokes with a long and a by-value I8 result structure.
 */
package uniffi.obbevo_dwg;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteI8 extends Callback {
    public void callback(
        long p0,
        UniffiForeignFutureResultI8.UniffiByValue p1
    );
}

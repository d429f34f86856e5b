/*
 * JNA callback that native code invokes with a long and a by-value U8 result structure.
 */
package uniffi.obbevo_dwg;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteU8 extends Callback {
    public void callback(
        long p0,
        UniffiForeignFutureResultU8.UniffiByValue p1
    );
}

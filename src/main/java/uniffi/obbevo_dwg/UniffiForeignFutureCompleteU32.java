/*
 * JNA callback that native code invokes with a long and a by-value U32 result structure.
 */
package uniffi.obbevo_dwg;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteU32 extends Callback {
    public void callback(
        long p0,
        UniffiForeignFutureResultU32.UniffiByValue p1
    );
}

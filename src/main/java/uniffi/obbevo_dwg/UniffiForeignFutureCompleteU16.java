/*
 * JNA callback that native code invokes with a long and a by-value U16 result structure.
 */
package uniffi.obbevo_dwg;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteU16 extends Callback {
    public void callback(
        long p0,
        UniffiForeignFutureResultU16.UniffiByValue p1
    );
}

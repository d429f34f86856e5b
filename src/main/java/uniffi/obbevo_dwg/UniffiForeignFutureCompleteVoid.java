/*
 * JNA callback that native code invokes with a long and a by-value Void result structure.
 */
package uniffi.obbevo_dwg;

import com.sun.jna.Callback;

public interface UniffiForeignFutureCompleteVoid extends Callback {
    public void callback(
        long p0,
        UniffiForeignFutureResultVoid.UniffiByValue p1
    );
}

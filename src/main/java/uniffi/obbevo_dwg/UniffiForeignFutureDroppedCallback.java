/*
 * JNA callback type that native code invokes with one long; it returns nothing.
 */
package uniffi.obbevo_dwg;

import com.sun.jna.Callback;

public interface UniffiForeignFutureDroppedCallback extends Callback {
    public void callback(
        long p0
    );
}

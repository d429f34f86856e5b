/*
 * JNA callback type that native code invokes with a long and that returns a long.
 */
package uniffi.obbevo_dwg;

import com.sun.jna.Callback;

public interface UniffiCallbackInterfaceClone extends Callback {
    public long callback(
        long p0
    );
}

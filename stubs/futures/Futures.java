// Smallest stand-in for a CameraX internal (camera-core / camera-lifecycle are not served here) under a readable alias:
// Futures' done future of null.
package futures;

import com.google.common.util.concurrent.ListenableFuture;

public final class Futures {
    public static final ListenableFuture DONE = ImmediateResult.NULL_RESULT;

    private Futures() {
    }
}

// Stand-in for CameraX's (unserved) SurfaceOutputImpl: the completer its close future ends with.
package surface;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class SurfaceOutput {
    public CallbackToFutureAdapter.Completer closeCompleter;
}

// Stand-in for CameraX's (unserved) settable future: the completer its value is set through.
package surface;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class FutureImpl {
    public CallbackToFutureAdapter.Completer completer;
}

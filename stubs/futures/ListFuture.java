// Stand-in for CameraX (unserved) ListFuture, a future over a list of futures: the completer its
// combined result is set through, attached once.
package futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ListFuture {
    public CallbackToFutureAdapter.Completer completer;
}

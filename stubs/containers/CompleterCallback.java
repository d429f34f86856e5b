// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-lifecycle are not served here) under a readable alias:
// a consumer that sets what it receives (e.g. a surface request's result) on a completer.
package containers;

import androidx.core.util.Consumer;

import futureadapter.ResultCompleter;

public final class CompleterCallback implements Consumer<Object> {
    private final ResultCompleter completer;

    public CompleterCallback(ResultCompleter completer, int kind) {
        this.completer = completer;
    }

    @Override
    public void accept(Object value) {
        completer.set(value);
    }
}

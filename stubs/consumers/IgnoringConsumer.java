// Smallest stand-in for a CameraX internal (camera-core / camera-view / camera-lifecycle are not served here) under a readable alias:
// a consumer that ignores what it receives.
package consumers;

import androidx.core.util.Consumer;

public final class IgnoringConsumer implements Consumer<Object> {
    public IgnoringConsumer(int kind) {
    }

    @Override
    public void accept(Object value) {
    }
}

/*
 * Runs a captured callback with a captured int when posted, letting a worker thread hand a value
 * to main-thread code.
 */
package app.progress;

import kotlin.jvm.functions.Function1;

/**
 * Posted to the main thread with a value for a callback; kind 2 hands the APK download's
 * percentage to the progress callback of the screen that started the download.
 */
public final class ProgressPost implements Runnable {
    public final Function1 callback;
    public final int value;
    public final int kind;

    public ProgressPost(Function1 callback, int value, int kind) {
        this.callback = callback;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Only kind 2 does anything; the int is boxed to an Integer before reaching the callback,
        // and any other kind returns silently.
        switch (this.kind) {
            case 2:
                this.callback.invoke(this.value);
                return;
        }
    }
}

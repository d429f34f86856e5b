// kotlinx.coroutines' main dispatcher (MainDispatcherLoader.dispatcher) under a readable alias; its context is
// Dispatchers.Main.
package sc;

import kotlin.coroutines.CoroutineContext;

public final class DispatcherLoader {
    private DispatcherLoader() {}

    public static final Main dispatcher = new Main();

    public static final class Main {
        public final CoroutineContext context = kotlinx.coroutines.Dispatchers.getMain();
    }
}

// kotlinx.coroutines.Dispatchers under a readable alias: io is Dispatchers.IO.
package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;

public final class Dispatchers {
    private Dispatchers() {}

    public static final CoroutineDispatcher io = kotlinx.coroutines.Dispatchers.getIO();
}

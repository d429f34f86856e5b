// kotlinx.coroutines.Dispatchers under a minified package: a is Dispatchers.Default.
package nc;

import kotlinx.coroutines.CoroutineDispatcher;

public final class Dispatchers {
    private Dispatchers() {}

    public static final CoroutineDispatcher a = kotlinx.coroutines.Dispatchers.getDefault();
}

// kotlinx.coroutines.Dispatchers.Default under a minified package.
package nc;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherDefaults {
    private DispatcherDefaults() {}

    public static final CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
}

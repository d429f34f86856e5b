// kotlinx.coroutines.Dispatchers under its minified name: a is Dispatchers.Default.
package nc;

import kotlinx.coroutines.CoroutineDispatcher;

public final class o0_2 {
    private o0_2() {}

    public static final CoroutineDispatcher a = kotlinx.coroutines.Dispatchers.getDefault();
}

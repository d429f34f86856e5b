// kotlinx.coroutines' IO dispatcher (DefaultIoScheduler) under its minified name: c is Dispatchers.IO.
package vc;

import kotlinx.coroutines.CoroutineDispatcher;

public final class d_2 {
    private d_2() {}

    public static final CoroutineDispatcher c = kotlinx.coroutines.Dispatchers.getIO();
}

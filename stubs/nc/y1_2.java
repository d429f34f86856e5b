// kotlinx.coroutines' thread factory (the daemon worker threads of its executors) under its minified name.
package nc;

import java.util.concurrent.ThreadFactory;

public final class y1_2 implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        return thread;
    }
}

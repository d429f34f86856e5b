// The work that play-services-tasks' Tasks.call runs (a java.util.concurrent.Callable) under a readable
// alias: compute is call.
package app.messaging;

import java.util.concurrent.Callable;

public interface Worker extends Callable<Object> {
    default Object compute() throws Exception {
        return call();
    }
}

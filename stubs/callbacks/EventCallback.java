// transport-runtime's SynchronizationGuard.CriticalSection under a readable alias: get answers the value (execute).
package callbacks;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public interface EventCallback extends SynchronizationGuard.CriticalSection<Object> {
    Object get();

    @Override
    default Object execute() {
        return get();
    }
}

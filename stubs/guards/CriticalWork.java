// transport-runtime's SynchronizationGuard.CriticalSection under a readable alias: work run inside the event
// store's transaction.
package guards;

import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public interface CriticalWork extends SynchronizationGuard.CriticalSection<Object> {
}

// transport-backend-cct's request (url, api key, payload) merged, under a readable alias, with transport-runtime's
// WorkScheduler that upload hands a waiting context on to (schedule).
package helpers;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;

import events.EventRecord;

public class BiometricChecker {
    public Object url;
    public Object apiKey;
    public Object payload;
    public WorkScheduler scheduler;

    public void upload(EventRecord event, int attempt, boolean force) {
        scheduler.schedule(event.context, attempt, force);
    }
}

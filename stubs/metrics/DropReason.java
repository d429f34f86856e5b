// transport-runtime's LogEventDropped.Reason under a readable alias: why the uploader dropped events.
package metrics;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public final class DropReason {
    public static final LogEventDropped.Reason INVALID_PAYLOD = LogEventDropped.Reason.INVALID_PAYLOD;
}

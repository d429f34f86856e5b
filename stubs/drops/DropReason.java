// transport-runtime's LogEventDropped.Reason under a readable alias: why the store dropped events.
package drops;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public final class DropReason {
    public static final LogEventDropped.Reason MESSAGE_TOO_OLD = LogEventDropped.Reason.MESSAGE_TOO_OLD;
}

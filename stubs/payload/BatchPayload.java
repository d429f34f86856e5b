// transport-backend-cct's BatchedLogRequest.
package payload;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;
import com.google.android.datatransport.cct.internal.LogRequest;

import java.util.ArrayList;
import java.util.List;

public class BatchPayload extends BatchedLogRequest {
    public final List<LogRequest> logRequests = new ArrayList<>();

    public List<LogRequest> getLogRequests() {
        return logRequests;
    }
}

// Smallest stand-in for a datatransport internal (kept as its callers use it) under a readable alias:
// BatchedLogRequest, the batch of log requests sent to the backend.
package payload;

import java.util.ArrayList;
import java.util.List;

public class BatchPayload {
    public final List<Object> logRequests = new ArrayList<>();
}

// Smallest stand-in for a datatransport internal (transport-runtime / transport-backend-cct are not served here) under a readable alias:
// BatchedLogRequest, the batch of log requests sent to the backend.
package payload;

import java.util.ArrayList;
import java.util.List;

public class BatchPayload {
    public final List<Object> logRequests = new ArrayList<>();
}

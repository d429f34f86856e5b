// Smallest stand-in for a datatransport internal (kept as its callers use it) under a readable alias:
// ClientMetrics, the summary of dropped events read from the store: per log source, each reason with its count.
package drops;

import java.util.List;
import java.util.Map;

public class DroppedEventsSummary {
    public static final int MARKER = 0;

    public final Map<String, List<long[]>> droppedBySource;

    public DroppedEventsSummary(Map<String, List<long[]>> droppedBySource) {
        this.droppedBySource = droppedBySource;
    }
}

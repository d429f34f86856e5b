// transport-runtime's ClientMetrics (made only in its package): dropped events per log source and reason.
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

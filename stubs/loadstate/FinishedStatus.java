// Stand-in (see LoadStatus): the finished load state.
package loadstate;

public final class FinishedStatus extends LoadStatus {
    public FinishedStatus(int level) {
        super(level);
    }
}

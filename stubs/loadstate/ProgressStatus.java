// Stand-in (see LoadStatus): the progress load state.
package loadstate;

public final class ProgressStatus extends LoadStatus {
    public ProgressStatus(int level) {
        super(level);
    }
}

// Stand-in (see LoadStatus): the idle load state.
package loadstate;

public final class IdleStatus extends LoadStatus {
    public IdleStatus(int level) {
        super(level);
    }
}

// Stand-in (see LoadStatus): the state before any load started.
package loadstate;

public final class NotStartedStatus extends LoadStatus {
    public static final NotStartedStatus INSTANCE = new NotStartedStatus();

    private NotStartedStatus() {
        super(0);
    }
}

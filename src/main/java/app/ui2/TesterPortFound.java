package app.ui2;

/** The switch port where the adapter's MAC was found. */
public final class TesterPortFound extends TesterState {
    public final PortResult port;

    public TesterPortFound(PortResult port) {
        this.port = port;
    }
}

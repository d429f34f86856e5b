package app.ui2;

/** A tester step in progress, with the text shown beside the spinner. */
public final class TesterLoading extends TesterState {
    public final String message;

    public TesterLoading(String message) {
        this.message = message;
    }
}

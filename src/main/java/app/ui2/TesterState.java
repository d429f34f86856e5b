package app.ui2;

/**
 * What the network tester screen shows: idle (FallbackItem), loading (TesterLoading), a port
 * found (TesterPortFound), an error (ErrorMessage), the beep alert (AudioMode) or a cable check
 * (ResultadoCableado).
 */
public abstract class TesterState {
}

package app.ui2;

/**
 * What the network tester screen shows: idle (FallbackItem), loading (LoadingState), a port
 * found (Success), an error (ErrorMessage), the beep alert (AudioMode) or a cable check
 * (ResultadoCableado).
 */
public abstract class TesterState {
}

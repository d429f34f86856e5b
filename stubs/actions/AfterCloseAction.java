// Smallest stand-in (its library is not served here) under a readable alias: the action run once an upload's
// stream is closed.
package actions;

public interface AfterCloseAction {
    void invoke();
}

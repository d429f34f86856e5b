// The event dispatcher handed to the scheduler with its executor; nothing reads it.
package dispatcher;

public class Dispatcher {
}

// Stand-in for the load states of an unserved library that the hub app.core.CallbackAdapter keeps
// in a kotlinx StateFlow (kind 9): not started, idle, in progress at a level, finished.
package loadstate;

public abstract class LoadStatus {
    public final int level;

    protected LoadStatus(int level) {
        this.level = level;
    }
}

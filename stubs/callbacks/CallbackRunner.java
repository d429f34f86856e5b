// Firebase's runner of a held callback (DispatchTask kind 2): Firebase is not served; runs it on
// the calling thread.
package callbacks;

public final class CallbackRunner {
    public static void execute(Runnable callback) {
        callback.run();
    }
}

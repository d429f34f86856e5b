// Firebase's holder of a deferred callback (run by DispatchTask kind 2): Firebase is not served;
// smallest stand-in holding the callback.
package callbacks;

public final class CallbackHolder {
    public final Runnable callback;

    public CallbackHolder(Runnable callback) {
        this.callback = callback;
    }
}

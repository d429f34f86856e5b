// CameraX's future callback (guava's FutureCallback, which the registry's listenablefuture
// artifact does not hold) under a recovered name: a future's success or failure.
package futures;

public interface FutureListener {
    void onSuccess(Object result);

    void onFailure(Throwable error);
}

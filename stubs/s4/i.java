// Coil's ImageRequest.Listener (io.coil-kt:coil 2.6.0) under its minified name, in the form the minified build left
// it: a() is told that the requested image has been shown.
package s4;

import coil.request.ImageRequest;
import coil.request.SuccessResult;

public interface i extends ImageRequest.Listener {
    void a();

    @Override
    default void onSuccess(ImageRequest request, SuccessResult result) {
        a();
    }
}

// Coil's ImageRequest (io.coil-kt:coil 2.6.0) under its minified name: the real request built from the builder's
// fields (request), with what to load, where to show it and who to tell.
package s4;

import android.content.Context;
import android.graphics.drawable.Drawable;

import coil.request.ErrorResult;
import coil.request.ImageRequest;
import coil.request.SuccessResult;
import coil.target.Target;

import java.util.Collections;
import java.util.List;

public class j {
    public final Context context;
    public final Object data;
    public final Object target;
    public final Object listener;
    public final List transformations;
    public final ImageRequest request;

    public j(h_2 builder) {
        this.context = builder.context;
        this.data = builder.c;
        this.target = builder.d;
        this.listener = builder.e;
        this.transformations = builder.f == null ? Collections.emptyList() : builder.f;
        ImageRequest.Builder real = new ImageRequest.Builder(context).data(data).transformations(transformations);
        if (target instanceof Target) real.target((Target) target);
        if (listener instanceof ImageRequest.Listener) real.listener((ImageRequest.Listener) listener);
        if (listener instanceof Listener) real.listener(new ImageRequest.Listener() {
            @Override
            public void onSuccess(ImageRequest request, SuccessResult result) {
                ((Listener) listener).onSuccess(j.this);
            }

            @Override
            public void onError(ImageRequest request, ErrorResult result) {
                ((Listener) listener).onError(j.this, result.getThrowable());
            }
        });
        if (builder.k != null) real.allowHardware(builder.k);
        if (builder.p instanceof Drawable) real.placeholder((Drawable) builder.p);
        if (builder.q instanceof Drawable) real.error((Drawable) builder.q);
        if (builder.r instanceof Drawable) real.fallback((Drawable) builder.r);
        this.request = real.build();
    }

    /** Coil's ImageRequest.Listener as the app's listeners take it: told how the request ended. */
    public interface Listener {
        default void onSuccess(j request) {
        }

        default void onError(j request, Throwable error) {
        }
    }
}

// Coil's ImageRequest under its minified name: request is the real one, built from the builder's fields.
package s4;

import android.content.Context;
import android.graphics.drawable.Drawable;

import coil.request.ImageRequest;
import coil.target.Target;

public class j {
    public final Context context;
    public final Object data;
    public final ImageRequest request;

    public j(h_2 builder) {
        this.context = builder.context;
        this.data = builder.c;
        ImageRequest.Builder real = new ImageRequest.Builder(context).data(data);
        if (builder.f != null) real.transformations(builder.f);
        // An ImageView is dropped here, while Coil's target(ImageView) would wrap it.
        if (builder.d instanceof Target) real.target((Target) builder.d);
        if (builder.e instanceof ImageRequest.Listener) real.listener((ImageRequest.Listener) builder.e);
        if (builder.k != null) real.allowHardware(builder.k);
        // Int resource ids, which Coil accepts, are dropped.
        if (builder.p instanceof Drawable) real.placeholder((Drawable) builder.p);
        if (builder.q instanceof Drawable) real.error((Drawable) builder.q);
        if (builder.r instanceof Drawable) real.fallback((Drawable) builder.r);
        this.request = real.build();
    }
}

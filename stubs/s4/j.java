// Coil's ImageRequest (the Coil image loader is not served here; plain stand-in, see i4.a_2) under its
// minified name: what to load, where to show it, who to tell.
package s4;

import android.content.Context;

import java.util.Collections;
import java.util.List;

public class j {
    public final Context context;
    public final Object data;
    public final Object target;
    public final Object listener;
    public final List transformations;

    public j(h_2 builder) {
        this.context = builder.context;
        this.data = builder.c;
        this.target = builder.d;
        this.listener = builder.e;
        this.transformations = builder.f == null ? Collections.emptyList() : builder.f;
    }

    /** Coil's ImageRequest.Listener: told how the request ended. */
    public interface Listener {
        default void onSuccess(j request) {
        }

        default void onError(j request, Throwable error) {
        }
    }
}

// Coil's ImageRequest.Builder (io.coil-kt:coil 2.6.0) under its minified name: c = data, d = target, e = listener,
// f = transformations, k = allowHardware, p/q/r = placeholder, error and fallback images; a() builds the request.
package s4;

import android.content.Context;

import java.util.List;

public class h_2 {
    public final Context context;
    public Object c;
    public Object d;
    public Object e;
    public List f;
    public Boolean k;
    public Object p;
    public Object q;
    public Object r;

    public h_2(Context context) {
        this.context = context;
    }

    public j a() {
        return new j(this);
    }
}

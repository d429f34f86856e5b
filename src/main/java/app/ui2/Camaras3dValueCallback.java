/*
 * Finishes Camaras3dActivity whenever the string handed to this ValueCallback is anything but
 * exactly "true".
 */
package app.ui2;

import android.webkit.ValueCallback;

import com.example.obbevo.Camaras3dActivity;
import kotlin.jvm.internal.Intrinsics;

public final class Camaras3dValueCallback implements ValueCallback {
    public final Camaras3dActivity activity;

    public Camaras3dValueCallback(Camaras3dActivity camaras3dActivity) {
        this.activity = camaras3dActivity;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
        Camaras3dActivity camaras3dActivity = this.activity;
        Intrinsics.checkNotNullParameter(camaras3dActivity, "this$0");
        // A null value, "false", an empty string or a quoted "\"true\"" all finish the activity.
        if (!Intrinsics.areEqual(str, "true")) {
            camaras3dActivity.finish();
        }
    }
}

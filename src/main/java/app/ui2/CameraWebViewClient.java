/*
 * Starts follow-up work for the camera address when the WebView finishes loading a page from the
 * app's bundled camaras3d asset folder.
 */
package app.ui2;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.obbevo.Camaras3dActivity;
import kotlin.text.StringsKt;

public final class CameraWebViewClient extends WebViewClient {
    public final String address;
    public final TextView statusText;
    public final Camaras3dActivity activity;

    public CameraWebViewClient(Camaras3dActivity activity, TextView statusText, String address) {
        this.activity = activity;
        this.statusText = statusText;
        this.address = address;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        if (url == null || !StringsKt.startsWith(url, "file:///android_asset/camaras3d/", false)) {
            return;
        }
        Camaras3dActivity activity = this.activity;
        androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.a1_2.f(activity);
        // The status text, activity and address go into an androidx.lifecycle.s0_2 instance with
        // tag 8, which is handed to nc.g0_2.u together with the activity's lifecycle scope.
        nc.g0_2.u(scope, null, new androidx.lifecycle.s0_2(this.statusText, activity, this.address, null, 8), 3);
    }
}

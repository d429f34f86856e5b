/*
 * Mirrors WebView page-load progress onto the browser activity's progress bar. The bar is visible
 * only while progress is between 1 and 99 and is hidden at 0 and at 100. Its value is updated on
 * each report.
 */
package app.ui2;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.example.obbevo.BrowserActivity;
import app.ui3.BrowserBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressChromeClient extends WebChromeClient {
    public final BrowserActivity browser;

    public ProgressChromeClient(BrowserActivity browserActivity) {
        this.browser = browserActivity;
    }

    @Override // android.webkit.WebChromeClient
    public final void onProgressChanged(WebView webView, int progress) {
        super.onProgressChanged(webView, progress);
        BrowserActivity browserActivity = this.browser;
        BrowserBinding browserBinding = browserActivity.binding;
        if (browserBinding != null) {
            ((ProgressBar) browserBinding.progressBar).setVisibility(1 <= progress && progress < 100 ? View.VISIBLE : View.GONE);
            BrowserBinding browserBinding2 = browserActivity.binding;
            if (browserBinding2 != null) {
                ProgressBar progressBar = (ProgressBar) browserBinding2.progressBar;
                progressBar.setProgress(progress);
                return;
            }
        }
        // Reached when the activity's binding is null on either read.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}

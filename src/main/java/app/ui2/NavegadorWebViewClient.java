/*
 * Runs when a page finishes loading. It hides the progress bar, writes the final URL into the
 * address field, records the visit at the front of the activity's stored history and refreshes the
 * navigation buttons. The history is loaded, edited and saved back within this one call, with the
 * newest entry first.
 */
package app.ui2;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.example.obbevo.BrowserActivity;

import app.ui3.BrowserBinding;
import lambdas.FiltroLambda;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/** Cliente del navegador: mantiene el historial y la URL en la barra. */
public final class NavegadorWebViewClient extends WebViewClient {

    public final BrowserActivity activity;

    public NavegadorWebViewClient(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        BrowserBinding browserBinding;
        super.onPageFinished(webView, str);
        BrowserActivity browserActivity = this.activity;
        browserBinding = browserActivity.binding;
        // binding is assigned later in the activity. Reaching this point before that throws
        // UninitializedPropertyAccessException.
        if (browserBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ProgressBar) browserBinding.progressBar).setVisibility(View.GONE);
        if (str != null) {
            BrowserBinding browserBinding2 = browserActivity.binding;
            if (browserBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((EditText) browserBinding2.urlInput).setText(str);
            String title;
            // Falls back to the URL when there is no WebView or no title. A blank title is also
            // replaced by the URL below, so an entry never gets an empty label.
            if (webView == null || (title = webView.getTitle()) == null) {
                title = str;
            }
            ArrayList arrayListLoadHistory = browserActivity.loadHistory();
            qb.n_2.v0(arrayListLoadHistory, new FiltroLambda(str, 2));
            String str2 = StringsKt.isBlank(title) ? str : title;
            long jCurrentTimeMillis = System.currentTimeMillis();
            arrayListLoadHistory.add(0, new HistorialEntry(jCurrentTimeMillis, str, str2));
            // Keeps only the 50 newest entries. With 51 entries, subList(50, 51).clear() drops the
            // one at index 50, which is the oldest.
            if (arrayListLoadHistory.size() > 50) {
                arrayListLoadHistory.subList(50, arrayListLoadHistory.size()).clear();  // topa en 50
            }
            browserActivity.saveHistory(arrayListLoadHistory);
        }
        // Runs even when the URL is null, so the buttons are refreshed after every finished load.
        browserActivity.updateNavButtons();
    }
}

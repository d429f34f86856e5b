/*
 * Keeps the in-app browser's views as the constructor receives them, with urlInput and progressBar
 * as second handles on the address field and the progress bar. Three navigation button fields are
 * filled crosswise from the arguments rather than by matching names. The colour-picker fields are
 * not final and this class never sets them, so they stay null unless other code assigns them.
 */
package app.ui3;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * View binding of activity_browser, the in-app browser. The address field and the progress bar
 * also stand under the names the browser's web clients use (urlInput, progressBar).
 */
public final class BrowserBinding {
    public final LinearLayout rootView;
    public final TextView btnAbrirExternoBrowser;
    public final TextView btnAdelanteBrowser;
    public final TextView btnAtrasBrowser;
    public final ImageButton btnCerrarBrowser;
    public final TextView btnIrBrowser;
    public final TextView btnMenuBrowser;
    public final TextView btnRecargarBrowser;
    public final EditText etUrlBrowser;
    public final ProgressBar progresoBrowser;
    public final WebView webView;
    public final EditText urlInput;
    public final ProgressBar progressBar;
    /** Views of the colour picker whose code names this binding too (ColorPalette, ModeToggleListener); null in the browser. */
    public View firstButton, secondButton, swatch, hexInput, linearModeButton, gridLayout, linearLayout;

    /**
     * Views are bound by position, and btnIrBrowser, btnMenuBrowser and btnRecargarBrowser are all
     * TextViews. The caller must therefore pass each control under its own parameter name; after
     * that, the control passed as btnMenuBrowser ends up in the btnIrBrowser field.
     */
    public BrowserBinding(LinearLayout rootView, TextView btnAbrirExternoBrowser, TextView btnAdelanteBrowser,
            TextView btnAtrasBrowser, ImageButton btnCerrarBrowser, TextView btnIrBrowser, TextView btnMenuBrowser,
            TextView btnRecargarBrowser, EditText etUrlBrowser, ProgressBar progresoBrowser, WebView webView) {
        this.rootView = rootView;
        this.btnAbrirExternoBrowser = btnAbrirExternoBrowser;
        this.btnAdelanteBrowser = btnAdelanteBrowser;
        this.btnAtrasBrowser = btnAtrasBrowser;
        this.btnCerrarBrowser = btnCerrarBrowser;
        // BrowserActivity wires btnMenuBrowser to BrowserClickListener 1 (reload), btnRecargarBrowser
        // to 2 (go to the typed address) and btnIrBrowser to 6 (overflow menu), so each field holds
        // the control whose label matches that action.
        this.btnIrBrowser = btnMenuBrowser;
        this.btnMenuBrowser = btnRecargarBrowser;
        this.btnRecargarBrowser = btnIrBrowser;
        this.etUrlBrowser = etUrlBrowser;
        this.progresoBrowser = progresoBrowser;
        this.webView = webView;
        // Both aliases come from the parameters, so urlInput is etUrlBrowser and progressBar is
        // progresoBrowser by reference.
        this.urlInput = etUrlBrowser;
        this.progressBar = progresoBrowser;
    }
}

/*
 * Routes taps from the browser screen's controls to BrowserActivity. The integer given at
 * construction picks the behaviour, so one class serves several buttons. Codes 0 to 5 close the
 * activity, reload the page, load the URL the user typed, step back or forward in the WebView
 * history, or open the current address in another app. Any other code opens a popup menu with
 * "Descargas" and "Historial" entries, handled by BrowserMenuHandler.
 */
package app.ui2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Toast;

import com.example.obbevo.BrowserActivity;

import a1.PopupMenu;
import m.MenuBuilder;
import m.MenuPopupHelper;
import kotlin.text.StringsKt;

public final class BrowserClickListener implements View.OnClickListener {

    public final BrowserActivity browser;
    /**
     * Fixed at construction. Each tap is dispatched on this value, so codes 0 to 5 are actions and
     * any other value means the popup menu.
     */
    public final int action;

    public BrowserClickListener(BrowserActivity browser, int action) {
        this.browser = browser;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        BrowserActivity browser = this.browser;

        switch (action) {
            case 0:
                browser.finish();
                break;
            case 1:
                ((WebView) browser.binding.webView).reload();
                break;
            case 2:
                browser.goToEnteredUrl();
                break;
            case 3:
                // Back and forward only navigate when the WebView reports history in that
                // direction. With no history, the tap does nothing.
                if (((WebView) browser.binding.webView).canGoBack()) {
                    ((WebView) browser.binding.webView).goBack();
                }
                break;
            case 4:
                if (((WebView) browser.binding.webView).canGoForward()) {
                    ((WebView) browser.binding.webView).goForward();
                }
                break;
            case 5:
                // Prefers the address the WebView has loaded. When getUrl returns null, the
                // trimmed text of the URL field is used instead.
                String urlActual = ((WebView) browser.binding.webView).getUrl();
                if (urlActual == null) {
                    Editable texto = ((EditText) browser.binding.urlInput).getText();
                    urlActual = texto != null ? texto.toString() : null;
                    if (urlActual != null) {
                        urlActual = StringsKt.trim(urlActual).toString();
                    }
                }
                // Null or blank text opens nothing. If no installed app accepts the VIEW intent,
                // the ActivityNotFoundException is caught and a short toast is shown instead of
                // the app crashing.
                if (urlActual != null && !StringsKt.isBlank(urlActual)) {
                    try {
                        browser.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(urlActual)));
                    } catch (ActivityNotFoundException e2) {
                        String mensaje = "No hay ninguna app de navegador instalada";
                        Toast.makeText(browser, mensaje, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            // Reached by every action code outside 0 to 5. The tapped view is used as the popup's
            // anchor.
            default:
                View view = v;
                PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
                MenuBuilder menu = (MenuBuilder) popupMenu.b;
                menu.a(0, 1, 0, "Descargas");
                menu.a(0, 2, 1, "Historial");
                popupMenu.d = new BrowserMenuHandler(browser);
                MenuPopupHelper menuHelper = (MenuPopupHelper)
                        popupMenu.c;
                // When b() returns true, nothing further happens. When it returns false and f is
                // null, this throws IllegalStateException before d is called.
                if (!menuHelper.b()) {
                    if (menuHelper.f == null) {
                        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                    }

                    menuHelper.d(0, 0, false, false);
                }
        }

        return;
    }

}

/*
 * Hosts an in-app web browser: it inflates and binds its layout, sets up a WebView, opens a
 * starting address and wires the toolbar buttons, the address field and the back press to helper
 * listener objects that receive this activity. The binding field is set in onCreate, and the
 * navigation and loading methods read it, so they must not run before onCreate has finished.
 * History and download lists are stored as JSON strings in the "BrowserInterno" preferences, and
 * each loader returns an empty list when the data is absent or cannot be parsed. showDialog and
 * createItemView build scrollable list dialogs and their rows.
 */
package com.example.obbevo;

import app.ui2.ActivityUtils;
import app.ui2.BrowserClickListener;
import app.ui2.BrowserMenuHandler;
import app.ui2.BrowserSearchListener;
import app.ui2.ClickDelegate;
import app.ui2.DescargaEntry;
import app.ui2.DialogClickHandler;
import app.ui2.DownloadStartListener;
import app.ui2.HistorialEntry;
import app.ui2.NavegadorWebViewClient;
import app.ui2.ProgressChromeClient;
import app.ui2.ObbevoActionHandler;
import app.ui3.BrowserBinding;
import app.ui.ActionLambda2;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.viewbinding.ViewBindings;

import c.e0_2;

import kotlin.jvm.functions.Function0;

import androidx.activity.result.ActivityResultLauncher;

import f.b_2;

import h.i;

import java.util.ArrayList;
import java.util.List;


import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.text.StringsKt;

public final class BrowserActivity extends i {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Registered as a field initializer in the constructor because AndroidX accepts result
     * registrations only before the activity is started; results go to a BrowserMenuHandler
     * holding this activity.
     */
    public final ActivityResultLauncher fileLauncher;
    public ObbevoActionHandler storage;

    public BrowserActivity() {
        ActivityResultLauncher launcher = this.registerForActivityResult(
                new b_2(4),
                new BrowserMenuHandler(this));
        this.fileLauncher = launcher;
    }

    /**
     * Wraps the content in a ScrollView so long lists scroll inside the dialog. "Cerrar" has no
     * listener and only dismisses. onClearAll is used only when showClearAll is true, so it may be
     * null otherwise.
     */
    public final void showDialog(String title, LinearLayout content, boolean showClearAll, Function0 onClearAll) {
        ScrollView scroll = new ScrollView(this);
        scroll.addView(content);
        AlertDialog.Builder b = new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(scroll)
                .setPositiveButton("Cerrar", null);
        if (showClearAll) {
            b.setNegativeButton("Borrar todo", new DialogClickHandler(onClearAll));
        }
        b.show();
    }

    /**
     * Null until onCreate assigns it after every view has been found.
     */
    public BrowserBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root is later cast to LinearLayout, so the layout's root
        // must be one.
        View root = getLayoutInflater().inflate(R.layout.activity_browser, null, false);
        // Look up every view of the layout; the first one missing is reported below.
        BrowserBinding views = null;
        // Each step stores the id it is about to look up before the null check, so after a break
        // this holds the id of the first view not found. For example, a missing etUrlBrowser makes
        // the exception name that resource.
        int missingId;
        lookup: {
            missingId = R.id.btnAbrirExternoBrowser;
            TextView btnAbrirExterno = ViewBindings.findChildViewById(root, missingId);
            if (btnAbrirExterno == null) break lookup;
            missingId = R.id.btnAdelanteBrowser;
            TextView btnAdelante = ViewBindings.findChildViewById(root, missingId);
            if (btnAdelante == null) break lookup;
            missingId = R.id.btnAtrasBrowser;
            TextView btnAtras = ViewBindings.findChildViewById(root, missingId);
            if (btnAtras == null) break lookup;
            missingId = R.id.btnCerrarBrowser;
            ImageButton btnCerrar = ViewBindings.findChildViewById(root, missingId);
            if (btnCerrar == null) break lookup;
            missingId = R.id.btnIrBrowser;
            TextView btnIr = ViewBindings.findChildViewById(root, missingId);
            if (btnIr == null) break lookup;
            missingId = R.id.btnMenuBrowser;
            TextView btnMenu = ViewBindings.findChildViewById(root, missingId);
            if (btnMenu == null) break lookup;
            missingId = R.id.btnRecargarBrowser;
            TextView btnRecargar = ViewBindings.findChildViewById(root, missingId);
            if (btnRecargar == null) break lookup;
            missingId = R.id.etUrlBrowser;
            EditText etUrl = ViewBindings.findChildViewById(root, missingId);
            if (etUrl == null) break lookup;
            missingId = R.id.progresoBrowser;
            ProgressBar progreso = ViewBindings.findChildViewById(root, missingId);
            if (progreso == null) break lookup;
            missingId = R.id.webViewInterno;
            WebView webView = ViewBindings.findChildViewById(root, missingId);
            if (webView == null) break lookup;
            views = new BrowserBinding((LinearLayout) root, btnAbrirExterno, btnAdelante, btnAtras,
                    btnCerrar, btnIr, btnMenu, btnRecargar, etUrl, progreso, webView);
        }
        // views stays null only if the labelled block was left by a break.
        if (views == null) {
            String resourceName = root.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = views;
        setContentView(root);
        ActivityUtils.applyInsets(this);
        // JavaScript and DOM storage are turned on; the wide viewport with overview mode fits
        // pages to the screen width.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setUseWideViewPort(true);
        binding.webView.getSettings().setLoadWithOverviewMode(true);
        // Pinch zoom works, but the on-screen zoom buttons are hidden.
        binding.webView.getSettings().setBuiltInZoomControls(true);
        binding.webView.getSettings().setDisplayZoomControls(false);
        binding.webView.setWebViewClient(new NavegadorWebViewClient(this));
        binding.webView.setDownloadListener(new DownloadStartListener(this));
        binding.webView.setWebChromeClient(new ProgressChromeClient(this));
        // Without the "extra_url" extra, the setting url_inicial (the router's usual address when unset) is opened.
        String urlInicial = getIntent().getStringExtra("extra_url");
        // Mode 0 is private preferences; the same file also holds history and downloads.
        if (urlInicial == null) {
            urlInicial = getSharedPreferences("BrowserInterno", 0).getString("url_inicial", "http://192.168.1.1");
        }
        binding.etUrlBrowser.setText((CharSequence)urlInicial);
        // Goes through loadUrl so an address without a scheme still gets one.
        loadUrl(urlInicial);
        // Every button uses the same listener type; the integer is the only thing that tells them
        // apart.
        binding.btnCerrarBrowser.setOnClickListener(new BrowserClickListener(this, 0));
        binding.btnMenuBrowser.setOnClickListener(new BrowserClickListener(this, 1));
        binding.btnRecargarBrowser.setOnClickListener(new BrowserClickListener(this, 2));
        binding.etUrlBrowser.setOnEditorActionListener(new BrowserSearchListener(this));
        binding.btnAtrasBrowser.setOnClickListener(new BrowserClickListener(this, 3));
        binding.btnAdelanteBrowser.setOnClickListener(new BrowserClickListener(this, 4));
        binding.btnAbrirExternoBrowser.setOnClickListener(new BrowserClickListener(this, 5));
        binding.btnIrBrowser.setOnClickListener(new BrowserClickListener(this, 6));
        // Run once at start so both arrows reflect the WebView's current history.
        updateNavButtons();
        OnBackPressedDispatcher dispatcher = this.getOnBackPressedDispatcher();
        // Registered with this activity as lifecycle owner, so the callback is dropped when the
        // activity is destroyed.
        dispatcher.addCallback(this, new e0_2(new ActionLambda2(this, 18), 0));
    }

    @Override
    public final void onDestroy() {
        // The WebView is destroyed before the activity finishes tearing down.
        binding.webView.destroy();
        super.onDestroy();
    }

    public final void goToEnteredUrl() {
        Editable text = this.binding.etUrlBrowser.getText();
        String urlRaw = text != null ? StringsKt.trim(text.toString()).toString() : "";
        if (urlRaw.length() == 0) {
            return;
        }
        this.loadUrl(urlRaw);
    }

    public final void loadUrl(String raw) {
        String urlFinal = StringsKt.startsWith(raw, "http://", false) || StringsKt.startsWith(raw, "https://", false) ? raw : ("http://" + raw);
        this.binding.webView.loadUrl(urlFinal);
    }

    public final void updateNavButtons() {
        // Called at start and presumably by the clients when navigation changes; a disabled arrow
        // is also dimmed to 35% opacity.
        boolean canBack = this.binding.webView.canGoBack();
        boolean canForward = this.binding.webView.canGoForward();
        this.binding.btnAtrasBrowser.setEnabled(canBack);
        this.binding.btnAtrasBrowser.setAlpha(canBack ? 1f : 0.35f);
        this.binding.btnAdelanteBrowser.setEnabled(canForward);
        this.binding.btnAdelanteBrowser.setAlpha(canForward ? 1f : 0.35f);
    }

    /**
     * Rewrites the whole "historial_json" value from the given list, keeping order, with keys url,
     * titulo and fecha. apply() writes in the background. Checked JSONException from put is
     * rethrown unchecked through sneakyThrow.
     */
    public final void saveHistory(List items) {
        try {
            JSONArray options = new JSONArray();
            for (HistorialEntry item : (List<HistorialEntry>) items) {
                JSONObject obj = new JSONObject();
                obj.put("url", (Object)item.url);
                obj.put("titulo", (Object)item.titulo);
                obj.put("fecha", item.fecha);
                options.put(obj);
            }
            SharedPreferences prefs = this.getSharedPreferences("BrowserInterno", 0);
            prefs.edit().putString("historial_json", options.toString()).apply();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns an empty list if nothing is stored or any part fails to parse; one bad entry
     * discards the whole list rather than being skipped. url and fecha are required, while titulo
     * falls back to the url. For example, [{"url":"a","fecha":5}] gives one entry titled "a".
     */
    public final ArrayList loadHistory() {
        SharedPreferences prefs = this.getSharedPreferences("BrowserInterno", 0);
        String json = prefs.getString("historial_json", null);
        if (json != null) {
            try {
                JSONArray jsr = new JSONArray(json);
                int length = jsr.length();
                ArrayList list = new ArrayList(length);
                for (int index = 0; index < length; index++) {
                    JSONObject obj = jsr.getJSONObject(index);
                    String url = obj.getString("url");
                    String title = obj.optString("titulo", obj.getString("url"));
                    long date = obj.getLong("fecha");
                    list.add(new HistorialEntry(date, url, title));
                }
                return list;
            }
            catch (Exception e) {
                return new ArrayList<HistorialEntry>();
            }
        }
        return new ArrayList<HistorialEntry>();
    }

    /**
     * Counterpart of saveHistory for "descargas_json", storing nombreArchivo, fecha and downloadId
     * per entry and replacing the previous value.
     */
    public final void saveDownloads(final List items) {
        try {
            final JSONArray arr = new JSONArray();
            for (DescargaEntry item : (List<DescargaEntry>) items) {
                final JSONObject obj = new JSONObject();
                obj.put("nombreArchivo", (Object)item.nombreArchivo);
                obj.put("fecha", item.fecha);
                obj.put("downloadId", item.downloadId);
                arr.put((Object)obj);
            }
            this.getSharedPreferences("BrowserInterno", 0)
                    .edit()
                    .putString("descargas_json", arr.toString())
                    .apply();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * nombreArchivo and fecha are required, and a missing one empties the result. downloadId
     * defaults to -1 when absent, so older entries without it still load.
     */
    public final ArrayList loadDownloads() {
        final SharedPreferences prefs = this.getSharedPreferences("BrowserInterno", 0);
        final String json = prefs.getString("descargas_json", null);
        if (json != null) {
            try {
                final JSONArray jsr = new JSONArray(json);
                final int length = jsr.length();
                ArrayList list = new ArrayList(length);
                for (int index = 0; index < length; index++) {
                    JSONObject obj = jsr.getJSONObject(index);
                    list.add(
                            new DescargaEntry(
                                    obj.getString("nombreArchivo"),
                                    obj.getLong("fecha"),
                                    obj.optLong("downloadId", -1)
                            )
                    );
                }
                return list;
            } catch (final Exception e) {
                return new ArrayList<DescargaEntry>();
            }
        } else {
            return new ArrayList<DescargaEntry>();
        }
    }

    /**
     * Builds one clickable row: a vertical layout (orientation 1) with 14 pixels of top and bottom
     * padding. It holds a white 13sp main line above a grey 10.5sp secondary line, each cut to one
     * line with a trailing ellipsis. A click runs onClick through ClickDelegate.
     */
    public final LinearLayout createItemView(String mainText, String subText, Function0 onClick) {
        LinearLayout item = new LinearLayout(this);
        item.setOrientation(1);
        item.setPadding(0, 14, 0, 14);
        item.setClickable(true);
        item.setFocusable(true);
        TypedValue outValue = new TypedValue();
        // resolveRefs is true, so resourceId holds the resolved resource. If the theme lacks the
        // attribute it stays 0, and setBackgroundResource(0) then leaves the row without a
        // background.
        this.getTheme().resolveAttribute(16843534, outValue, true);
        item.setBackgroundResource(outValue.resourceId);
        item.setOnClickListener(new ClickDelegate(onClick, 0));
        TextView tvSub = new TextView(this);
        tvSub.setText((CharSequence)mainText);
        tvSub.setTextColor(Color.parseColor((String)"#FFFFFF"));
        tvSub.setTextSize(13f);
        tvSub.setMaxLines(1);
        tvSub.setEllipsize(TextUtils.TruncateAt.END);
        item.addView((View)tvSub);
        TextView tvSub2 = new TextView(this);
        tvSub2.setText((CharSequence)subText);
        tvSub2.setTextColor(Color.parseColor((String)"#8E8E93"));
        tvSub2.setTextSize(10.5f);
        tvSub2.setMaxLines(1);
        tvSub2.setEllipsize(TextUtils.TruncateAt.END);
        item.addView((View)tvSub2);
        return item;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call sites, so callers need no throws clause.
        // The cast is erased, so the original exception propagates unchanged. The declared return
        // type lets callers write "throw sneakyThrow(e)", which the compiler treats as ending the
        // branch.
        throw (T) thrown;
    }
}

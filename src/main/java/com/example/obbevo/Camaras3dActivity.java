/*
 * Shows a local HTML page in a WebView and, when the activity finishes, hands the edits gathered
 * in three maps back to the caller as JSON strings in the result Intent. onCreate builds the view
 * tree, enables JavaScript, and registers a JsBridge under the name Android. It then gives a
 * CameraWebViewClient the loading label and the plano_id extra before loading the page. finish
 * copies each map's values while holding a lock on that map, and onDestroy detaches and destroys
 * the WebView.
 */
package com.example.obbevo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import c.e0_2;

import h.i;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.ui2.ActivityUtils;
import app.ui2.JsBridge;
import app.ui2.CameraWebViewClient;

/** Hostea el editor 3D en un WebView y devuelve los cambios al plano. */
public final class Camaras3dActivity extends i {

    /**
     * Assigned in onCreate before the page loads; onDestroy uses it to tear the WebView down.
     */
    public WebView webView;

    /** Cámaras editadas en 3D. */
    public final LinkedHashMap changes3d = new LinkedHashMap();
    /** Aberturas editadas en 3D. */
    public final LinkedHashMap openingChanges = new LinkedHashMap();
    /** Objetos editados en 3D. */
    public final LinkedHashMap objectChanges = new LinkedHashMap();

    /**
     * Values are read in insertion order, which LinkedHashMap keeps. Example: with two camera
     * entries and empty opening and object maps, the Intent carries only cambios_3d, as a
     * two-element array string, and the result is RESULT_OK. A caller must read a missing extra as
     * no changes of that kind.
     */
    @Override
    public final void finish() {
        JSONArray arrCams;
        // Each map is copied while holding its own monitor. Every value is cast to JSONObject, so
        // a value of any other type throws ClassCastException here.
        synchronized (changes3d) {
            arrCams = new JSONArray();
            Iterator changesIterator = ((Map)changes3d).values().iterator();
            Iterator value = changesIterator;
            while (value.hasNext()){
                JSONObject next = (JSONObject)((Iterator)changesIterator).next();
                arrCams.put(next);
            }
        }
        JSONArray arrAper;
        synchronized (openingChanges) {
            arrAper = new JSONArray();
            Iterator openingIterator = ((Map)openingChanges).values().iterator();
            Iterator value = openingIterator;
            while (value.hasNext()){
                JSONObject next = (JSONObject)((Iterator)openingIterator).next();
                arrAper.put(next);
            }
        }
        JSONArray arrObj;
        synchronized (objectChanges) {
            arrObj = new JSONArray();
            Iterator objectIterator = ((Map)objectChanges).values().iterator();
            Iterator value = objectIterator;
            while (value.hasNext()){
                JSONObject next = (JSONObject)((Iterator)objectIterator).next();
                arrObj.put(next);
            }
        }
        // All three arrays empty means nothing was edited, so the caller gets RESULT_CANCELED with
        // no data.
        if (arrCams.length() <= 0 && arrAper.length() <= 0 && arrObj.length() <= 0) {
            this.setResult(Activity.RESULT_CANCELED);
        } else {
            Intent data = new Intent();
            if (arrCams.length() > 0) {
                data.putExtra("cambios_3d", arrCams.toString());
            }
            if (arrAper.length() > 0) {
                data.putExtra("cambios_aberturas_3d", arrAper.toString());
            }
            if (arrObj.length() > 0) {
                data.putExtra("cambios_objetos_3d", arrObj.toString());
            }
            this.setResult(Activity.RESULT_OK, data);
        }
        // setResult has to come before super.finish for the result to reach the caller.
        super.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) { ActivityUtils.beforeCreate(this);
        super.onCreate(savedInstanceState);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.parseColor("#0B1119"));

        WebView wv = new WebView(this);
        wv.setBackgroundColor(Color.parseColor("#0B1119"));
        WebSettings s = wv.getSettings();
        s.setJavaScriptEnabled(true);
        s.setAllowFileAccess(false);
        s.setAllowContentAccess(false);
        // Sin caché.
        s.setCacheMode(WebSettings.LOAD_NO_CACHE);
        wv.setWebChromeClient(new WebChromeClient());
        // Page scripts reach the bridge as the global object Android, which needs JavaScript
        // enabled above.
        wv.addJavascriptInterface(new JsBridge(this), "Android");
        webView = wv;
        root.addView(wv, new FrameLayout.LayoutParams(-1, -1));

        TextView loading = new TextView(this);
        loading.setText("Preparando el 3D…");
        loading.setTextColor(Color.parseColor("#9FB3C8"));
        loading.setTextSize(15.0f);
        // -2 is WRAP_CONTENT. Because the label is added after the WebView, it draws centred on
        // top of it.
        root.addView(loading, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));

        this.setContentView(root);
        ActivityUtils.afterContentView(this);

        // Manejo del botón atrás.
        this.j().addCallback(this, new e0_2(this, 3));

        String planoId = this.getIntent().getStringExtra("plano_id");
        // A missing extra becomes an empty string, so CameraWebViewClient always gets a non-null
        // ID.
        if (planoId == null) {
            planoId = "";
        }
        (webView).setWebViewClient(new CameraWebViewClient(this, loading, planoId));
        (webView).loadUrl("file:///android_asset/camaras3d/index.html");
    }

    @Override
    public final void onDestroy() {
        WebView wv = webView;
        ViewParent rawParent = wv.getParent();
        ViewGroup parent = rawParent instanceof ViewGroup ? (ViewGroup)rawParent : null;
        // The WebView is removed from its parent before destroy is called on it.
        if (parent != null) {
            parent.removeView(webView);
        }
        webView.destroy();
        super.onDestroy();
    }


}

// Material's alert dialog builder (MaterialAlertDialogBuilder / AlertDialog.Builder) under its minified name.
// The code writes the alert parameters into field c (h.b_2, also reachable as alertController / params) and
// calls the builder's minified methods; d() hands them on to the real MaterialAlertDialogBuilder and builds the
// app's dialog class (alert.ManagedDialog) from it.
package a7;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.app.BuilderDialogs;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class g_2 {
    private final MaterialAlertDialogBuilder builder;
    public final h.AlertController c;
    public final h.AlertController alertController;
    public final h.AlertController params;

    public g_2(Context context) {
        this(context, 0);
    }

    public g_2(Context context, int overrideThemeResId) {
        this.builder = new MaterialAlertDialogBuilder(context, overrideThemeResId);
        this.c = new h.AlertController(builder.getContext());
        this.alertController = this.c;
        this.params = this.c;
    }

    public Context getContext() {
        return c.a;
    }

    public g_2 setTitle(CharSequence title) {
        c.d = title;
        return this;
    }

    public g_2 setMessage(CharSequence message) {
        c.f = message;
        return this;
    }

    public g_2 setView(View view) {
        c.r = view;
        return this;
    }

    public g_2 setIcon(int iconId) {
        builder.setIcon(iconId);
        return this;
    }

    public g_2 setIcon(Drawable icon) {
        builder.setIcon(icon);
        return this;
    }

    public g_2 setCancelable(boolean cancelable) {
        c.l = cancelable;
        return this;
    }

    /** setItems(items, listener) */
    public g_2 n(CharSequence[] items, DialogInterface.OnClickListener listener) {
        c.o = items;
        c.q = listener;
        return this;
    }

    public g_2 setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setPositiveButton(text, listener);
        return this;
    }

    public g_2 setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public g_2 setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        builder.setNeutralButton(text, listener);
        return this;
    }

    /** setPositiveButton */
    public g_2 k(CharSequence text, DialogInterface.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    /** setPositiveButton (material builder) */
    public g_2 p(CharSequence text, DialogInterface.OnClickListener listener) {
        return setPositiveButton(text, listener);
    }

    /** setNegativeButton */
    public g_2 i(CharSequence text, DialogInterface.OnClickListener listener) {
        return setNegativeButton(text, listener);
    }

    /** setNegativeButton (material builder) */
    public g_2 o(CharSequence text, DialogInterface.OnClickListener listener) {
        return setNegativeButton(text, listener);
    }

    /** create() */
    public alert.ManagedDialog d() {
        // Unlike AlertDialog.Builder, which stores each setting as it is made, title, message,
        // view and cancelable wait in c and reach the Material builder only here, while icons and
        // buttons go to it at once.
        builder.setTitle(c.d).setMessage(c.f).setView(c.r).setCancelable(c.l);
        if (c.s) builder.setSingleChoiceItems(c.o, c.t, c.q);
        else if (c.o != null) builder.setItems(c.o, c.q);
        return BuilderDialogs.create(builder, new alert.ManagedDialog(c.a, 0));
    }

    public alert.ManagedDialog create() {
        return d();
    }

    /** show() */
    public alert.ManagedDialog l() {
        alert.ManagedDialog dialog = d();
        dialog.show();
        return dialog;
    }

    public alert.ManagedDialog show() {
        return l();
    }
}

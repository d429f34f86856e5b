// Material's alert dialog builder (MaterialAlertDialogBuilder / AlertDialog.Builder) under its minified name.
// The code writes the alert parameters into field c (h.b_2, also reachable as alertController / params) and
// calls the builder's minified methods; d() hands them on to a real androidx.appcompat AlertDialog, themed
// as material's MaterialAlertDialogBuilder themes it.
package a7;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public class g_2 {
    public final h.AlertController c;
    public final h.AlertController alertController;
    public final h.AlertController params;
    private Drawable icon;
    private int iconId;
    private CharSequence positiveText, negativeText, neutralText;
    private DialogInterface.OnClickListener positiveListener, negativeListener, neutralListener;

    public g_2(Context context) {
        this(context, 0);
    }

    public g_2(Context context, int overrideThemeResId) {
        Context themed = new MaterialAlertDialogBuilder(context, overrideThemeResId).getContext();
        this.c = new h.AlertController(themed);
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
        this.iconId = iconId;
        return this;
    }

    public g_2 setIcon(Drawable icon) {
        this.icon = icon;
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
        positiveText = text;
        positiveListener = listener;
        return this;
    }

    public g_2 setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        negativeText = text;
        negativeListener = listener;
        return this;
    }

    public g_2 setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
        neutralText = text;
        neutralListener = listener;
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
        final alert.ManagedDialog dialog = new alert.ManagedDialog(c.a, 0);
        if (c.d != null) dialog.setTitle(c.d);
        if (c.f != null) dialog.setMessage(c.f);
        if (icon != null) dialog.setIcon(icon);
        if (iconId != 0) dialog.setIcon(iconId);
        View view = c.r != null ? c.r : c.view;
        if (c.o != null) {
            ListView list = new ListView(c.a);
            list.setAdapter(new ArrayAdapter<>(c.a, c.s ? android.R.layout.simple_list_item_single_choice
                    : android.R.layout.simple_list_item_1, c.o));
            if (c.s) {
                list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                if (c.t >= 0) list.setItemChecked(c.t, true);
            }
            list.setOnItemClickListener((AdapterView<?> parent, View item, int position, long id) -> {
                if (c.q != null) c.q.onClick(dialog, position);
                if (!c.s) dialog.dismiss();
            });
            view = list;
        }
        if (view != null) dialog.setView(view);
        if (positiveText != null) dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        if (negativeText != null) dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
        if (neutralText != null) dialog.setButton(DialogInterface.BUTTON_NEUTRAL, neutralText, neutralListener);
        dialog.setCancelable(c.l && c.cancelable);
        if (c.l && c.cancelable) dialog.setCanceledOnTouchOutside(true);
        return dialog;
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

/*
 * Once the dialog is shown, gives its positive button a ViewClickAction of kind 22 that holds the
 * editor activity and the items container.
 */
package app.ui2;

import android.content.DialogInterface;
import android.widget.LinearLayout;

import com.example.obbevo.PlanoEditorActivity;

public final class PlanoEditorShowListener implements DialogInterface.OnShowListener {
    public final PlanoEditorActivity activity;
    public final h.f_2 dialog;
    public final LinearLayout itemsContainer;

    public PlanoEditorShowListener(h.f_2 alertDialog, PlanoEditorActivity planoEditorActivity, LinearLayout linearLayout) {
        this.dialog = alertDialog;
        this.activity = planoEditorActivity;
        this.itemsContainer = linearLayout;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int i = PlanoEditorActivity.DEFAULT_FLAG;
        // The button is fetched here, after show, and its click listener is replaced with the
        // ViewClickAction.
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new ViewClickAction(22, this.activity, this.itemsContainer));
    }
}

/*
 * Closes the AlertDialog it was built with when its view is clicked. Each action code from 0 to 5,
 * and any other value through the default branch, ends the same way: a non-null check on the
 * dialog, then dismiss().
 */
package app.ui2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.example.obbevo.AjustesPermisosActivity;
import com.example.obbevo.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * One instance is set on one button. The action code passed with the dialog picks a switch branch,
 * but every branch ends by dismissing that dialog.
 */
public final class DialogButtonListener implements View.OnClickListener {
    /**
     * Picks the switch branch. Values outside 0 to 5 fall to the default branch, which also
     * dismisses, so no code leaves the dialog open.
     */
    public final int action;
    /**
     * The dialog this listener closes. It is fixed in the constructor and shared by every branch.
     */
    public final AlertDialog dialog;

    public DialogButtonListener(AlertDialog managedDialog, int action) {
        this.action = action;
        this.dialog = managedDialog;
    }

    @Override
    public void onClick(View view) {
        // Widened to AppCompatDialog, which supplies dismiss(), because the androidx AlertDialog
        // extends it.
        AppCompatDialog dialog = this.dialog;
        switch (this.action) {
            case 0:
                int defaultFlag = AjustesPermisosActivity.defaultFlag;
                // Throws if the constructor was given a null dialog, so dismiss() is never reached
                // on null.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 4:
                int biometricFlag = MainActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            case 5:
                int flag = MainActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                dialog.dismiss();
                return;
        }
    }
}

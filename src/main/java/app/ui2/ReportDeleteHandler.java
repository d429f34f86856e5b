/*
 * Serves two roles for UserReportsFragment, chosen by the int given to the constructor. With 0 it
 * shows a short Reporte eliminado toast and ignores its argument. With any other value it takes a
 * Report and opens a confirmation dialog. Its confirm button gets a ClickHandler carrying the
 * fragment, the report and the dialog, and its cancel button gets a DismissClickListener for the
 * dialog.
 */
package app.ui2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.example.obbevo.R;
import com.example.obbevo.Report;
import com.example.obbevo.UserReportsFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ReportDeleteHandler extends Lambda implements Function1 {
    public final int UNLOCK_TAPS;
    public final UserReportsFragment fragment;

    public ReportDeleteHandler(UserReportsFragment userReportsFragment, int i) {
        super(1);
        this.UNLOCK_TAPS = i;
        this.fragment = userReportsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.UNLOCK_TAPS) {
            case 0:
                // The argument is not read in this mode, so it may be any value, including null.
                Toast.makeText(this.fragment.T(), "Reporte eliminado", Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;

            default:
                Report reporte = (Report) obj;
                // A null report fails here, before any dialog is created.
                Intrinsics.checkNotNullParameter(reporte, "reporte");
                UserReportsFragment userReportsFragment = this.fragment;
                Dialog dialog = new Dialog(userReportsFragment.T());
                dialog.setContentView(R.layout.dialog_confirm_delete);
                Window window = dialog.getWindow();
                // getWindow can return null, so the background is set only when a window exists. A
                // ColorDrawable of 0 is fully transparent.
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                ((TextView) dialog.findViewById(R.id.tvConfirmTitle)).setText("¿Eliminar reporte?");
                ((TextView) dialog.findViewById(R.id.tvConfirmMessage)).setText("Esta acción no se puede deshacer. El reporte se borrará por completo.");
                ((Button) dialog.findViewById(R.id.btnCancelDelete)).setOnClickListener(new DismissClickListener(dialog, 7));
                ((Button) dialog.findViewById(R.id.btnConfirmDelete)).setOnClickListener(new ClickHandler(userReportsFragment, reporte, dialog, 7));
                // The dialog is shown only after both buttons are wired, so no tap can reach an
                // unset listener.
                dialog.show();
                return Unit.INSTANCE;


        }
    }
}

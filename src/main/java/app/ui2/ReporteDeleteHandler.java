/*
 * Handles two steps of deleting a support report from SoporteFragment, chosen by type. Type 0
 * shows a short toast, and any other type opens a confirm dialog for the report passed in.
 */
package app.ui2;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import kotlin.jvm.functions.Function1;
import com.example.obbevo.R;
import com.example.obbevo.ReporteProblema;
import com.example.obbevo.SoporteFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ReporteDeleteHandler extends Lambda implements Function1 {
    public final int type;
    public final SoporteFragment fragment;

    public ReporteDeleteHandler(SoporteFragment soporteFragment, int type) {
        super(1);
        this.type = type;
        this.fragment = soporteFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int type = this.type;
        SoporteFragment soporteFragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        switch (type) {
            case 0:
                // The argument is ignored here, and the fragment's T() result is passed as the
                // toast's Context.
                Toast.makeText(soporteFragment.T(), "Reporte eliminado", Toast.LENGTH_SHORT).show();
                return unit;
            default:
                ReporteProblema reporte = (ReporteProblema) obj;
                // Throws if no report is passed, before the dialog is built.
                Intrinsics.checkNotNullParameter(reporte, "reporte");
                Dialog dialog = new Dialog(soporteFragment.T());
                dialog.setContentView(R.layout.dialog_confirm_delete);
                Window window = dialog.getWindow();
                if (window != null) {
                    // A color of 0 is fully transparent, so only the layout's own drawing shows
                    // around the content.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                ((TextView) dialog.findViewById(R.id.tvConfirmTitle)).setText("¿Eliminar reporte?");
                ((TextView) dialog.findViewById(R.id.tvConfirmMessage)).setText("Esta acción no se puede deshacer. El reporte se borrará por completo.");
                ((Button) dialog.findViewById(R.id.btnCancelDelete)).setOnClickListener(new DismissClickListener(dialog, 3));
                ((Button) dialog.findViewById(R.id.btnConfirmDelete)).setOnClickListener(new ClickHandler(soporteFragment, reporte, dialog, 5));
                dialog.show();
                return unit;
        }
    }
}

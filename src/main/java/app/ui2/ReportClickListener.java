/*
 * Handles two buttons of the report screen, chosen by kind: 0 navigates back, and any other value
 * validates and submits a report. Submitting gathers the checked reasons and the comment text and
 * refuses when both are empty. Otherwise it disables the submit button and then launches the
 * sending work through nc.g0_2.u.
 */
package app.ui2;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.example.obbevo.ReportFragment;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ReportClickListener implements View.OnClickListener {
    public final ReportFragment fragment;
    public final int kind;

    public ReportClickListener(ReportFragment reportFragment, int kind) {
        this.kind = kind;
        this.fragment = reportFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.kind;
        ReportFragment reportFragment = this.fragment;
        switch (action) {
            case 0:
                ReportFragment screen = reportFragment;
                Intrinsics.checkNotNullParameter(screen, "this$0");
                a.a_2.t(screen).navigateUp();
                return;
            default:
                ReportFragment form = reportFragment;
                // Reasons are added in a fixed order (Spam, Acoso, Estafa, Otro), so with spam and
                // other checked the list is [Spam, Otro].
                ArrayList arrayList = new ArrayList();
                n.FormBinding formBinding = form.binding;
                // Each binding read is asserted non-null and throws if the fragment's binding has
                // been cleared.
                Intrinsics.checkNotNull(formBinding);
                if (((CheckBox) formBinding.cbReasonSpam).isChecked()) {
                    arrayList.add("Spam");
                }
                n.FormBinding formBinding2 = form.binding;
                Intrinsics.checkNotNull(formBinding2);
                if (((CheckBox) formBinding2.cbReasonHarassment).isChecked()) {
                    arrayList.add("Acoso");
                }
                n.FormBinding formBinding3 = form.binding;
                Intrinsics.checkNotNull(formBinding3);
                if (((CheckBox) formBinding3.cbReasonScam).isChecked()) {
                    arrayList.add("Estafa");
                }
                n.FormBinding formBinding4 = form.binding;
                Intrinsics.checkNotNull(formBinding4);
                if (((CheckBox) formBinding4.cbReasonOther).isChecked()) {
                    arrayList.add("Otro");
                }
                n.FormBinding formBinding5 = form.binding;
                Intrinsics.checkNotNull(formBinding5);
                String textOf = u3.s_2.l((EditText) formBinding5.etReportComments);
                // A report needs at least one reason or a non-empty comment, and only when both
                // are missing is the toast shown and nothing sent.
                if (arrayList.isEmpty() && textOf.length() == 0) {
                    Toast.makeText(form.T(), "Por favor selecciona un motivo o escribe un comentario", Toast.LENGTH_SHORT).show();
                    return;
                }
                n.FormBinding formBinding6 = form.binding;
                Intrinsics.checkNotNull(formBinding6);
                ((Button) formBinding6.btnSubmitReport).setEnabled(false);
                nc.g0_2.u(androidx.lifecycle.a1_2.f(form.t()), null, new androidx.lifecycle.s0_2(form, arrayList, textOf, null, 14), 3);
                return;
        }
    }
}

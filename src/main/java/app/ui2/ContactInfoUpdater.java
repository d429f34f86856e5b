/*
 * Two-argument callback that receives a phone and an email, stores the phone in a shared
 * reference, shows both in their text views, and may enable a button. Each view is optional, and a
 * null view is skipped.
 */
package app.ui2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.obbevo.ObbevoJob;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.Unit;

public final class ContactInfoUpdater extends Lambda implements Function2 {
    public final ObjectRef owner;
    public final TextView phoneView;
    public final TextView emailView;
    public final ObbevoJob job;
    public final Button button;

    public ContactInfoUpdater(ObjectRef owner, TextView phoneView, TextView emailView, ObbevoJob job, Button button) {
        super(2);
        this.owner = owner;
        this.phoneView = phoneView;
        this.emailView = emailView;
        this.job = job;
        this.button = button;
    }

    @Override
    public final Object invoke(Object telefono, Object correo) {
        String phone = (String) telefono;
        String email = (String) correo;
        Intrinsics.checkNotNullParameter(phone, "telefono");
        Intrinsics.checkNotNullParameter(email, "correo");
        // The raw phone is stored even when it is empty, so code that shares this reference sees
        // "" rather than the placeholder text.
        this.owner.element = phone;
        TextView textView = this.phoneView;
        if (textView != null) {
            String phoneText;
            // An empty value is shown as "No registrado"; any other value is shown as received.
            if (phone.length() == 0) {
                phoneText = "No registrado";
            } else {
                phoneText = phone;
            }
            textView.setText(phoneText);
        }

        textView = this.emailView;
        if (textView != null) {
            String emailText;
            if (email.length() == 0) {
                emailText = "No registrado";
            } else {
                emailText = email;
            }
            textView.setText(emailText);
        }

        // The button is enabled only when the job's estado is not 0. When estado is 0 the button
        // is left as it is, not disabled.
        if (this.job.getEstado() != 0) {
            View buttonView = this.button;
            if (buttonView != null) {
                buttonView.setEnabled(true);
            }
        }

        return Unit.INSTANCE;
    }
}

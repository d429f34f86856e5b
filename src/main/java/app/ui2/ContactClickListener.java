/*
 * Reacts to a tap on a contact control. A guest only sees a Spanish message asking them to sign
 * in. Anyone else is passed, with the job and the contact holder's current string, to
 * ActivityUtils.contactAdvertiser, after which dismiss is called on val$dialog.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

import com.example.obbevo.ObbevoJob;

import kotlin.jvm.internal.Ref;

public final class ContactClickListener implements View.OnClickListener {
    public final boolean val$guestUser;
    public final Context val$context;
    public final ObbevoJob val$job;
    /**
     * Holds no value of its own. element is read only when the tap happens, so it must hold a
     * String or null by then, or the cast in onClick throws ClassCastException.
     */
    public final Ref.ObjectRef val$contactHolder;
    public final a7.r_2 val$dialog;

    public ContactClickListener(boolean isGuest, Context context, ObbevoJob job, Ref.ObjectRef contactHolder, a7.r_2 dialog) {
        this.val$guestUser = isGuest;
        this.val$context = context;
        this.val$job = job;
        this.val$contactHolder = contactHolder;
        this.val$dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        boolean isGuest = this.val$guestUser;
        Context context = this.val$context;
        if (isGuest) {
            ActivityUtils.showMessage(context, "Para contactar al anunciante y ver sus datos completos, necesitas iniciar sesión.");
        } else {
            ActivityUtils.contactAdvertiser(context, this.val$job, (String) this.val$contactHolder.element);
            this.val$dialog.dismiss();
        }
    }
}

package app.ui2;

import android.content.Context;
import android.view.View;

import com.example.obbevo.ObbevoJob;
import com.google.firebase.auth.FirebaseAuth;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/** Búsqueda de la persona contratada para un ObbevoJob. Kind 1 recibe el uid hallado para el
 *  usuario escrito, lo valida y pide su perfil; kind 0 recibe ese perfil, cierra el diálogo y
 *  muestra la confirmación. */
public final class ObbevoJobSearchAction extends Lambda implements Function1 {

    public final int kind;

    public final SheetDialog owner;

    public final Context context;
    public final ObbevoJob job;
    public final View view;

    public ObbevoJobSearchAction(SheetDialog sheetDialog, Context context, ObbevoJob obbevoJob, View view, int i) {
        super(1);
        this.kind = i;
        this.owner = sheetDialog;
        this.context = context;
        this.job = obbevoJob;
        this.view = view;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                BasicProfile basicProfile = (BasicProfile) obj;
                Intrinsics.checkNotNullParameter(basicProfile, "p");
                // This dialog is closed before the confirmation opens, so the two are never shown
                // together.
                this.owner.dismiss();
                ObbevoJob obbevoJob = this.job;
                ObbevoHelpers.showConfirmHiredDialog(this.context, obbevoJob, this.view, basicProfile);
                return Unit.INSTANCE;
            default:
                String uid = (String) obj;
                SheetDialog sheetDialog = this.owner;
                // A null uid means no account matched the username that was typed. The dialog
                // stays open with a message.
                if (uid == null) {
                    sheetDialog.setMessage("No encontré a nadie con ese usuario. Revisa que esté bien escrito.");
                } else {
                    j8.l_2 currentUser = FirebaseAuth.getInstance().f;
                    String myUid = currentUser != null ? ((k8.d_2) currentUser).b.a : null;
                    if (myUid == null) {
                        myUid = "";
                    }
                    // This blocks choosing yourself as the hired person. The dialog stays open for
                    // another try.
                    if (Intrinsics.areEqual(uid, myUid)) {
                        sheetDialog.setMessage("Ese usuario eres tú. Escribe el de la persona que contrataste.");
                    } else {
                        // The profile step reuses the same dialog, context, job and view as kind
                        // 0, so it closes this same dialog when the profile arrives.
                        CursoRepository.loadUsuario(new ObbevoJobSearchAction(sheetDialog, context, job, view, 0), (String) uid);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}

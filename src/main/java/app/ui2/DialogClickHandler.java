/*
 * Routes a dialog click to one of eight actions chosen by kind, each of which casts target to its
 * own type. Kind 0 and the default run a stored callback, 1 chooses camera or gallery, 2 records
 * the clicked index, 3 starts a task through the fragment's FirebaseAuth, 4 finishes an activity,
 * 5 runs a diagram viewer action and 6 ends a plan measurement. The target's runtime class must
 * match the kind, since no case checks it before casting.
 */
package app.ui2;

import android.content.DialogInterface;

import androidx.core.content.ContextCompat;

import com.example.obbevo.BrowserActivity;
import com.example.obbevo.CalcResistenciasActivity;
import com.example.obbevo.PlanosListaActivity;
import com.example.obbevo.ThirdFragment;
import com.example.obbevo.VisorDiagramasActivity;
import com.example.obbevo.VisorPlanosDwgActivity;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import listeners.SuccessListenerAdapter;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * Shortcut for kind 0, where a click only invokes this callback.
     */
    public DialogClickHandler(Function0 eliminar) {
        this.kind = 0;
        this.target = (Lambda) eliminar;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                Lambda callback = (Lambda) this.target;
                int i2 = BrowserActivity.DEFAULT_VALUE;
                ((Function0) callback).invoke();
                return;
            case 1:
                CalcResistenciasActivity this$0 = (CalcResistenciasActivity) this.target;
                int i3 = CalcResistenciasActivity.ZERO_VALUE;
                if (i == 0) {
                    int permission = ContextCompat.checkSelfPermission(this$0, "android.permission.CAMERA");
                    if (permission == 0) {
                        this$0.openCamera();
                        return;
                    } else {
                        this$0.requestPermissionLauncher.a("android.permission.CAMERA");
                        return;
                    }
                }
                this$0.pickImageLauncher.a("image/*");
                return;
            case 2:
                Ref.IntRef ref = (Ref.IntRef) this.target;
                int i5 = PlanosListaActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(ref, "$seleccion");
                // Stores the clicked position, for example 2 for the third item, so that code
                // holding the same IntRef can read the choice after the dialog closes.
                ref.element = i;
                return;
            case 3:
                ThirdFragment thirdFragment = (ThirdFragment) this.target;
                FirebaseAuth firebaseAuth = thirdFragment.auth;
                if (firebaseAuth == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("auth");
                    throw null;
                }
                j8.l_2 user = firebaseAuth.f;
                // Returns without action if the object read from the auth instance, or the string
                // read from it, is null. Otherwise the string goes into a request built with new
                // settings. The started task, on success, hands the string and mode 2 to
                // ThirdFragmentCallback2.
                if (user != null) {
                    String email = ((k8.d_2) user).b.f;
                    if (email != null) {
                        com.google.android.gms.common.internal.h0_2.e(email);
                        com.google.android.gms.common.internal.h0_2.e(email);
                        j8.a_2 settings = new j8.a_2(new r7.e_2(22));
                        settings.B = 1;
                        j8.g0_2 request = new j8.g0_2(firebaseAuth, email, settings, 2);
                        Task task = request.P(firebaseAuth, firebaseAuth.i_2, firebaseAuth.k);
                        ThirdFragmentCallback2 thirdFragmentCallback2 = new ThirdFragmentCallback2(thirdFragment, email, 2);
                        task.addOnSuccessListener(new SuccessListenerAdapter(thirdFragmentCallback2, 21));
                        return;
                    }
                    return;
                }
                return;
            case 4:
                UpdateDialogHelper this$02 = (UpdateDialogHelper) this.target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                ((h.i) this$02.target).finish();
                return;
            case 5:
                DiagramViewerInvoker this$03 = (DiagramViewerInvoker) this.target;
                int i6 = VisorDiagramasActivity.DEFAULT_VALUE;
                this$03.invoke();
                return;
            case 6:
                VisorPlanosDwgActivity this$04 = (VisorPlanosDwgActivity) this.target;
                int i7 = VisorPlanosDwgActivity.baseValue;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                PlanoView planoView = this$04.vistaLienzo;
                if (planoView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vistaLienzo");
                    throw null;
                }
                // Stops the plan view's measurement before restoring the normal bar. This throws
                // if vistaLienzo was never set.
                planoView.stopMeasure();
                this$04.showNormalBar();
                return;
            default:
                // Any kind from 7 upward treats target as a cancel callback.
                Function0 onCancelar = (Function0) this.target;
                int i8 = VisorPlanosDwgActivity.baseValue;
                Intrinsics.checkNotNullParameter(onCancelar, "$onCancelar");
                onCancelar.invoke();
                return;
        }
    }

    /**
     * General form: kind selects the branch in onClick, and obj must have the type that branch
     * casts to.
     */
    public DialogClickHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}

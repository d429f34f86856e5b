/*
 * Plays four roles through one target object whose expected type depends on the method called: a()
 * treats it as MainActivity, showUpdateDialog as h.i, onFailure as a CancellableContinuation and
 * onSuccess as a ResultCallback. Calling a method whose role does not match the stored target
 * throws ClassCastException.
 */
package app.ui2;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.example.obbevo.MainActivity;
import com.example.obbevo.R;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.internal.Intrinsics;

public final class UpdateDialogHelper implements s4.i, OnFailureListener, OnSuccessListener {

    public final Object target;

    public UpdateDialogHelper(Object obj) {
        this.target = obj;
    }

    @Override // s4.i
    public void a() {
        MainActivity mainActivity = (MainActivity) this.target;
        // The flag is set before updateNavBlurVisibility so the refresh sees blur as enabled.
        mainActivity.navBlurEnabled = true;
        mainActivity.updateNavBlurVisibility();
    }

    public void showUpdateDialog(String str, String str2, String str3, boolean z, String str4, kotlin.jvm.functions.Function0 onLater) {
        h.i activity = (h.i) this.target;
        View viewInflate = LayoutInflater.from(activity).inflate(R.layout.layout_dialog_actualizacion, null);
        a7.g_2 builder = new a7.g_2(activity);
        h.b_2 params = (h.b_2) builder.c;
        params.r = viewInflate;
        // z goes to params.l unchanged; str is used only by the update-now button's ClickHandler.
        params.l = z;
        h.f_2 dialog = builder.d();
        Window window = dialog.getWindow();
        if (window != null) {
            // getWindow can return null, hence each check; a ColorDrawable of 0 makes the window
            // background fully transparent.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            window2.setWindowAnimations(R.style.Obbevo_AnimacionPopupSuave);
        }
        ((TextView) viewInflate.findViewById(R.id.tvActualizacionTitulo)).setText(str2);
        ((TextView) viewInflate.findViewById(R.id.tvActualizacionMensaje)).setText(str3);
        ((Button) viewInflate.findViewById(R.id.btnActualizarAhora)).setOnClickListener(new ClickHandler(dialog, this, str, 8));
        Button button2 = (Button) viewInflate.findViewById(R.id.btnActualizarDespues);
        button2.setText(str4);
        // The later button shows str4 and runs onLater through LaterClickListener, which also
        // receives the dialog.
        button2.setOnClickListener(new LaterClickListener(dialog, onLater));
        dialog.show();
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "it");
        kotlinx.coroutines.CancellableContinuation continuation = (kotlinx.coroutines.CancellableContinuation) this.target;
        // A continuation that was cancelled or already resumed is left alone; only an active one
        // is resumed with qb.r_2.a.
        if (continuation.isActive()) {
            continuation.resumeWith(qb.r_2.a);
        }
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        ((ResultCallback) this.target).invoke(obj);
    }
}

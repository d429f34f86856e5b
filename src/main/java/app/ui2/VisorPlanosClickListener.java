package app.ui2;

import android.view.View;

import com.example.obbevo.VisorPlanosDwgListaActivity;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.Intrinsics;
import com.example.techub.databinding.ActivityVisorPlanosDwgListaBinding;

public final class VisorPlanosClickListener implements View.OnClickListener {
    /**
     * Mode selector: 0 opens the picker, and every other value toggles the search field.
     */
    public final int backToMenuTaps;
    public final VisorPlanosDwgListaActivity activity;


    public VisorPlanosClickListener(VisorPlanosDwgListaActivity visorPlanosDwgListaActivity, int d) {
        this.backToMenuTaps = d;
        this.activity = visorPlanosDwgListaActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.backToMenuTaps;
        VisorPlanosDwgListaActivity visorPlanosDwgListaActivity = this.activity;
        switch (i) {
            case 0:
                int flag = VisorPlanosDwgListaActivity.defaultSort;
                visorPlanosDwgListaActivity.pickFileLauncher.launch(new String[]{"*/*"});
                return;


            default:
                int defaultFlag = VisorPlanosDwgListaActivity.defaultSort;
                Intrinsics.checkNotNullParameter(visorPlanosDwgListaActivity, "this$0");
                ActivityVisorPlanosDwgListaBinding formBinding = visorPlanosDwgListaActivity.binding;
                // A null binding makes the listener throw UninitializedPropertyAccessException
                // naming binding instead of touching the field.
                if (formBinding != null) {
                    TextInputLayout textInputLayout = formBinding.tilBuscarDwg;
                    int visibility = textInputLayout.getVisibility();
                    // VISIBLE becomes GONE, and anything else becomes VISIBLE. An
                    // INVISIBLE field therefore turns visible.
                    textInputLayout.setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;

        }
    }
}

/*
 * Click handler for the actions on one work photo, chosen by mode: 0 opens an image picker, 1
 * opens a category dialog, 2 asks for delete confirmation, and any other mode performs the delete.
 * The delete is reached through mode 2. Mode 2 wires its confirm button to a new mode-3 handler
 * holding the same position and the confirm dialog, so the confirm dialog is the one dismissed
 * after the delete.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.actions.CategoryChangeCallback;
import com.example.obbevo.R;
import com.example.obbevo.ThirdFragment;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Collection;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoActionClick implements View.OnClickListener {

    public final int mode;
    public final ThirdFragment fragment;
    public final Dialog dialog;
    public final int position;

    /**
     * Always mode 3, the delete branch.
     */
    public PhotoActionClick(int position, Dialog dialog, ThirdFragment fragment) {
        this.mode = 3;
        this.fragment = fragment;
        this.dialog = dialog;
        this.position = position;
    }

    public PhotoActionClick(Dialog dialog, ThirdFragment fragment, int position, int mode) {
        this.mode = mode;
        this.dialog = dialog;
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                // The position is kept in the fragment's pendingRating before the picker starts,
                // since the launched intent carries only the image type.
                Integer valueOf = Integer.valueOf(position);
                ThirdFragment thirdFragment = fragment;
                thirdFragment.pendingRating = valueOf;
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setType("image/*");
                thirdFragment.cropImageLauncher.launch(intent);
                break;
            case 1:
                dialog.dismiss();
                ThirdFragment thirdFragment2 = fragment;
                int pos = position;
                // CategoryChangeCallback gets the fragment and the same position, with mode 4.
                CategoryChangeCallback handler = new CategoryChangeCallback(thirdFragment2, pos, 4);
                thirdFragment2.showCategoryDialog(handler, "Cambiar categor\u00eda").show();
                break;
            case 2:
                dialog.dismiss();
                ThirdFragment thirdFragment3 = fragment;
                Context context = thirdFragment3.T();
                Dialog confirmDialog = new Dialog(context);
                confirmDialog.setContentView(R.layout.dialog_confirm_delete);
                Window window = confirmDialog.getWindow();
                if (window != null) {
                    // Color 0 is fully transparent, so only the dialog_confirm_delete layout's own
                    // drawing shows.
                    window.setBackgroundDrawable(new ColorDrawable(0));
                }
                ((TextView) confirmDialog.findViewById(R.id.tvConfirmTitle)).setText("\u00BFEliminar foto?");
                ((TextView) confirmDialog.findViewById(R.id.tvConfirmMessage)).setText("Se va a quitar de tu portafolio de trabajos — esto no se puede deshacer.");
                ((Button) confirmDialog.findViewById(R.id.btnCancelDelete)).setOnClickListener(new DismissClickListener(confirmDialog, 6));
                ((Button) confirmDialog.findViewById(R.id.btnConfirmDelete)).setOnClickListener(new PhotoActionClick(position, confirmDialog, thirdFragment3));
                confirmDialog.show();
                break;
            default:
                ThirdFragment ctx = fragment;
                FirebaseAuth authSession = ctx.auth;
                String uid = null;
                if (authSession != null) {
                    // uid stays null when nobody is signed in; then nothing is written, but the
                    // dialog is still dismissed below.
                    j8.l_2 user = authSession.f;
                    if (user != null) {
                        uid = ((k8.d_2) user).b.a;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("auth");
                    throw null;
                }

                if (uid != null) {
                    // position must be a valid index in both categorias and the shown-categories
                    // copy; removing it from both keeps the two lists aligned index by index.
                    // Example: with three entries and position 1, the old entries 0 and 2 remain
                    // at indexes 0 and 1.
                    java.util.ArrayList photos = qb.h_2.h1((Collection) ctx.categorias);
                    photos.remove(position);

                    java.util.ArrayList categoriesList = ctx.copyCategoriasMostradas();
                    categoriesList.remove(position);

                    n8.d_2 userRef = (n8.d_2) ctx.usuariosRef.child(uid);
                    pb.g_2[] entries = new pb.g_2[2];
                    entries[0] = new pb.g_2("fotosTrabajoBase64", photos);
                    entries[1] = new pb.g_2("categoriasFotosTrabajo", categoriesList);
                    // Both shortened lists go in one map to the user's child of usuariosRef, under
                    // the keys fotosTrabajoBase64 and categoriasFotosTrabajo.
                    userRef.n(qb.w_2.B0(entries));
                }

                dialog.dismiss();
                break;
        }
    }
}

/*
 * Handles a tap on a user in the admin user list, with the selected User arriving as the single
 * argument of invoke. The mode fixed at construction picks the action: 0 opens the user's detail
 * screen with the uid, 1 shows a delete confirmation dialog, 2 opens the user's reports, and any
 * other value shows the block dialog. The dialogs only wire their buttons here. Deleting, blocking
 * and unblocking run in UserActionListener2, BlockDurationListener and DismissClickListener when
 * those buttons are tapped. invoke always returns Unit.
 */
package app.ui2;

import android.view.View;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.example.obbevo.AdminUsersFragment;
import com.example.obbevo.R;
import com.example.techub.User;
import kotlin.jvm.internal.Intrinsics;

public final class AdminUserActionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final AdminUsersFragment fragment;

    public AdminUserActionHandler(AdminUsersFragment userFragment, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = userFragment;

    }

    @Override
    public final Object invoke(Object obj) {

        switch (this.mode) {
            case 0:
                User u0 = (User) obj;
                // A null obj passes the cast above but fails here, while a non-User obj already
                // fails at the cast.
                Intrinsics.checkNotNullParameter(u0, "selectedUser");
                Bundle b = new Bundle();
                b.putString("uid", u0.getUid());
                a.a_2.t(this.fragment).navigate(R.id.action_adminUsersFragment_to_ThirdFragment, b, null);
                break;
            case 1:
                AdminUsersFragment ownerFragment = this.fragment;
                User usuario = (User) obj;
                Intrinsics.checkNotNullParameter(usuario, "selectedUser");
                Dialog dialog = new Dialog(ownerFragment.T());
                dialog.setContentView(R.layout.dialog_confirm_delete);
                Window dialogwindow = dialog.getWindow();
                if (dialogwindow != null) {
                    // Color 0 is fully transparent, so the window paints no background of its own
                    // behind the layout.
                    dialogwindow.setBackgroundDrawable(new ColorDrawable(0));
                }
                TextView tvMsg = dialog.findViewById(R.id.tvConfirmMessage);
                Button btnCancel = dialog.findViewById(R.id.btnCancelDelete);
                Button btnConfirm = dialog.findViewById(R.id.btnConfirmDelete);
                tvMsg.setText("¿Estás seguro de que deseas eliminar a @" + usuario.getUsername() + "? Esta acción es irreversible.");
                btnCancel.setOnClickListener(new DismissClickListener(dialog, 0));
                // UserActionListener2 mode 0 is the delete path; the same class is used below with
                // mode 1 for the permanent row and mode 2 for removing a block.
                btnConfirm.setOnClickListener(new UserActionListener2(ownerFragment, usuario, dialog, 0));
                dialog.show();
                break;
            case 2:
                AdminUsersFragment f2 = this.fragment;
                User u2 = (User) obj;
                Intrinsics.checkNotNullParameter(u2, "selectedUser");
                Bundle b2 = new Bundle();
                // The reports screen gets both the uid and the display name, under keys that
                // differ from the "uid" key used in mode 0.
                b2.putString("reportedUid", u2.getUid());
                b2.putString("reportedNombre", u2.getNombre());
                a.a_2.t(f2).navigate(R.id.action_adminUsersFragment_to_userReportsFragment, b2, null);
                break;
            default:
                AdminUsersFragment fragment = this.fragment;
                User user = (User) obj;
                Intrinsics.checkNotNullParameter(user, "selectedUser");
                Dialog bloqueoDialog = new Dialog(fragment.T());
                bloqueoDialog.setContentView(R.layout.dialog_bloquear_usuario);
                Window bloqueoWindow = bloqueoDialog.getWindow();
                if (bloqueoWindow != null) {
                    bloqueoWindow.setBackgroundDrawable(new ColorDrawable(0));
                }
                // ahora is read once and shared by the blocked-state test and all four
                // BlockDurationListener rows, so they all work from the same instant.
                long ahora = System.currentTimeMillis();
                TextView tvTitulo = bloqueoDialog.findViewById(R.id.tvBloqueoTitulo);
                long hasta = user.getBloqueadoHasta();
                // A user counts as blocked when the end time is Long.MAX_VALUE or still in the
                // future: with ahora = 1000, hasta = 500 is not blocked, while hasta = 2000 or
                // Long.MAX_VALUE is.
                boolean estaBloqueado = hasta == Long.MAX_VALUE || hasta > ahora;
                tvTitulo.setText(u.o_2.d(estaBloqueado ? "Gestionar bloqueo de @" : "Bloquear a @", user.getUsername()));
                TextView row1 = bloqueoDialog.findViewById(R.id.rowBloqueo1Dia);
                TextView row3 = bloqueoDialog.findViewById(R.id.rowBloqueo3Dias);
                TextView row7 = bloqueoDialog.findViewById(R.id.rowBloqueo7Dias);
                TextView row30 = bloqueoDialog.findViewById(R.id.rowBloqueo30Dias);
                TextView rowPerm = bloqueoDialog.findViewById(R.id.rowBloqueoPermanente);
                TextView rowQuitar = bloqueoDialog.findViewById(R.id.rowQuitarBloqueo);
                TextView btnCancel2 = bloqueoDialog.findViewById(R.id.btnCancelarBloqueo);
                // The last argument, 0 to 3, tells each BlockDurationListener which row it serves.
                row1.setOnClickListener(new BlockDurationListener(ahora, fragment, user, bloqueoDialog, 0));
                row3.setOnClickListener(new BlockDurationListener(ahora, fragment, user, bloqueoDialog, 1));
                row7.setOnClickListener(new BlockDurationListener(ahora, fragment, user, bloqueoDialog, 2));
                row30.setOnClickListener(new BlockDurationListener(ahora, fragment, user, bloqueoDialog, 3));
                rowPerm.setOnClickListener(new UserActionListener2(fragment, user, bloqueoDialog, 1));
                // The remove-block row gets a listener and is made visible only for a blocked
                // user; otherwise it keeps whatever visibility the layout gives it.
                if (estaBloqueado) {
                    rowQuitar.setVisibility(View.VISIBLE);
                    rowQuitar.setOnClickListener(new UserActionListener2(fragment, user, bloqueoDialog, 2));
                }
                btnCancel2.setOnClickListener(new DismissClickListener(bloqueoDialog, 1));
                bloqueoDialog.show();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }




}

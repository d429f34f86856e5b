/*
 * Sends taps on the home menu entries to their destinations, with one listener per entry told
 * apart by the action code given at construction. Codes 0 and 5 to 9, and the default branch,
 * first test FirebaseAuth.getInstance().f. When it is null they show the fragment's auth dialog
 * with an entry-specific message instead of starting an activity or navigating. Code 1 does
 * nothing at all when f is null. Codes 2, 3 and 4 make no such test, and any value outside 0 to 9
 * runs the default branch.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.example.obbevo.FirstFragment;
import com.example.obbevo.LectorPdfListaActivity;
import com.example.obbevo.NotificacionesActivity;
import com.example.obbevo.PingActivity;
import com.example.obbevo.PlanosListaActivity;
import com.example.obbevo.PublicarProyectoActivity;
import com.example.obbevo.R;
import com.example.obbevo.VisorPlanosDwgListaActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;

import app.ui3.FirstBinding;
import kotlin.jvm.internal.Intrinsics;
import listeners.TaskListener;

// CLICK LISTENERS
public final class HomeMenuClickListener implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick and is fixed for the listener's life; for example, 10 or
     * -1 both open LectorPdfListaActivity through the default branch.
     */
    public final int action;
    public final FirstFragment fragment;

    public HomeMenuClickListener(FirstFragment firstFragment, int action) {
        this.action = action;
        this.fragment = firstFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FirstFragment this$0 = this.fragment;
                // A null f stops here: only showAuthDialog runs and no activity starts. Cases 5 to
                // 9 and the default branch repeat this test, each with its own message.
                if (FirebaseAuth.getInstance().f == null) {
                    this$0.showAuthDialog("Para usar el Visor de Planos, necesitas iniciar sesión.");
                    break;
                } else {
                    this$0.startActivity(new Intent(this$0.requireContext(), VisorPlanosDwgListaActivity.class));
                    break;
                }
            case 1:
                FirstFragment this$02 = this.fragment;
                j8.l_2 currentUser = FirebaseAuth.getInstance().f;
                if (currentUser != null) {
                    // The chain is null-checked at each step, so if continueWithTask or
                    // addOnSuccessListener returns null, no later listener is attached and the tap
                    // has no visible effect.
                    Task continueWithTask = FirebaseAuth.getInstance(a8.i.f(((k8.d_2) currentUser).c)).c(currentUser, false).continueWithTask(new a6.b_2(currentUser, 15));
                    if (continueWithTask != null) {
                        // On success, the result goes to HomeUiCallback with code 1; on failure,
                        // the fragment itself receives it through TaskListener code 29.
                        Task addOnSuccessListener = continueWithTask.addOnSuccessListener(new TaskListener(new HomeUiCallback(this$02, 1), 28));
                        if (addOnSuccessListener != null) {
                            addOnSuccessListener.addOnFailureListener(new TaskListener(this$02, 29));
                        }
                    }
                }
                break;
            case 2:
                // Opens NotificacionesActivity with no sign-in test, so guests reach it too.
                Fragment this$03 = this.fragment;
                this$03.startActivity(new Intent(this$03.requireContext(), NotificacionesActivity.class));
                break;
            case 3:
                FirstFragment this$04 = this.fragment;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                // checkNotNull throws NullPointerException if the fragment's binding is null at
                // tap time; otherwise the secondInput layout is set to GONE.
                FirstBinding settingsViews = this$04.binding;
                Intrinsics.checkNotNull(settingsViews);
                ((LinearLayout) settingsViews.secondInput).setVisibility(View.GONE);
                break;
            case 4:
                Fragment this$05 = this.fragment;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                n8.d_2 dataNode = CursoRepository.rootRef;
                // The flag is set before the tab changes, so it is already true by the time the
                // navigation view switches to navigation_proyectos.
                CursoRepository.loaded = true;
                BottomNavigationView navView = (BottomNavigationView) this$05.requireActivity().findViewById(R.id.nav_view);
                // If the hosting activity has no nav_view, only the loaded flag changes.
                if (navView != null) {
                    navView.setSelectedItemId(R.id.navigation_proyectos);
                    break;
                }
                break;
            case 5:
                FirstFragment this$06 = this.fragment;
                if (FirebaseAuth.getInstance().f == null) {
                    this$06.showAuthDialog("Para publicar un proyecto, necesitas una cuenta.");
                    break;
                } else {
                    this$06.startActivity(new Intent(this$06.requireContext(), PublicarProyectoActivity.class));
                    break;
                }
            case 6:
                FirstFragment this$07 = this.fragment;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                if (FirebaseAuth.getInstance().f == null) {
                    this$07.showAuthDialog("Para ver tu perfil y gestionar tus datos, necesitas iniciar sesión.");
                    break;
                } else {
                    // Navigates by destination action id with null arguments and null options.
                    // Like case 7, it runs only after the f test passes.
                    a.a_2.t(this$07).navigate(R.id.action_FirstFragment_to_ThirdFragment, null, null);
                    break;
                }
            case 7:
                FirstFragment this$08 = this.fragment;
                Intrinsics.checkNotNullParameter(this$08, "this$0");
                if (FirebaseAuth.getInstance().f == null) {
                    this$08.showAuthDialog("Para crear cotizaciones profesionales, necesitas una cuenta.");
                    break;
                } else {
                    a.a_2.t(this$08).navigate(R.id.cotizacionFragment, null, null);
                    break;
                }
            case 8:
                FirstFragment this$09 = this.fragment;
                if (FirebaseAuth.getInstance().f == null) {
                    this$09.showAuthDialog("Para usar el escáner de red, necesitas iniciar sesión.");
                    break;
                } else {
                    this$09.startActivity(new Intent(this$09.requireContext(), PingActivity.class));
                    break;
                }
            case 9:
                FirstFragment this$010 = this.fragment;
                if (FirebaseAuth.getInstance().f == null) {
                    this$010.showAuthDialog("Para usar el Asistente de Diseño WiFi, necesitas iniciar sesión.");
                    break;
                } else {
                    this$010.startActivity(new Intent(this$010.requireContext(), PlanosListaActivity.class));
                    break;
                }
            default:
                FirstFragment this$011 = this.fragment;
                if (FirebaseAuth.getInstance().f == null) {
                    this$011.showAuthDialog("Para usar el Lector de PDF, necesitas iniciar sesión.");
                    break;
                } else {
                    this$011.startActivity(new Intent(this$011.requireContext(), LectorPdfListaActivity.class));
                    break;
                }
        }
    }
}

/*
 * Reacts to a completed task from a registration screen. On failure it re-enables the submit
 * button and shows the error in a long toast. On success it reads the current user from the auth
 * instance, chains a follow-up task for that user, and stores the suggested username with the
 * user's id, passing a callback that carries every form field and the password. The fragment's
 * auth field must be set before completion, or the listener throws.
 */
package app.ui2;

import android.widget.Toast;

import app.ui3.RegistroBinding;
import com.example.obbevo.RegistroFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import kotlin.jvm.internal.Intrinsics;

public final class RegistrationCompleteListener implements OnCompleteListener {
    public final String $ciudad;
    public final String $email;
    public final String $empresa;
    public final String $nombre_completo;
    public final String $password;
    public final String $tel;
    public final String $usernameSugerido;
    public final RegistroFragment this$0;

    public RegistrationCompleteListener(RegistroFragment registroFragment, String usernameSugerido, String password, String nombreCompleto, String email, String tel, String empresa, String ciudad) {
        this.this$0 = registroFragment;
        this.$usernameSugerido = usernameSugerido;
        this.$password = password;
        this.$nombre_completo = nombreCompleto;
        this.$email = email;
        this.$tel = tel;
        this.$empresa = empresa;
        this.$ciudad = ciudad;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        Intrinsics.checkNotNullParameter(task, "task");
        if (!task.isSuccessful()) {
            RegistroBinding registroBinding = this.this$0.binding;
            // A null binding skips both the button reset and the toast, so the failure passes
            // silently.
            if (registroBinding != null) {
                registroBinding.submitButton.setEnabled(true);
                Exception exception = task.getException();
                // With no exception the text reads "Error: null".
                Toast.makeText(this.this$0.T(), "Error: " + (exception != null ? exception.getMessage() : null), Toast.LENGTH_LONG).show();
                return;
            }
            return;
        }
        FirebaseAuth firebaseAuth = this.this$0.auth;
        // Stays empty when there is no current user or its id is null, and saveUser then receives
        // the empty string.
        String userId = "";
        if (firebaseAuth == null) {
            // Always throws, so the following throw null is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("auth");
            throw null;
        }
        j8.l_2 user = firebaseAuth.f;
        if (user != null) {
            // Chain a follow-up task for the current user
            FirebaseAuth.getInstance(a8.i.f(((k8.d_2) user).c)).c(user, false).continueWithTask(new a6.b_2(user, 15));
        }
        // The auth field is read a second time here, so the same non-null requirement applies.
        FirebaseAuth firebaseAuth2 = this.this$0.auth;
        if (firebaseAuth2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("auth");
            throw null;
        }
        j8.l_2 user2 = firebaseAuth2.f;
        String uid;
        if (user2 != null && (uid = ((k8.d_2) user2).b.a) != null) {
            userId = uid;
        }
        UsernameStore.saveUser(this.$usernameSugerido, userId, new RegistroUsuarioCallback(userId, this.$nombre_completo, this.$usernameSugerido, this.$email, this.$tel, this.$empresa, this.$ciudad, this.this$0, this.$password));
    }
}

/*
 * Two reads share one listener type. Kind 1 passes the snapshot straight to the fragment. Any
 * other kind fills the header views from the user node, then reloads the signed-in account so the
 * follow-up listener sees fresh verification state.
 */
package app.ui2;

import com.example.obbevo.FirstFragment;
import com.example.obbevo.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.camera.ListenerAdapter;

/**
 * The home screen's live reads; kind picks which. 0: the signed-in user's node, for the greeting
 * with the first name, the avatar, and the verify-your-email notice (hidden once the account,
 * reloaded, is verified). 1: the jobs node, for the job carousel.
 */
public final class DataListener implements ValueEventListener {
    public final FirstFragment fragment;
    public final int kind;

    public DataListener(FirstFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        // Only kind 1 takes this branch and it skips the binding check; every other kind value is
        // treated as the user node.
        if (kind == 1) {
            fragment.loadJobs(snapshot);
            return;
        }
        // Without a binding there are no views to fill, so the user-node path stops before reading
        // anything.
        if (fragment.binding == null) {
            return;
        }
        String nombre = snapshot.child("nombre").getValue(String.class);
        // Trims, splits on runs of whitespace and keeps the first word, so "  Ana María López "
        // gives "Ana"; a null name gives "", and the greeting is then shown without a name.
        String primerNombre = nombre == null ? "" : nombre.trim().split("\\s+")[0];
        fragment.binding.firstInput.setText(primerNombre.isEmpty()
                ? FirstFragment.Companion.greeting() : FirstFragment.Companion.greeting() + ", " + primerNombre);
        // Both the Base64 and the URL value are passed along with the fallback drawable, so either
        // may be null.
        ObbevoHelpers.loadImage(fragment.binding.ivPerfilIcon, snapshot.child("profileImageBase64").getValue(String.class),
                snapshot.child("profileImageUrl").getValue(String.class), R.drawable.ic_user_profile, true);
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            // The reload result goes to ListenerAdapter kind 22 along with the fragment and the
            // user it was asked for; with no signed-in user nothing is reloaded.
            user.reload().addOnCompleteListener(new ListenerAdapter(22, fragment, user));
        }
    }

    @Override
    public void onCancelled(DatabaseError error) {
        // The greeting keeps its last text.
    }
}

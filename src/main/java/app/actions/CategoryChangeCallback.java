/*
 * A one-argument function that takes the picked category and copies the fragment's shown category
 * list. It replaces the entry at position and writes the whole list under the signed-in user's
 * categoriasFotosTrabajo node. categoriasMostradas is replaced before the write starts, without
 * waiting for it. Success goes to a TaskResultListener of kind 18 around ThirdFragmentCallback
 * kind 0, and failure to FotoResultListener kind 7.
 */
package app.actions;

import com.example.obbevo.ThirdFragment;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

import java.util.ArrayList;

import app.ui2.FotoResultListener;
import app.ui2.TaskResultListener;
import app.ui2.ThirdFragmentCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The category picked for a portfolio photo (kind 4): the photo at position gets it, and the
 * user's category list is saved with it ("Categoría actualizada", or the category error).
 */
public final class CategoryChangeCallback extends Lambda implements Function1 {
    public final ThirdFragment fragment;
    public final int position;
    public final int kind;

    public CategoryChangeCallback(ThirdFragment fragment, int position, int kind) {
        super(1);
        this.fragment = fragment;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object categoria) {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user == null) {
            return Unit.INSTANCE;
        }
        ArrayList<String> categorias = fragment.copyCategoriasMostradas();
        // An out-of-range position, like a missing user above, returns without touching the list,
        // the fragment or the database.
        if (position >= 0 && position < categorias.size()) {
            categorias.set(position, (String) categoria);
            fragment.categoriasMostradas = categorias;
            fragment.usuariosRef.child(user.getUid()).child("categoriasFotosTrabajo").setValue(categorias)
                    .addOnSuccessListener(new TaskResultListener(new ThirdFragmentCallback(fragment, 0), 18))
                    .addOnFailureListener(new FotoResultListener(fragment, 7));
        }
        return Unit.INSTANCE;
    }
}

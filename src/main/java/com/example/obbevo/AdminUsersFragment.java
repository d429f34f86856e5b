package com.example.obbevo;

import com.example.techub.User;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import n8.DataNode;
import n8.FirebaseDatabase;

import app.dispatch2.FragmentHost;

import s8.DiffWrapper;

import u.SuccessListener;

import app.ui2.AdminUserActionHandler;
import app.ui2.AdminUserDeleteCallback;
import app.ui2.AdminUsersCallback;
import app.ui2.SwitchingTextWatcher;
import app.ui2.UserAdapter;

/**
 * Fragment para gestionar todos los usuarios registrados en la aplicación desde el panel de administración.
 */
public final class AdminUsersFragment extends FragmentHost {
    /**
     * This same list instance is handed to UserAdapter in onViewCreated.
     */
    public final ArrayList users;

    public DiffWrapper binding;
    public final DataNode reportsRef;
    public final DataNode usersRef;
    public UserAdapter adapter;
    public AdminUsersCallback reportsListener;
    private AdminUsersCallback usersListener;

    public AdminUsersFragment() {

        DataNode usuarios = FirebaseDatabase.getInstance().child("usuarios");

        this.usersRef = usuarios;
        this.reportsRef = FirebaseDatabase.getInstance().child("reportes");
        this.users = new ArrayList();
    }

    /**
     * Guarda en la base de datos hasta cuándo queda bloqueado el usuario y cierra el diálogo.
     *
     * @param  fragment  fragment desde el que se aplica el bloqueo.
     * @param  user  usuario al que se le aplica.
     * @param  dialog  diálogo que se cierra tras lanzar el guardado.
     * @param  blockedUntil  valor que se guarda en "bloqueadoHasta".
     * @param  message  mensaje que recibe el callback cuando se guarda el valor.
     */
    public static final void applyBlockedUntil(AdminUsersFragment fragment, User user, Dialog dialog, long blockedUntil, String message) {
        // The dialog is dismissed right after the write starts, without waiting for it. Only a
        // success listener is attached, so nothing runs on failure.
        Task task = fragment.usersRef.child(user.getUid()).child("bloqueadoHasta").setValue(blockedUntil);
        AdminUserDeleteCallback callback = new AdminUserDeleteCallback(fragment, message);
        task.addOnSuccessListener(new SuccessListener(callback, 11));
        dialog.dismiss();
    }


    /** applyBlockedUntil under the name the block dialog's rows call it by. */
    public static void blockUntil(AdminUsersFragment fragment, User user, Dialog dialog, long blockedUntil, String message) {
        applyBlockedUntil(fragment, user, dialog, blockedUntil, message);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Each required child is checked in turn. id always holds the view being checked, so the
        // exception names the first one missing.
        View view = inflater.inflate(R.layout.fragment_admin_users, container, false);
        int id = R.id.etSearchUsers;
        TextInputEditText searchInput = (TextInputEditText) ViewBindings.findChildViewById(view, R.id.etSearchUsers);
        if (searchInput != null) {
            id = R.id.rvAdminUsers;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvAdminUsers);
            if (recyclerView != null) {
                id = R.id.tilSearchUsers;
                // The search layout only has to exist; it is not kept in the binding.
                if ((TextInputLayout) ViewBindings.findChildViewById(view, R.id.tilSearchUsers) != null) {
                    LinearLayout root = (LinearLayout) view;
                    this.binding = new DiffWrapper(root, searchInput, recyclerView, 26);
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void onDestroyView() {
        // The base fragment's own teardown runs before the listener and binding are released.
        super.onDestroyView();
        AdminUsersCallback listener = this.reportsListener;
        if (listener != null) {
            // Unregisters the reports listener added in onViewCreated, so it stops firing once the
            // view is gone.
            this.reportsRef.removeEventListener(listener);
        }
        this.reportsListener = null;
        if (this.usersListener != null) {
            this.usersRef.removeEventListener(this.usersListener);
        }
        this.usersListener = null;
        this.binding = null;
    }


    @Override
    public final void onViewCreated(View view) {

        // Handlers 0 to 3 are the four per-user actions handed to UserAdapter.
        AdminUserActionHandler firstHandler = new AdminUserActionHandler(this, 0);
        AdminUserActionHandler secondHandler = new AdminUserActionHandler(this, 1);
        AdminUserActionHandler thirdHandler = new AdminUserActionHandler(this, 2);
        AdminUserActionHandler fourthHandler = new AdminUserActionHandler(this, 3);
        this.adapter = new UserAdapter(this.users, firstHandler, secondHandler, thirdHandler, fourthHandler);
        // Requires binding from onCreateView; with a null binding this throws
        // NullPointerException.
        RecyclerView recyclerView = (RecyclerView) this.binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        RecyclerView adapterTarget = (RecyclerView) this.binding.recyclerView;
        adapterTarget.setAdapter(this.adapter);
        ((TextInputEditText) this.binding.searchInput).addTextChangedListener(new SwitchingTextWatcher(this, 0));
        AdminUsersCallback usersListener = this.usersListener = new AdminUsersCallback(this, 1);
        this.usersRef.addValueEventListener(usersListener);
        // Kept in a field so onDestroyView can remove it. The users listener is kept in a
        // field too.
        AdminUsersCallback listener = this.reportsListener = new AdminUsersCallback(this, 0);
        this.reportsRef.addValueEventListener(listener);
    }

}

package app.ui2;

import java.util.Locale;

/**
 * Utilidad para reservar/liberar nombres de usuario en Firebase Realtime
 * Database. Cada username se guarda en minúsculas bajo el nodo "usernames".
 */
public abstract class UsernameStore {
    public static final n8.DatabaseReference usernameNode = n8.FirebaseDatabase.getInstance().getReference("usernames");

    // Reserva el nombre con una transacción que recibe el UID del usuario.
    public static void saveUser(String username, String uid, kotlin.jvm.functions.Function1 callback) {
        // Locale.ROOT keeps the key the same on every device locale, so "Ana" and "ana" share one
        // node.
        String lowerCase = username.toLowerCase(Locale.ROOT);
        n8.m_2 userNode = usernameNode.child(lowerCase);
        s8.n0_2 handler = new s8.n0_2(uid, callback);
        v8.m_2.d(userNode.b);
        userNode.a.p(new g0.e_2(userNode, handler, 17, false));
    }

    public static void removeUsername(String username) {
        String lowerCase = username.toLowerCase(Locale.ROOT);
        // This must lowercase the same way as saveUser, or it targets a different node. Writing
        // null removes the node.
        usernameNode.child(lowerCase).setValue(null);
    }
}

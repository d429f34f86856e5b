package app.ui2;

import java.util.List;

public abstract class AdminEmails {
    public static final List allowedEmails = qb.i.l0(new String[]{"admin.uno@correo.example", "admin.dos@correo.example"});

    /**
     * Exact, case-sensitive match against the list; null is never an admin.
     */
    public static boolean isAdmin(String email) {
        return email != null && allowedEmails.contains(email);
    }
}

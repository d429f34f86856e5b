package app.ui2;

import java.util.List;

public abstract class AdminEmails {
    public static final List allowedEmails = kotlin.collections.ArraysKt.asList(new String[]{"admin.uno@correo.example", "admin.dos@correo.example"});

    /**
     * Exact, case-sensitive match against the list; null is never an admin.
     */
    public static boolean isAdmin(String email) {
        return email != null && allowedEmails.contains(email);
    }

    public static final List ALLOWED_EMAILS = allowedEmails;

    /** Whether the account may use the admin tools: the same exact match as isAdmin. */
    public static boolean isAllowed(String email) {
        return isAdmin(email);
    }
}

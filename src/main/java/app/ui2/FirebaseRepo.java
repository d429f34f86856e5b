/*
 * Holds static references that are built once when the class loads, and offers two operations on
 * them. loadContacts reads one project's contacts and reports to a callback. saveProject builds an
 * author profile from optional values and attaches it as a value listener on the projects
 * reference. currentJob is a mutable static shared by every caller.
 */
package app.ui2;

import kotlin.jvm.functions.Function2;
import com.example.obbevo.ObbevoJob;
import com.google.android.gms.tasks.Task;
import kotlin.jvm.internal.Intrinsics;

/**
 * Referencias de Firebase Realtime Database a los nodos `proyectos` y
 * `contactosProyecto`.
 */
public final class FirebaseRepo {

    public static ObbevoJob currentJob;
    public static final n8.d_2 database;
    public static final n8.d_2 projectsRef;
    public static final n8.d_2 contactsRef;

    static {
        n8.f_2 firebaseDatabase = n8.f_2.d();
        firebaseDatabase.a();
        database = new n8.d_2(firebaseDatabase.c, s8.g_2.d);
        // Both child references are children of the root reference created just above.
        projectsRef = database.j("proyectos");
        contactsRef = database.j("contactosProyecto");
    }

    /** Lee los contactos del proyecto y entrega el resultado o el error al callback. */
    public static void loadContacts(String projectId,
                                    final Function2 callback) {
        Task task = contactsRef.j(projectId).d();
        // Before registration, the success adapter is wrapped again in a CallbackAdapter, while
        // the failure adapter is registered as it is.
        AuthCallbackAdapter successListener= new AuthCallbackAdapter(callback,1);
        ErrorCallbackAdapter failureListener = new ErrorCallbackAdapter(callback,1);
        task.addOnSuccessListener(new CallbackAdapter(successListener,5))
                .addOnFailureListener(failureListener);
    }

    /** Los bits de {@code defaultsMask} marcan los parámetros omitidos, que pasan a null. */
    public static void saveProject(String id, String authorName,
                                   Integer cost, String authorCompany,
                                   String authorLogoBase64, int defaultsMask) {
        // Mask bits 2, 8, 0x10 and 0x20 blank the name, cost, company and logo in that order. For
        // example, defaultsMask 0x0A passes a null name and cost but keeps the company and logo.
        // id is never optional.
        String name = (defaultsMask & 2) != 0 ? null : authorName;
        Integer costValue = (defaultsMask & 8) != 0 ? null : cost;
        String company = (defaultsMask & 0x10) != 0 ? null : authorCompany;
        String logo = (defaultsMask & 0x20) != 0 ? null : authorLogoBase64;
        Intrinsics.checkNotNullParameter(id, "uid");
        AuthorProfileListener author = new AuthorProfileListener(id, name, company, null, logo, costValue);
        n8.d_2 ref = projectsRef;
        s8.p_2 repo = ref.a;
        n8.k_2 valueListener = new n8.k_2(ref,author);
        com.google.firebase.database.core.view.QuerySpec prioritySpec = ref.e();
        ref.a(new com.google.firebase.database.core.ValueEventRegistration(repo,valueListener,prioritySpec));
    }

}

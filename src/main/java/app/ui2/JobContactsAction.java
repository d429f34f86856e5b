/*
 * Two chained callbacks run after the user closes a job post. Kind 0 receives whether the close
 * succeeded. On success it builds a lookup from CursoRepository.rootRef with the keys
 * contactosTrabajo and the job id, attaching a new kind 1 instance, with the same context, job and
 * anchor, as both success consumer and failure listener. On failure it shows a red snackbar. Kind
 * 1 takes a list of pairs, keeps the first element of each as a uid and drops the signed-in user's
 * uid. It then either opens showHiredDialog with no profiles or requests each remaining user's
 * profile through CursoRepository.loadUsuario.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

import com.example.obbevo.ObbevoJob;
import com.google.firebase.auth.FirebaseAuth;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;
import qb.CollectionsKt;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// kind 0 handles the result of closing a job; kind 1 handles the loaded job contacts.
public final class JobContactsAction extends Lambda implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        View ancla2 = this.anchorView;
        switch (this.kind) {
            case 0:
                if (((Boolean) obj).booleanValue()) {
                    Intrinsics.checkNotNullParameter(ancla2, "ancla");
                    ObbevoJob obbevoJob = this.job;
                    String id = obbevoJob.getId();
                    // A job without an id ends here silently: no lookup runs and no message is
                    // shown.
                    if (id != null) {
                        JobContactsAction action = new JobContactsAction(this.context, obbevoJob, ancla2, 1);
                        ResultCallback consumer = new ResultCallback(action, 2);
                        n8.d_2 rootRef = CursoRepository.rootRef;
                        rootRef.j("contactosTrabajo").j(id).d().addOnSuccessListener(new CallbackAdapter(consumer, 29)).addOnFailureListener(new TaskResultListener(action, 0));
                    }
                } else {
                    ObbevoHelpers.showSnackbar(ancla2, "No se pudo cerrar. Intenta de nuevo.", ButtonTone.ROJO);
                }
                return unit;
            default:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "contactos");
                Iterable iterable = (Iterable) list;
                // The list is presized to the input's size, or to 10 when the iterable is not a
                // Collection.
                ArrayList contactos = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    Pair pair = (Pair) it.next();
                    contactos.add((String) pair.getFirst());
                }
                // Leave out the signed-in user.
                ArrayList destination = new ArrayList();
                Iterator it2 = contactos.iterator();
                while (it2.hasNext()) {
                    Object currentTech = it2.next();
                    String other = (String) currentTech;
                    // The signed-in uid is read again for every contact. When nobody is signed in
                    // it becomes "", so only a contact whose uid is "" would be dropped.
                    j8.l_2 firebaseUser = FirebaseAuth.getInstance().f;
                    String currentUid;
                    if (firebaseUser == null) {
                        currentUid = null;
                    } else {
                        currentUid = ((k8.d_2) firebaseUser).b.a;
                    }
                    if (!Intrinsics.areEqual(other, currentUid == null ? "" : currentUid)) {
                        destination.add(currentTech);
                    }
                }
                // Reached when there were no contacts or every contact was the current user. The
                // dialog then gets an empty list and shows the search-only message.
                if (destination.isEmpty()) {
                    showHiredDialog(this.context, this.job, ancla2, EmptyList.INSTANCE);
                } else {
                    ArrayList nombres = new ArrayList();
                    // nombres, terminados and destination are shared by every ProjectSaveCallback
                    // created in the loop. terminados is an IntRef, so those callbacks see one
                    // mutable count, which starts at the number of uids to look up (for example
                    // 3).
                    IntRef terminados = new IntRef();
                    terminados.element = destination.size();
                    Iterator it3 = destination.iterator();
                    while (it3.hasNext()) {
                        String uid = (String) it3.next();
                        n8.d_2 dataNode = CursoRepository.rootRef;
                        CursoRepository.loadUsuario(new ProjectSaveCallback(nombres, terminados, destination, this.context, this.job, this.anchorView), uid);
                    }
                }
                return unit;
        }
    }

    /**
     * Asks who was hired for the closed job: a button for each contact, or a search by username;
     * the one chosen is asked to confirm.
     */
    public static void showHiredDialog(Context context, ObbevoJob job, View ancla, List perfiles) {
        SheetDialog hoja = new SheetDialog(context);
        hoja.setIcon(com.example.obbevo.R.drawable.ic_nav_trabajos);
        hoja.setTitle("¿A quién contrataste?");
        // An empty perfiles list switches to the text for a post nobody wrote about. Otherwise the
        // job's title is quoted in the prompt.
        hoja.setMessage(perfiles.isEmpty()
                ? "Nadie te escribió por esta publicación. Si contrataste a alguien, búscalo por su nombre de usuario."
                : "Elige a quién contrataste para «" + job.getTitulo() + "». Tendrá que confirmarlo.");
        // Each element must be a BasicProfile. Buttons appear in list order, one per profile,
        // labelled with the name and @username.
        for (Object perfil : perfiles) {
            BasicProfile p = (BasicProfile) perfil;
            hoja.addToneButton(p.nombre + " (@" + p.username + ")", ButtonTone.CYAN, false, new ObbevoActionHandler(hoja, context, job, ancla, p, 3));
        }
        // The username search button is added in both cases, after any profile buttons, followed
        // last by the dismiss button.
        hoja.addToneButton("Buscar por nombre de usuario", ButtonTone.GRIS, true, new JobActionFunction(context, job, ancla, 2));
        SheetDialog.addDismissButton$default(hoja, "No contraté a nadie", null, 2);
        hoja.show();
    }

    public final int kind;
    public final Context context;
    public final ObbevoJob job;
    public final View anchorView;

    public JobContactsAction(Context context, ObbevoJob obbevoJob, View ancla, int i) {
        super(1);
        // kind selects the branch in invoke: 0 for the close result, and any other value for the
        // contact list.
        this.kind = i;
        this.context = context;
        this.job = obbevoJob;
        this.anchorView = ancla;
    }
}

package app.ui2;

import androidx.lifecycle.f0_2;

import com.example.obbevo.EncuestaProyecto;
import com.example.obbevo.ProyectoEnCurso;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.jvm.internal.Intrinsics;
import n8.DatabaseReference;
import n8.FirebaseDatabase;
import n8.Query;
import kotlin.Pair;
import qb.CollectionsKt;
import kotlin.collections.EmptyList;
import qb.MapsKt;

/**
 * Projects in progress between an employer and a technician, kept under "enCurso" in the
 * database, with their surveys ("encuestas") and the participants' public profiles.
 * observeUser keeps the signed-in user's projects live in cursoState.
 */
public final class CursoRepository {

    public static final n8.d_2 rootRef = n8.f_2.d().e("");
    public static final n8.d_2 db = rootRef;
    public static final n8.d_2 reference = rootRef;
    public static final n8.d_2 enCursoRef = rootRef.j("enCurso");

    /** Projects of the observed user as employer, and as technician, by id. */
    public static final Map<String, ProyectoEnCurso> rootRefMap = new LinkedHashMap<>();
    public static final Map<String, ProyectoEnCurso> enCursoMap = new LinkedHashMap<>();
    /** Both lists merged and sorted (SnapshotCallback kind 2 posts them here). */
    public static final f0_2 notifier = new f0_2();
    public static final f0_2 cursoState = notifier;
    public static final f0_2 state = notifier;
    public static final Map<String, BasicProfile> profileCache = new LinkedHashMap<>();

    /** Set when a notification asks to open the projects in progress. */
    public static boolean openInProgress;
    public static boolean loaded;

    private static String observedUid;
    private static Query employerQuery;
    private static Query technicianQuery;
    private static SnapshotCallback employerListener;
    private static SnapshotCallback technicianListener;

    private CursoRepository() {
    }

    /** Keeps uid's projects (as employer and as technician) live in cursoState. */
    public static void observeUser(String uid) {
        if (uid.equals(observedUid)) {
            return;
        }
        clearSession();
        observedUid = uid;
        employerQuery = enCursoRef.orderByChild("empleadorId").equalTo(uid);
        technicianQuery = enCursoRef.orderByChild("tecnicoId").equalTo(uid);
        employerListener = new SnapshotCallback(rootRefMap, 2);
        technicianListener = new SnapshotCallback(enCursoMap, 2);
        employerQuery.addValueEventListener(employerListener);
        technicianQuery.addValueEventListener(technicianListener);
    }

    public static void listenToUser(String uid) {
        observeUser(uid);
    }

    /** Stops observing (sign-out): the lists empty. */
    public static void clearSession() {
        if (employerQuery != null) {
            employerQuery.removeEventListener(employerListener);
            technicianQuery.removeEventListener(technicianListener);
        }
        employerQuery = technicianQuery = null;
        observedUid = null;
        rootRefMap.clear();
        enCursoMap.clear();
        notifier.i(new ArrayList<ProyectoEnCurso>());
    }

    /** Projects waiting for uid's answer: a request to the technician, a proposal or an abandonment by the other side. */
    public static int countActive(String uid, List<ProyectoEnCurso> proyectos) {
        int count = 0;
        for (ProyectoEnCurso p : proyectos) {
            String estado = p.getEstado();
            if ((estado.equals(ProyectoEnCurso.ESTADO_PENDIENTE) && uid.equals(p.getTecnicoId()))
                    || (estado.equals(ProyectoEnCurso.ESTADO_FINALIZANDO) && p.participa(uid) && !uid.equals(p.getPropuestaFinalPor()))
                    || (estado.equals(ProyectoEnCurso.ESTADO_ABANDONO) && p.participa(uid) && !uid.equals(p.getAbandonoPor())
                            && p.getAbandonoRespuesta().isEmpty())) {
                count++;
            }
        }
        return count;
    }

    /** uid's statistics as technician and as employer, from all their projects. */
    public static void loadUserCursos(String uid, Function2 callback) {
        enCursoRef.orderByChild("tecnicoId").equalTo(uid).addListenerForSingleValueEvent(new SnapshotCallback(
                (kotlin.jvm.functions.Function1<List<ProyectoEnCurso>, kotlin.Unit>) comoTecnico -> {
                    enCursoRef.orderByChild("empleadorId").equalTo(uid).addListenerForSingleValueEvent(new SnapshotCallback(
                            (kotlin.jvm.functions.Function1<List<ProyectoEnCurso>, kotlin.Unit>) comoEmpleador -> {
                                callback.invoke(estadisticas(comoTecnico, uid, true), estadisticas(comoEmpleador, uid, false));
                                return kotlin.Unit.INSTANCE;
                            }));
                    return kotlin.Unit.INSTANCE;
                }));
    }

    static EstadisticasProyectos estadisticas(Collection<ProyectoEnCurso> proyectos, String uid, boolean comoTecnico) {
        int concretados = 0, conProblema = 0, abandonos = 0, disputasPerdidas = 0, enCurso = 0;
        Set<String> personas = new HashSet<>();
        for (ProyectoEnCurso p : proyectos) {
            String estado = p.getEstado();
            if (estado.equals(ProyectoEnCurso.ESTADO_FINALIZADO)) {
                concretados++;
                personas.add(p.otraParte(uid));
                String veredicto = comoTecnico ? p.getVeredictoSobreTecnico() : p.getVeredictoSobreEmpleador();
                if (veredicto.equals("problema")) {
                    conProblema++;
                }
            } else if (estado.equals(ProyectoEnCurso.ESTADO_ABANDONO) && uid.equals(p.getAbandonoPor())) {
                abandonos++;
            } else if (estado.equals(ProyectoEnCurso.ESTADO_RESUELTO)
                    && p.getResolucion().equals(comoTecnico ? "favor_empleador" : "favor_tecnico")) {
                disputasPerdidas++;
            } else if (estado.equals(ProyectoEnCurso.ESTADO_EN_CURSO) || estado.equals(ProyectoEnCurso.ESTADO_FINALIZANDO)) {
                enCurso++;
            }
        }
        return new EstadisticasProyectos(concretados, conProblema, abandonos, disputasPerdidas, enCurso, personas.size());
    }

    /** The public profile of uid (cached); a profile that cannot be read shows as "Usuario". */
    public static void loadUsuario(Function1 callback, String uid) {
        BasicProfile cached = profileCache.get(uid);
        if (cached != null) {
            callback.invoke(cached);
            return;
        }
        app.core2.ActionLambda onProfile = new app.core2.ActionLambda(uid, callback);
        rootRef.j("usuarios").j(uid).d()
                .addOnSuccessListener(onProfile::invoke)
                .addOnFailureListener(e -> callback.invoke(new BasicProfile(uid, "Usuario", "", "")));
    }

    /** The survey that uid answered about the project, when there is one. */
    public static void loadSurvey(String projectId, String uid, Function1 callback) {
        rootRef.j("encuestas").j(projectId).j(uid).d().addOnSuccessListener(snapshot -> {
            EncuestaProyecto encuesta = snapshot.getValue(EncuestaProyecto.class);
            if (encuesta != null) {
                callback.invoke(encuesta);
            }
        });
    }

    /**
     * Writes the changes to the project; an event (a state the other side is told about) is
     * recorded with updateStatus. The callback gets whether the write succeeded.
     */
    public static void updateCurso(ProyectoEnCurso proyecto, Map updates, String evento, Function1 callback) {
        Task<Void> task = enCursoRef.j(proyecto.getId()).updateChildren(updates);
        task.addOnSuccessListener(unused -> {
            if (evento != null) {
                updateStatus(proyecto.getId(), evento);
            }
            callback.invoke(Boolean.TRUE);
        }).addOnFailureListener(e -> callback.invoke(Boolean.FALSE));
    }

    /** Records an event of the project in "eventosProyecto", where the push sender reads it. */
    public static void updateStatus(String projectId, String evento) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("proyectoId", projectId);
        event.put("evento", evento);
        event.put("ts", System.currentTimeMillis());
        rootRef.j("eventosProyecto").push().setValue(event);
    }

    /**
     * The other side answers an abandonment: accepted, it stays closed as an abandonment;
     * rejected, the project goes to dispute for an admin to resolve.
     */
    public static void respondAbandon(ProyectoEnCurso proyecto, boolean aceptar, String comentario, Function1 callback) {
        long now = System.currentTimeMillis();
        Map<String, Object> updates = new LinkedHashMap<>();
        updates.put("abandonoRespuesta", aceptar ? "aceptado" : "rechazado");
        updates.put("abandonoRespuestaTs", now);
        updates.put("abandonoRespuestaTexto", comentario);
        if (!aceptar) {
            updates.put("estado", ProyectoEnCurso.ESTADO_DISPUTA);
            updates.put("disputaTs", now);
        }
        updateCurso(proyecto, updates, aceptar ? "abandono_aceptado" : ProyectoEnCurso.ESTADO_DISPUTA, callback);
    }

    /** Projects in dispute, live; the pair lets the caller remove the listener. */
    public static kotlin.Pair<Query, SnapshotCallback> observeDisputas(Function1 callback) {
        Query query = enCursoRef.orderByChild("estado").equalTo(ProyectoEnCurso.ESTADO_DISPUTA);
        SnapshotCallback listener = new SnapshotCallback(callback);
        query.addValueEventListener(listener);
        return new kotlin.Pair<>(query, listener);
    }

    public static pb.g_2 observeDisputes(Function1 callback) {
        kotlin.Pair<Query, SnapshotCallback> pair = observeDisputas(callback);
        return new pb.g_2(pair.getFirst(), pair.getSecond());
    }

    /**
     * One of several checks answered: the first true answers the callback with true; when all
     * have answered false, it gets false.
     */
    public static void resolveOnce(BooleanRef resolved, Function1 callback, IntRef remaining, boolean value) {
        if (resolved.element) {
            return;
        }
        if (value) {
            resolved.element = true;
            callback.invoke(Boolean.TRUE);
            return;
        }
        remaining.element--;
        if (remaining.element <= 0) {
            resolved.element = true;
            callback.invoke(Boolean.FALSE);
        }
    }
}

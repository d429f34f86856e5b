package app.ui2;

import com.example.obbevo.ProyectoEnCurso;
import com.google.android.gms.tasks.Task;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.IntRef;
import dc.Intrinsics;
import failure.ProjectQueryFailureHandler;
import fallback.UserFetchFailureHandler;
import fetch.FetchResultHandler;
import lc.StringsKt;
import n8.DatabaseReference;
import n8.FirebaseDatabase;
import n8.Query;
import kotlin.Pair;
import qb.CollectionsKt;
import kotlin.collections.EmptyList;
import qb.MapsKt;
import query.ProjectQueryHandler;
import s8.Path;
import sync.UpdateResultHandler;

/**
 * The only member is a static field initialised to null. Nothing in this class assigns it.
 */
public final class CursoRepository {

    public final static DataReferenceHolder unused = null;
}

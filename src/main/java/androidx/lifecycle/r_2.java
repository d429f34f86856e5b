/*
 * Packs fourteen coroutine lambda bodies into one SuspendLambda, with the index a choosing the
 * body. The bodies cover observer registration, preference update and migration checks, an
 * interruptible blocking call, project and PDF file work, content-resolver name lookups, a device
 * list update and asset copying. A caller builds an instance with its captured values. invoke then
 * calls create, which makes a fresh copy bound to the new receiver and completion, and runs
 * invokeSuspend on that copy once. Each body first passes the incoming result to nd.l_2.V. Only
 * case 4 calls a suspending function, and any throwable escapes unchanged through rethrow.
 */
package androidx.lifecycle;

import android.content.Context;
import android.database.Cursor;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;

import com.example.obbevo.Camaras3dActivity;
import com.example.obbevo.LectorPdfListaActivity;
import com.example.obbevo.VisorDiagramasActivity;
import com.example.obbevo.VisorPlanosDwgListaActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CancellationException;

import app.ui2.ActivityUtils;
import app.ui2.NetworkHost;
import app.ui2.PageItem;
import app.ui2.PaperBackground;
import app.ui2.PdfDocument2;
import app.ui2.PingViewModel;
import app.ui2.PlanoProyecto;
import app.ui2.SortComparator;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class r_2 extends SuspendLambda implements Function2<Object, Object, Object> {
    // Index of the lambda body this instance runs.
    public final int a;
    /**
     * For cases 0–4, 8 and 9, create sets this to the receiver of the call. For cases 5, 6, 7 and
     * 10–13 it is the first captured value, given to the four-argument constructor.
     */
    public Object b;
    /**
     * The one value each case captures: the lifecycle scope, callback, comparison value, key set,
     * block, id, URI, background, view model, path or list. It is final, so create must pass it to
     * every new instance.
     */
    public final Object c;

    /**
     * Used by the two-capture cases, which fill b here because their receiver is never stored.
     */
    public r_2(Object obj, Object obj2, Continuation step, int i) {
        super(2, step);
        this.a = i;
        this.b = obj;
        this.c = obj2;
    }

    /**
     * Used by the single-capture cases; b stays null until create assigns the receiver.
     */
    public r_2(Object obj, Continuation step, int i) {
        super(2, step);
        this.a = i;
        this.c = obj;
    }

    /**
     * Builds the copy for one call. Single-capture cases cast c back to its type and store result
     * in b. Two-capture cases ignore result and reuse b and c. Each cast must match what the first
     * instance was built with, or a ClassCastException is thrown.
     */
    @Override
    public final Continuation create(Object result, Continuation create) {
        switch (this.a) {
            case 0:
                r_2 task = new r_2((LifecycleCoroutineScopeImpl) this.c, create, 0);
                task.b = result;
                return task;
            case 1:
                r_2 task2 = new r_2((Function1) this.c, create, 1);
                task2.b = result;
                return task2;
            case 2:
                r_2 task3 = new r_2((f2.v0_2) this.c, create, 2);
                task3.b = result;
                return task3;
            case 3:
                r_2 task4 = new r_2((Set) this.c, create, 3);
                task4.b = result;
                return task4;
            case 4:
                r_2 task5 = new r_2((kotlin.jvm.functions.Function0) this.c, create, 4);
                task5.b = result;
                return task5;
            case 5:
                return new r_2((Camaras3dActivity) this.b, (String) this.c, create, 5);
            case 6:
                return new r_2((LectorPdfListaActivity) this.b, (Uri) this.c, create, 6);
            case 7:
                return new r_2((LectorPdfListaActivity) this.b, (PaperBackground) this.c, create, 7);
            case 8:
                r_2 task6 = new r_2((PingViewModel) this.c, create, 8);
                task6.b = result;
                return task6;
            case 9:
                r_2 task7 = new r_2((String) this.c, create, 9);
                task7.b = result;
                return task7;
            case 10:
                return new r_2((VisorDiagramasActivity) this.b, (String) this.c, create, 10);
            case 11:
                return new r_2((File) this.b, (String) this.c, create, 11);
            case 12:
                return new r_2((File) this.b, (List) this.c, create, 12);
            // Any index outside 0–12 is treated as case 13.
            default:
                return new r_2((VisorPlanosDwgListaActivity) this.b, (Uri) this.c, create, 13);
        }
    }

    /**
     * Casts the receiver to the type its case expects, then creates and runs a fresh instance.
     * Cases 0, 1, 8, 9, 11 and 12 discard the body's result and return Unit. The rest return
     * whatever invokeSuspend gives: a Boolean, string, file, document, or the suspension marker
     * from case 4.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                r_2 task = (r_2) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            case 1:
                r_2 task2 = (r_2) create((androidx.datastore.preferences.core.MutablePreferences) obj, (Continuation) obj2);
                Unit unit2 = Unit.INSTANCE;
                task2.invokeSuspend(unit2);
                return unit2;
            case 2:
                return ((r_2) create((f2.v0_2) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((r_2) create((androidx.datastore.preferences.core.MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((r_2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((r_2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                return ((r_2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((r_2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                r_2 task3 = (r_2) create((NetworkHost) obj, (Continuation) obj2);
                Unit unit3 = Unit.INSTANCE;
                task3.invokeSuspend(unit3);
                return unit3;
            case 9:
                r_2 task4 = (r_2) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit4 = Unit.INSTANCE;
                task4.invokeSuspend(unit4);
                return unit4;
            case 10:
                return ((r_2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 11:
                r_2 task5 = (r_2) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit5 = Unit.INSTANCE;
                task5.invokeSuspend(unit5);
                return unit5;
            case 12:
                r_2 task6 = (r_2) create((CoroutineScope) obj, (Continuation) obj2);
                Unit unit6 = Unit.INSTANCE;
                task6.invokeSuspend(unit6);
                return unit6;
            default:
                return ((r_2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Every branch runs inside this try, so anything thrown, checked exceptions included,
        // reaches rethrow unchanged.
        try {
            int i = this.a;
            // z is the default false answer for cases 2 and 3. str stays null in case 6 unless a
            // display name is read.
            boolean z = false;
            String str = null;
            Unit unit = Unit.INSTANCE;
            Object obj2 = this.c;
            switch (i) {
                case 0:
                    CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
                    nd.l_2.V(obj);
                    CoroutineScope coroutineScope = (CoroutineScope) this.b;
                    LifecycleCoroutineScopeImpl lifecycleCoroutineScopeImpl = (LifecycleCoroutineScopeImpl) obj2;
                    Lifecycle lifecycle = lifecycleCoroutineScopeImpl.getLifecycle$lifecycle_common();
                    // A state of INITIALIZED or above means not yet destroyed, so the scope
                    // observes the lifecycle. Otherwise the receiver scope's own context goes to
                    // nc.g0_2.g with a null cause, and the impl is never added.
                    if (lifecycle.getCurrentState().compareTo(Lifecycle.State.INITIALIZED) >= 0) {
                        lifecycle.addObserver(lifecycleCoroutineScopeImpl);
                    } else {
                        nc.g0_2.g(coroutineScope.getCoroutineContext(), null);
                    }
                    return unit;
                // Case 1 hands the mutable preferences receiver to the captured one-argument
                // callback and returns Unit.
                case 1:
                    CoroutineSingletons suspendState2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    nd.l_2.V(obj);
                    ((Function1) obj2).invoke((androidx.datastore.preferences.core.MutablePreferences) this.b);
                    return unit;
                case 2:
                    CoroutineSingletons suspendState3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    nd.l_2.V(obj);
                    f2.v0_2 candidate = (f2.v0_2) this.b;
                    // True only when the receiver is an f2.d_2 whose field a does not exceed the
                    // captured value's a. With captured a=5, a receiver with a=3 gives true and
                    // one with a=6 gives false.
                    if ((candidate instanceof f2.d_2) && candidate.a <= ((f2.v0_2) obj2).a) {
                        z = true;
                    }
                    return Boolean.valueOf(z);
                case 3:
                    CoroutineSingletons suspendState4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    nd.l_2.V(obj);
                    // Collects the name of every key currently stored, so the captured set can be
                    // matched by name.
                    Set keySet = ((androidx.datastore.preferences.core.MutablePreferences) this.b).asMap().keySet();
                    ArrayList arrayList = new ArrayList(qb.j.q0(keySet, 10));
                    Iterator iterator = keySet.iterator();
                    while (iterator.hasNext()) {
                        arrayList.add(((androidx.datastore.preferences.core.Preferences.Key) iterator.next()).getName());
                    }
                    Set set = (Set) obj2;
                    // The MIGRATE_ALL_KEYS sentinel is matched by reference and always gives true.
                    // An empty set gives false. Otherwise the scan returns true at the first name
                    // not among the stored keys. With stored keys {a, b}, the set {a, c} gives
                    // true and {a, b} gives false.
                    if (set != androidx.datastore.preferences.SharedPreferencesMigrationKt.getMIGRATE_ALL_KEYS()) {
                        if (set == null || !set.isEmpty()) {
                            Iterator it = set.iterator();
                            // The do-while keeps going while each name is present. Running out of
                            // names returns false; breaking on a missing name falls through to set
                            // true.
                            do {
                                if (!it.hasNext()) {
                                    return Boolean.valueOf(z);
                                }
                            } while (arrayList.contains((String) it.next()));
                            z = true;
                        }
                    } else {
                        z = true;
                    }
                    return Boolean.valueOf(z);
                case 4:
                    CoroutineSingletons suspendState5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    nd.l_2.V(obj);
                    // runInterruptible in the caller's own context: the block runs here, and a
                    // cancellation interrupts it.
                    return kotlinx.coroutines.InterruptibleKt.runInterruptible(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                            (kotlin.jvm.functions.Function0) obj2, this);
                case 5:
                    CoroutineSingletons suspendState6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    nd.l_2.V(obj);
                    // Case 5 loads every saved project and returns the JSON text of the first one
                    // whose planoId equals the captured id. It returns null when none matches or
                    // any Exception is thrown.
                    try {
                        Context applicationContext = ((Camaras3dActivity) this.b).getApplicationContext();
                        Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                        Iterable loadPlanos = (Iterable) editor.ProjectStorage.loadAll(applicationContext);
                        String str2 = (String) obj2;
                        Iterator it2 = loadPlanos.iterator();
                        Object next;
                        // When the iterator runs out, next is set to null before the break, so the
                        // null check below is what signals no match.
                        do {
                            if (!it2.hasNext()) {
                                next = null;
                                break;
                            }
                            next = it2.next();
                        } while (!((PlanoProyecto) next).planoId.equals(str2));
                        PlanoProyecto planoProyecto = (PlanoProyecto) next;
                        if (planoProyecto != null) {
                            return editor.ProjectStorage.toJson(planoProyecto).toString();
                        }
                        return null;
                    } catch (Exception unused) {
                        return null;
                    }
                // Case 6 reads the captured URI's display name and strips one trailing .pdf, so
                // report.pdf becomes report. It returns null on a null cursor, a missing column,
                // an empty result or any Exception.
                case 6:
                    CoroutineSingletons suspendState7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    nd.l_2.V(obj);
                    LectorPdfListaActivity lectorPdfListaActivity = (LectorPdfListaActivity) this.b;
                    try {
                        Cursor query = lectorPdfListaActivity.getContentResolver().query((Uri) obj2, null, null, null, null);
                        if (query == null) {
                            return null;
                        }
                        try {
                            int columnIndex = query.getColumnIndex("_display_name");
                            if (columnIndex >= 0 && query.moveToFirst()) {
                                String string = query.getString(columnIndex);
                                if (string != null) {
                                    str = StringsKt.removeSuffix(string, ".pdf");
                                }
                            }
                        } catch (Throwable th) {
                            // On a read failure, the cursor and the throwable go to e0.o_2.f
                            // before the rethrow, which the outer catch turns into null if it is
                            // an Exception.
                            e0.o_2.f(query, th);
                            throw th;
                        }
                        query.close();
                        return str;
                    } catch (Exception unused2) {
                        return null;
                    }
                // Case 7 writes a blank one-page PDF, named by a random UUID, under
                // filesDir/lector_pdf. It saves a thumbnail and a PdfDocument2 record titled "Nota
                // sin título", opens the file with the captured background on page 0, and returns
                // the record.
                case 7:
                    CoroutineSingletons suspendState8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    nd.l_2.V(obj);
                    LectorPdfListaActivity lectorPdfListaActivity2 = (LectorPdfListaActivity) this.b;
                    String uuid = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                    File file = new File(lectorPdfListaActivity2.getFilesDir(), "lector_pdf");
                    // mkdirs returns false when the folder already exists; the result is ignored.
                    file.mkdirs();
                    File file2 = new File(file, uuid.concat(".pdf"));
                    PdfDocument pdfDocument = new PdfDocument();
                    // 612 by 792 points is US Letter, 8.5 by 11 inches at 72 points per inch. This
                    // is page number 1.
                    PdfDocument.Page startPage = pdfDocument.startPage(new PdfDocument.PageInfo.Builder(612, 792, 1).create());
                    // -1 is the ARGB int 0xFFFFFFFF, opaque white, so the page is painted white.
                    startPage.getCanvas().drawColor(-1);
                    pdfDocument.finishPage(startPage);
                    // After the write, the stream goes to e0.o_2.f with null; if the write fails,
                    // it goes there with the throwable, which is then rethrown.
                    FileOutputStream fileOutputStream = new FileOutputStream(file2);
                    try {
                        pdfDocument.writeTo(fileOutputStream);
                    } catch (Throwable th) {
                        e0.o_2.f(fileOutputStream, th);
                        throw th;
                    }
                    e0.o_2.f(fileOutputStream, null);
                    pdfDocument.close();
                    // The thumbnail is taken from the written file, so this step must come after
                    // the PDF is on disk.
                    String saveThumbnail = ActivityUtils.saveThumbnail(file2, file, uuid);
                    String absolutePath = file2.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                    // Both timestamps read the clock separately, so they can differ by a
                    // millisecond.
                    PdfDocument2 pdfDocument2 = new PdfDocument2(uuid, "Nota sin título", absolutePath, System.currentTimeMillis(), System.currentTimeMillis(), saveThumbnail, false, 0L);
                    ActivityUtils.savePdfDocument(lectorPdfListaActivity2, pdfDocument2);
                    PaperBackground paperBackground = (PaperBackground) obj2;
                    // The page list starts with one default page item. The background map ties the
                    // captured background to page index 0, and the same qb.r_2.a map fills both
                    // remaining map arguments.
                    ArrayList mutableList = qb.i.m0(new PageItem[]{ActivityUtils.defaultPageItem()});
                    Map mapOf = qb.w_2.A0(new Pair(0, paperBackground));
                    java.util.Map emptyValue = qb.r_2.a;
                    ActivityUtils.openPdf(lectorPdfListaActivity2, absolutePath, mutableList, emptyValue, emptyValue, mapOf, false);
                    return pdfDocument2;
                // Case 8 replaces the view model's device list with one built from the current
                // list and the received host. It retries until compareAndSet finds the state
                // unchanged since it was read, so concurrent updates are not lost.
                case 8:
                    CoroutineSingletons suspendState9 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    nd.l_2.V(obj);
                    NetworkHost networkHost = (NetworkHost) this.b;
                    kotlinx.coroutines.flow.MutableStateFlow devicesState = ((PingViewModel) obj2).devicesState;
                    Object value;
                    List sortedWith;
                    do {
                        value = devicesState.getValue();
                        // The new list comes from qb.h_2.V0 on the current value and the host,
                        // then goes with a SortComparator(13) to qb.h_2.Z0.
                        ArrayList arrayList2 = qb.h_2.V0((Collection) value, networkHost);
                        sortedWith = qb.h_2.Z0(new SortComparator(13), arrayList2);
                        kotlinx.coroutines.internal.Symbol marker = rc.c_2.b;
                        // A null current value is swapped for the rc.c_2.b symbol before the
                        // compare.
                        if (value == null) {
                            value = marker;
                        }
                    } while (!devicesState.compareAndSet(value, sortedWith));
                    return unit;
                // Case 9 deletes the file at the captured path and returns Unit. A false result
                // from delete is ignored, and a thrown exception goes to nd.l_2.r.
                case 9:
                    CoroutineSingletons suspendState10 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    nd.l_2.V(obj);
                    try {
                        new File((String) obj2).delete();
                    } catch (Throwable th) {
                        nd.l_2.r(th);
                    }
                    return unit;
                // Case 10 returns a file in the cache dir named after the captured asset. It
                // copies from assets only when that file does not yet exist, so later calls reuse
                // the cached copy.
                case 10:
                    CoroutineSingletons suspendState11 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    nd.l_2.V(obj);
                    VisorDiagramasActivity visorDiagramasActivity = (VisorDiagramasActivity) this.b;
                    File file3 = new File(visorDiagramasActivity.getCacheDir(), (String) obj2);
                    // Existence is the only check made; an existing file is returned whatever its
                    // contents.
                    if (!file3.exists()) {
                        InputStream open = visorDiagramasActivity.getAssets().open((String) obj2);
                        try {
                            FileOutputStream fileOutputStream2 = new FileOutputStream(file3);
                            try {
                                Intrinsics.checkNotNull(open);
                                // The asset stream and the new output file are passed to ch.g_2.g.
                                ch.g_2.g(open, fileOutputStream2);
                            } catch (Throwable th) {
                                e0.o_2.f(fileOutputStream2, th);
                                throw th;
                            }
                            // The output is closed before the input. On failure, each stream goes
                            // with the throwable to e0.o_2.f before the rethrow.
                            fileOutputStream2.close();
                        } catch (Throwable th) {
                            e0.o_2.f(open, th);
                            throw th;
                        }
                        open.close();
                    }
                    return file3;
                // Case 11 passes the lines ActivityUtils.readFileLines returns for the path of b
                // to writeFileLines with the captured path.
                case 11:
                    CoroutineSingletons suspendState12 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    nd.l_2.V(obj);
                    String absolutePath2 = ((File) this.b).getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath2, "getAbsolutePath(...)");
                    ArrayList readFileLines = ActivityUtils.readFileLines(absolutePath2);
                    ActivityUtils.writeFileLines((String) obj2, readFileLines);
                    return unit;
                // Case 12 writes the captured list to the path of the file in b.
                case 12:
                    CoroutineSingletons suspendState13 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    nd.l_2.V(obj);
                    String absolutePath3 = ((File) this.b).getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath3, "getAbsolutePath(...)");
                    ActivityUtils.writeFileLines(absolutePath3, (List) obj2);
                    return unit;
                // Case 13, and any other index, returns the captured URI's display name with no
                // extension stripped. It returns null on a null cursor, a missing column, an empty
                // cursor or any Exception.
                default:
                    CoroutineSingletons suspendState14 = CoroutineSingletons.COROUTINE_SUSPENDED;
                    nd.l_2.V(obj);
                    VisorPlanosDwgListaActivity visorPlanosDwgListaActivity = (VisorPlanosDwgListaActivity) this.b;
                    int i4 = VisorPlanosDwgListaActivity.defaultSort;
                    // getClass() throws a NullPointerException here if the activity is null.
                    visorPlanosDwgListaActivity.getClass();
                    try {
                        Cursor query2 = visorPlanosDwgListaActivity.getContentResolver().query((Uri) obj2, null, null, null, null);
                        if (query2 == null) {
                            return null;
                        }
                        String displayName;
                        try {
                            int columnIndex2 = query2.getColumnIndex("_display_name");
                            displayName = columnIndex2 >= 0 && query2.moveToFirst() ? query2.getString(columnIndex2) : null;
                        } catch (Throwable th) {
                            e0.o_2.f(query2, th);
                            throw th;
                        }
                        query2.close();
                        return displayName;
                    } catch (Exception unused3) {
                        return null;
                    }
            }
        } catch (Throwable th2) {
            // rethrow never returns, so this throw only satisfies Java's flow rules.
            throw rethrow(th2);
        }
    }

    // Rethrows any throwable unchanged, bypassing checked-exception rules.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original object is thrown as is.
        throw (T) thrown;
    }
}

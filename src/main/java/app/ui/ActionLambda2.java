/*
 * Packs many unrelated one-argument callbacks into a single Function1 class: the constructor
 * stores a branch number and a captured object, and invoke switches on that number to decide how
 * to cast both the captured object and the argument. The branches cover navigation entries,
 * kotlinx.serialization descriptor building, ktor client and engine completion handlers, OkHttp
 * cleanup, back-press handling, saved-project matching and import, radio-button reactions and
 * view-model updates. Both fields are final, so each instance keeps one branch for life. The
 * captured object's type must therefore suit the branch chosen at construction, and a mismatch
 * shows up only when invoke runs. Branches that only act return Unit; the others return a String,
 * Boolean or new object.
 */
package app.ui;


import android.view.View;
import android.content.Context;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import bd.t1_2;

import com.example.obbevo.BrowserActivity;
import com.example.obbevo.CalcBalanceCargasActivity;
import com.example.obbevo.CalcResistenciasActivity;
import com.example.obbevo.CalcVideoActivity;
import com.example.obbevo.R;

import app.ui2.ExpressionEvaluator;
import app.ui2.JobContactsAction;
import app.ui2.PageOrganizerAdapter;
import app.ui2.PingViewModel;
import app.ui2.SavedBalanceProject;
import app.ui2.SavedProject;
import app.ui2.SavedQuote;

import app.ui3.BrowserBinding;
import app.ui3.CalculatorViews;
import app.ui3.CalcVideoBinding;

import app.core2.c0_2;
import app.core2.j0_2;
import app.core2.m0_2;



import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.text.StringsKt;


/**
 * Single-argument function whose behaviour is selected by {@code lambdaId};
 * {@code target} holds the value the function works on.
 */
public final class ActionLambda2 extends Lambda implements Function1 {
    /**
     * Selects the branch invoke runs; ids 0 to 28 each have their own case, and any other value
     * falls through to the default, which treats target as a PingViewModel.
     */
    public final int lambdaId;
    /**
     * Object captured at construction; each branch casts it to the type that branch expects, so
     * pairing it with the wrong lambdaId fails with ClassCastException only when invoke runs.
     */
    public final Object target;

    public ActionLambda2(Object obj, int i) {
        // Arity 1 tells the Kotlin Lambda base that this function takes exactly one argument.
        super(1);
        this.lambdaId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch casts obj itself, so the argument type is fixed by the branch, not by the
        // Function1 signature.
        switch (this.lambdaId) {
            case 0:
                androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) obj;
                // A null entry is rejected with an exception before a new l_2 is built from target
                // and the entry.
                Intrinsics.checkNotNullParameter(entry, "entry");
                return new l_2((g_2) this.target, entry);
            case 1:
                // The argument must be a non-null String; it is appended to the target ArrayList
                // and Unit is returned.
                Intrinsics.checkNotNullParameter((String) obj, "it");
                ((ArrayList) this.target).add(((String) obj).toString());
                return Unit.INSTANCE;
            case 2:
                int intValue = ((Number) obj).intValue();
                PluginGeneratedSerialDescriptor descriptor = (PluginGeneratedSerialDescriptor) this.target;
                // Builds a label for the element at the given index, e.g. an element named "id"
                // whose descriptor has serial name "kotlin.Int" gives "id: kotlin.Int".
                return descriptor.getElementName(intValue) + ": " + descriptor.getElementDescriptor(intValue).getSerialName();
            case 3:
                kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder buildClassSerialDescriptor = (kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(buildClassSerialDescriptor, "$this$buildClassSerialDescriptor");
                // target holds the three element serializers.
                final kotlin.Triple triple = (kotlin.Triple) this.target;
                // Passes the builder, a fixed element name and the matching serializer's
                // descriptor to zc.a_2.a, once each for first, second and third.
                zc.a_2.a(buildClassSerialDescriptor, "first", ((kotlinx.serialization.KSerializer) triple.getFirst()).getDescriptor());
                zc.a_2.a(buildClassSerialDescriptor, "second", ((kotlinx.serialization.KSerializer) triple.getSecond()).getDescriptor());
                zc.a_2.a(buildClassSerialDescriptor, "third", ((kotlinx.serialization.KSerializer) triple.getThird()).getDescriptor());
                return Unit.INSTANCE;
            case 4:
                Throwable th = (Throwable) obj;
                final c0_2 streamSession = (c0_2) this.target;
                // A non-null cause is wrapped in m0_2 and handed to A.N; the lazy j0_2 is then
                // closed only if it was already created, since calling getValue on an
                // uninitialized Lazy would build an object just to close it.
                Lazy lazyValue = streamSession.C;
                if (th != null) {
                    streamSession.A.N(new m0_2(th));
                }
                if (lazyValue.isInitialized()) {
                    ((j0_2) lazyValue.getValue()).close();
                }
                return Unit.INSTANCE;
            case 5:
                Throwable th2 = (Throwable) obj;
                // Only a non-null throwable resumes target's b, with the value nd.l_2.r builds
                // from it; a null argument leaves b untouched.
                if (th2 != null) {
                    ((io.ktor.utils.io.jvm.javaio.b_2) this.target).b.resumeWith(nd.l_2.r(th2));
                }
                return Unit.INSTANCE;
            // Sets target's D flag to true whatever the argument is.
            case 6:
                ((k4.e_2) this.target).D = true;
                return Unit.INSTANCE;
            case 7:
                final la.e_2 scope = (la.e_2) obj;
                Intrinsics.checkNotNullParameter(scope, "scope");
                // Looks up the installed-plugins attributes in scope.A, passing la.f_2.a along
                // with the key.
                final eb.f_2 attributes = (eb.f_2) scope.A.a(io.ktor.client.plugins.HttpClientPluginKt.getPLUGIN_INSTALLED_LIST(), la.f_2.a);
                LinkedHashMap configurations = scope.C.b;
                final ra.r_2 clientFeature = (ra.r_2) this.target;
                // The feature's configuration block is found by the feature's key; checkNotNull
                // throws when nothing was registered under that key.
                Object config = configurations.get(clientFeature.getKey());
                Intrinsics.checkNotNull(config);
                // a builds a result from the configuration block, b is called with that result and
                // the scope, and only after that is the result stored under the feature's key in
                // attributes.
                Object prepare = clientFeature.a((Function1) config);
                clientFeature.b(prepare, scope);
                attributes.e(clientFeature.getKey(), prepare);
                return Unit.INSTANCE;
            case 8:
                kotlin.ranges.IntRange range = (kotlin.ranges.IntRange) obj;
                Intrinsics.checkNotNullParameter(range, "it");
                // Returns the characters covered by the inclusive range, e.g. target "abcdef" with
                // range 1..3 gives "bcd".
                return StringsKt.substring((CharSequence) this.target, range);
            // A null argument leaves the engine untouched.
            case 9:
                // A failed client job cancels the client's engine.
                if (((Throwable) obj) != null) {
                    kotlinx.coroutines.CoroutineScopeKt.cancel(((io.ktor.client.HttpClient) this.target).getEngine(), null);
                }
                return Unit.INSTANCE;
            case 10:
                Throwable th3 = (Throwable) obj;
                // Runs whatever the argument is; the dispatcher is closed when it supports closing
                // and left alone otherwise.
                CoroutineDispatcher dispatcher = ((io.ktor.client.engine.HttpClientEngine) this.target).getDispatcher();
                // Any exception thrown while closing is caught and ignored, so this branch returns
                // Unit in every case.
                try {
                    // A dispatcher that is both ExecutorCoroutineDispatcher and Closeable is closed once, through the
                    // ExecutorCoroutineDispatcher branch.
                    if (dispatcher instanceof ExecutorCoroutineDispatcher) {
                        ((ExecutorCoroutineDispatcher) dispatcher).close();
                    } else if (dispatcher instanceof Closeable) {
                        ((Closeable) dispatcher).close();
                    }
                    return Unit.INSTANCE;
                } catch (Throwable unused) {
                    return Unit.INSTANCE;
                }
            case 11:
                Throwable th4 = (Throwable) obj;
                // The throwable argument is ignored; a null body is skipped, otherwise the body is
                // closed.
                okhttp3.ResponseBody closeable = (okhttp3.ResponseBody) this.target;
                if (closeable != null) {
                    closeable.close();
                }
                return Unit.INSTANCE;
            case 12:
                Throwable th5 = (Throwable) obj;
                // ktor's OkHttp engine: a cancelled request cancels its OkHttp call.
                ((okhttp3.Call) this.target).cancel();
                return Unit.INSTANCE;
            case 13:
                Object collection13 = this.target;
                // Compares by identity, so an element that is the collection itself prints "(this
                // Collection)" instead of recursing; e.g. a list holding "a" and itself renders
                // "a" and "(this Collection)". Other elements, null included, go through
                // String.valueOf.
                return obj == ((kotlin.collections.AbstractCollection) collection13) ? "(this Collection)" : String.valueOf(obj);
            case 14:
                Throwable th6 = (Throwable) obj;
                final kotlinx.coroutines.CompletableJob callJob = (kotlinx.coroutines.CompletableJob) this.target;
                // A failure cancels the call job with a CancellationException whose message is
                // "Engine failed" and whose cause is the failure, so the original error stays
                // reachable; a null argument completes the call job normally instead. Both paths
                // log at trace level first.
                if (th6 != null) {
                    io.ktor.util.logging.KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.engine.HttpClientEngine").trace("Cancelling request because engine Job failed with error: " + th6);
                    CancellationException cancellationException = new CancellationException("Engine failed");
                    cancellationException.initCause(th6);
                    callJob.cancel(cancellationException);
                } else {
                    io.ktor.util.logging.KtorSimpleLoggerJvmKt.KtorSimpleLogger("io.ktor.client.engine.HttpClientEngine").trace("Cancelling request because engine Job completed");
                    callJob.complete();
                }
                return Unit.INSTANCE;
            case 15:
                // Cancels the target job with no cause, whether or not a throwable was passed.
                Throwable th7 = (Throwable) obj;
                ((Job) this.target).cancel(null);
                return Unit.INSTANCE;
            case 16:
                kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder buildSerialDescriptor = (kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(buildSerialDescriptor, "$this$buildSerialDescriptor");
                final kotlinx.serialization.PolymorphicSerializer polymorphicHolder = (kotlinx.serialization.PolymorphicSerializer) this.target;
                // Adds "type" described by t1_2.b, then "value" described by a descriptor named
                // after the base class, e.g. base class Shape gives
                // "kotlinx.serialization.Polymorphic<Shape>", built by h6.a_2.d with zc.j.h and an
                // empty descriptor array.
                zc.a_2.a(buildSerialDescriptor, "type", t1_2.b);
                zc.a_2.a(buildSerialDescriptor, "value", h6.a_2.d("kotlinx.serialization.Polymorphic<" + polymorphicHolder.getBaseClass().getSimpleName() + ">", zc.j.h, new kotlinx.serialization.descriptors.SerialDescriptor[0]));
                return Unit.INSTANCE;
            case 17:
                String key = (String) obj;
                Intrinsics.checkNotNullParameter(key, "key");
                final androidx.navigation.NavDeepLink deepLink = (androidx.navigation.NavDeepLink) this.target;
                // Returns true only when key is none of the deep link's path, query or fragment
                // arguments. For example, a key found only in the fragment gives false.
                return !deepLink.getArgumentsNames$navigation_common_release().contains(key);
            case 18:
                OnBackPressedCallback addCallback = (OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(addCallback, "$this$addCallback");
                final BrowserActivity browserActivity = (BrowserActivity) this.target;
                // Reading binding before it is set throws UninitializedPropertyAccessException;
                // the field is checked again at each read.
                BrowserBinding browserBinding = browserActivity.binding;
                if (browserBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // With web history, the WebView goes back one page and the callback stays enabled
                // for the next press.
                if (((WebView) browserBinding.webView).canGoBack()) {
                    BrowserBinding browserBinding2 = browserActivity.binding;
                    if (browserBinding2 != null) {
                        ((WebView) browserBinding2.webView).goBack();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    // Disabling this callback first matters: onBackPressed dispatches to enabled
                    // callbacks, so otherwise this same callback could be chosen again instead of
                    // an earlier one or the default back behaviour.
                    addCallback.setEnabled(false);
                    browserActivity.getOnBackPressedDispatcher().onBackPressed();
                }
                return Unit.INSTANCE;
            case 19:
                Intrinsics.checkNotNullParameter((SavedBalanceProject) obj, "it");
                String str = ((SavedBalanceProject) this.target).projectName;
                String str2 = ((SavedBalanceProject) obj).projectName;
                // Match test: true only when both project name and board name equal target's,
                // ignoring case, e.g. "Casa"/"T1" matches "CASA"/"t1" but not "Casa"/"T2".
                return Boolean.valueOf(StringsKt.equals(str2, str, true) && StringsKt.equals(((SavedBalanceProject) obj).boardName, ((SavedBalanceProject) this.target).boardName, true));
            case 20:
                n8.a_2 dataSnapshot = (n8.a_2) obj;
                final CalcBalanceCargasActivity calcBalanceCargasActivity = (CalcBalanceCargasActivity) this.target;
                // The snapshot value is read as a String; a null value means nothing is imported.
                String str3 = (String) dataSnapshot.e(String.class);
                if (str3 != null) {
                    try {
                        // Each JSON object becomes a SavedBalanceProject through projectFromJson;
                        // any exception from parsing, conversion or saving lands in the empty
                        // catch below, and because saving comes last, a parse failure stores
                        // nothing.
                        JSONArray jSONArray = new JSONArray(str3);
                        kotlin.ranges.IntProgression until = nd.d_2.Q(0, jSONArray.length());
                        ArrayList arrayList2 = new ArrayList(qb.j.q0(until, 10));
                        kotlin.collections.IntIterator it = until.iterator();
                        while (it.hasNext()) {
                            JSONObject jSONObject = jSONArray.getJSONObject(it.nextInt());
                            Intrinsics.checkNotNullExpressionValue(jSONObject, "getJSONObject(...)");
                            arrayList2.add(CalcBalanceCargasActivity.projectFromJson(jSONObject));
                        }
                        // Starts from the stored projects, so imports are merged into them rather
                        // than replacing them.
                        ArrayList mutableList = qb.h_2.h1((Collection) calcBalanceCargasActivity.loadProjects());
                        int size = arrayList2.size();
                        boolean changed = false;
                        int index = 0;
                        // Adds every imported project whose name and board are not already stored.
                        nextImported:
                        while (index < size) {
                            // E.g. stored "Casa"/"T1", imported "casa"/"t1" then "Casa"/"T2": the
                            // first is skipped and the second appended. Appended projects join
                            // mutableList, so a second copy inside the same import is skipped too.
                            final SavedBalanceProject savedBalanceProject = (SavedBalanceProject) arrayList2.get(index);
                            index++;
                            if (!mutableList.isEmpty()) {
                                int existingSize = mutableList.size();
                                int existingIndex = 0;
                                while (existingIndex < existingSize) {
                                    final SavedBalanceProject savedBalanceProject2 = (SavedBalanceProject) mutableList.get(existingIndex);
                                    existingIndex++;
                                    if (StringsKt.equals(savedBalanceProject2.projectName, savedBalanceProject.projectName, true)
                                            && StringsKt.equals(savedBalanceProject2.boardName, savedBalanceProject.boardName, true)) {
                                        continue nextImported;
                                    }
                                }
                            }
                            mutableList.add(savedBalanceProject);
                            changed = true;
                        }
                        // Saves only when at least one project was appended, so an import made
                        // only of duplicates writes nothing.
                        if (changed) {
                            calcBalanceCargasActivity.saveProjects(mutableList);
                        }
                    } catch (Exception unused2) {
                    }
                }
                return Unit.INSTANCE;
            case 21:
                int intValue2 = ((Number) obj).intValue();
                final CalcResistenciasActivity calcResistenciasActivity = (CalcResistenciasActivity) this.target;
                CalculatorViews calculatorViews = calcResistenciasActivity.binding;
                if (calculatorViews == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // fiveBands is true only when the checked id is buttonD's id; any other id clears
                // it.
                calcResistenciasActivity.fiveBands = intValue2 == calculatorViews.buttonD.getId();
                CalculatorViews calculatorViews2 = calcResistenciasActivity.binding;
                if (calculatorViews2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // layoutT is shown only in five-band mode and is GONE otherwise, so it takes no
                // space; updateColorPreviews runs after fiveBands is set.
                calculatorViews2.layoutT.setVisibility(calcResistenciasActivity.fiveBands ? View.VISIBLE : View.GONE);
                calcResistenciasActivity.updateColorPreviews();
                return Unit.INSTANCE;
            case 22:
                int intValue3 = ((Number) obj).intValue();
                final CalcVideoActivity calcVideoActivity = (CalcVideoActivity) this.target;
                CalcVideoBinding videoBinding = calcVideoActivity.binding;
                if (videoBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // h265Panel is visible only while btnCompH265Plus is the checked id; updateResult
                // runs after the visibility change.
                videoBinding.h265Panel.setVisibility(intValue3 == R.id.btnCompH265Plus ? View.VISIBLE : View.GONE);
                calcVideoActivity.updateResult();
                return Unit.INSTANCE;
            case 23:
                // Only a false argument calls target's a with the evaluator from
                // ExpressionEvaluator.getEvaluator() and a new ga.b_2(false); true does nothing.
                if (!((Boolean) obj).booleanValue()) {
                    ((ga.e_2) this.target).a(ExpressionEvaluator.getEvaluator(), new ga.b_2(false));
                }
                return Unit.INSTANCE;
            case 24:
                Intrinsics.checkNotNullParameter((SavedQuote) obj, "it");
                // Match test by quote id; Intrinsics.areEqual treats two null ids as equal.
                return Boolean.valueOf(Intrinsics.areEqual(((SavedQuote) obj).quoteId, ((SavedQuote) this.target).quoteId));
            case 25:
                Intrinsics.checkNotNullParameter((SavedProject) obj, "it");
                String str4 = ((SavedProject) obj).title;
                String str5 = ((SavedProject) this.target).title;
                // Match test by title ignoring case, e.g. "Obra" matches "OBRA"; two null titles
                // also match.
                return Boolean.valueOf(StringsKt.equals(str4, str5, true));
            case 26:
                if (!((Boolean) obj).booleanValue()) {
                    // The toast appears only when the save reports false.
                    Toast.makeText((Context) this.target, "No se pudo guardar. Intenta de nuevo.", Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            case 27:
                // The Void argument is ignored; target is invoked with TRUE every time.
                Void r3 = (Void) obj;
                ((JobContactsAction) this.target).invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 28:
                // Index test against the adapter's page count, e.g. with 3 pages, 2 gives true and
                // 3 gives false.
                return Boolean.valueOf(((Number) obj).intValue() < ((PageOrganizerAdapter) this.target).pages.size());
            default:
                // Reached for any lambdaId outside 0 to 28; the non-null list becomes the flow's
                // new value.
                final List lista = (List) obj;
                Intrinsics.checkNotNullParameter(lista, "lista");
                MutableStateFlow messageChannel = ((PingViewModel) this.target).camsState;
                // getClass throws NullPointerException if camsState is null, before anything is
                // published.
                messageChannel.getClass();
                messageChannel.setValue(lista);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes lambdaId to 9, so invoke takes the engine-cancel branch; config is accepted but not
     * stored.
     */
    public ActionLambda2(io.ktor.client.HttpClient client, io.ktor.client.HttpClientConfig config) {
        super(1);
        this.lambdaId = 9;
        this.target = client;
    }
}

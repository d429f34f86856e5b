/*
 * Each instance pairs a kind in a with two untyped inputs, b and c. invoke casts these and its one
 * argument to whatever the chosen case needs, so a wrong pairing only fails when the callback
 * fires. Several cases chain further work by wrapping the same inputs in listeners, and case 21
 * builds an ActionLambda of kind 22 to report its save. The database cases read named children of
 * a snapshot and pass what they build to a function in c. The UI cases touch views, toasts and
 * dialogs, so they belong on the main thread. Every case returns Unit except 4 and 12.
 */
package app.core2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import widgets.ReportBinding;
import app.ui2.ActionClickListener;
import app.ui2.BasicProfile;
import app.ui2.ColorPalette;
import app.ui2.CursoRepository;
import app.ui2.DetectorCategory;
import app.ui2.DetectorSpacing;
import app.ui2.DetectorType;
import app.ui2.DiagramCache;
import app.ui2.DiagramCategory;
import app.ui2.MixedListAdapter;
import app.ui2.ErrorReporter;
import app.ui2.FotoResultListener;
import app.ui2.NumericInputFilter;
import app.ui2.PdfDiagram;
import app.ui2.ProjectCreatedCallback;
import app.ui2.RegistroCancelListener;
import app.ui2.Trazo;
import app.ui2.TaskResultListener;
import app.ui2.WelcomeEmail;
import app.ui3.BrowserBinding;
import u3.HashUtils;

import com.example.obbevo.DiagramasActivity;
import com.example.obbevo.DisputasAdminActivity;
import com.example.obbevo.LoginFragment;
import com.example.obbevo.PlanoEditorActivity;
import com.example.obbevo.PublicarProyectoActivity;
import com.example.obbevo.R;
import com.example.obbevo.RegistroFragment;
import com.example.obbevo.ThirdFragment;
import com.example.techub.User;
import com.example.obbevo.VisorDiagramasActivity;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;
import kotlin.text.StringsKt;

/** Merged single-argument callbacks; {@code a} selects which one {@link #invoke} runs. */
public final class ActionLambda extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke. The two-argument constructors fix it at 15, 7 or 16; every
     * other kind comes from the three-argument constructor.
     */
    public final int a;

    /**
     * The case's main input: a listener, activity, fragment, view, uid or navigation object
     * depending on kind. Only case 1 checks it for null.
     */
    public final Object b;

    /**
     * The case's second input, such as a queue, controller, callback, dialog or view. Case 22
     * reads it as a nullable Integer edit index.
     */
    public final Object c;

    /**
     * target and extra must have the types the chosen case casts them to, or invoke throws
     * ClassCastException.
     */
    public ActionLambda(int kind, Object target, Object extra) {
        super(1);
        this.a = kind;
        this.b = target;
        this.c = extra;
    }

    @Override
    public final Object invoke(Object p0) {
        int kind = this.a;
        Object extra = this.c;
        Object target = this.b;
        // Unit is returned by every case except 4, which yields an entry or null, and 12, which
        // yields a Boolean.
        Unit unit = Unit.INSTANCE;
        // Any kind without its own case, including negative values, runs the default slider
        // branch.
        switch (kind) {
            case 0: {
                // DataStore's actor completion (the real datastore-core runs its own): target is
                // onComplete, extra the message queue whose elements are the queued updates'
                // acknowledgements. Reports the cause, closes the queue, then fails every update
                // still queued.
                Throwable cause = (Throwable) p0;
                ((Function1) target).invoke(cause);
                kotlinx.coroutines.channels.Channel channel = (kotlinx.coroutines.channels.Channel) extra;
                // Closing first stops further sends, so the drain loop below works through a fixed
                // set of queued messages.
                channel.close(cause);
                Object message;
                do {
                    try {
                        // Once the channel, closed with a cause, is empty, poll rethrows that
                        // cause. The catch treats this as the end of the queue.
                        message = channel.poll();
                    } catch (Throwable closed) {
                        message = null;
                    }
                    // Messages that are not a CompletableDeferred are removed and dropped. A null
                    // cause is replaced by a CancellationException carrying its own message.
                    if (message instanceof kotlinx.coroutines.CompletableDeferred) {
                        ((kotlinx.coroutines.CompletableDeferred) message)
                                .completeExceptionally(cause == null
                                ? new CancellationException("DataStore scope was cancelled before updateData could complete")
                                : cause);
                    }
                } while (message != null);
                return unit;
            }
            case 1: {
                Function1 first = (Function1) target;
                // target is optional and may be null. extra always runs and must not be null.
                if (first != null) {
                    first.invoke(p0);
                }
                ((Function1) extra).invoke(p0);
                return unit;
            }
            case 3: {
                androidx.navigation.NavOptionsBuilder options = (androidx.navigation.NavOptionsBuilder) p0;
                androidx.navigation.NavController controller = (androidx.navigation.NavController) extra;
                // Deep links open without animation.
                options.anim(anim -> {
                    // Only enter and exit are set to 0, so the pop animations keep whatever values
                    // the options already had.
                    anim.setEnter(0);
                    anim.setExit(0);
                    return unit;
                });
                androidx.navigation.NavDestination destination = (androidx.navigation.NavDestination) target;
                // A graph that the current destination's parent is not part of pops up to the
                // start destination and restores its state.
                if (destination instanceof androidx.navigation.NavGraph) {
                    androidx.navigation.NavDestination current = controller.getCurrentDestination();
                    // With no current destination the parent is null, which no hierarchy element
                    // equals, so popUpTo is always applied in that case.
                    Object currentParent = current != null ? current.getParent() : null;
                    // The walk covers destination and each of its parents in turn. Meeting the
                    // current destination's parent returns early, leaving only the animation
                    // changes.
                    Iterator iterator = androidx.navigation.NavDestination.Companion.getHierarchy(destination).iterator();
                    while (iterator.hasNext()) {
                        if (Intrinsics.areEqual(iterator.next(), currentParent)) {
                            return unit;
                        }
                    }
                    // The popUpTo builder sets nothing, so inclusive and saveState keep their
                    // defaults, while setRestoreState asks for any saved state to come back.
                    options.popUpTo(androidx.navigation.NavGraph.Companion.findStartDestination(controller.getGraph()).getId(),
                            popUpTo -> unit);
                    options.setRestoreState(true);
                }
                return unit;
            }
            case 4: {
                androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) p0;
                androidx.navigation.Navigator navigator = (androidx.navigation.Navigator) target;
                androidx.navigation.NavDestination destination = entry.getDestination();
                // Returns null when the navigator yields no destination, the same entry when it
                // returns an equal one, else a new entry with the arguments and their defaults.
                androidx.navigation.NavDestination navigated = navigator.navigate(destination, entry.getArguments(),
                        (androidx.navigation.NavOptions) extra, null);
                if (navigated == null) {
                    return null;
                }
                // equals is used, not identity, so an equal but distinct destination still returns
                // the original entry with its arguments.
                if (navigated.equals(destination)) {
                    return entry;
                }
                // The new entry gets no context, the CREATED state, a fresh random UUID as its id,
                // and the navigated destination's defaults merged into the old arguments.
                return androidx.navigation.NavBackStackEntry.Companion.create(null, navigated,
                        navigated.addInDefaultArgs(entry.getArguments()), androidx.lifecycle.Lifecycle.State.CREATED, null,
                        java.util.UUID.randomUUID().toString(), null);
            }
            case 5: {
                DiagramCategory category = (DiagramCategory) p0;
                // target serves both as the Context and as the source of the new DiagramasActivity
                // intent, so it must be a DiagramasActivity.
                Context context = (DiagramasActivity) target;
                // extra is the source id, and the category name travels as a second extra.
                context.startActivity(new Intent(context, DiagramasActivity.class)
                        .putExtra("fuente_id", (String) extra).putExtra("categoria_nombre", category.name));
                return unit;
            }
            case 6: {
                List list = (List) p0;
                MixedListAdapter adapter = ((DisputasAdminActivity) target).adapter;
                // The list is replaced before d() is called. The empty-state view in extra shows
                // only when the list is empty.
                adapter.items = list;
                // The adapter now holds the very list passed in, and notifyDataSetChanged redraws
                // every row rather than only the changed ones.
                adapter.notifyDataSetChanged();
                ((View) extra).setVisibility(!list.isEmpty() ? View.GONE : View.VISIBLE);
                return unit;
            }
            case 7: {
                n8.a_2 snapshot = (n8.a_2) p0;
                try {
                    // The whole parse is inside the try. Any exception discards every category
                    // parsed so far, and neither the cache nor the callback is touched.
                    g1.n0_2 children = snapshot.c();
                    ArrayList categories = new ArrayList<>();
                    Iterator childIterator = (Iterator) children.b;
                    while (childIterator.hasNext()) {
                        a9.u_2 child = (a9.u_2) childIterator.next();
                        n8.d_2 childRef = ((n8.a_2) children.c).b.j(child.a.a);
                        a9.w_2 childNode = a9.q_2.d(child.b).a;
                        // Each child is read for nombre. Only when that is present are the entries
                        // under its diagramas child read, each for id, titulo and html in that
                        // order.
                        childRef.j("nombre");
                        // A category without a string nombre is skipped entirely.
                        String nombre = (String) w8.b_2.b(a9.q_2.d(childNode.B(new s8.g_2("nombre"))).a.getValue(),
                                String.class);
                        DiagramCategory category;
                        if (nombre == null) {
                            category = null;
                        } else {
                            n8.d_2 diagramsRef = childRef.j("diagramas");
                            a9.w_2 diagramsNode = childNode.B(new s8.g_2("diagramas"));
                            g1.n0_2 diagramChildren = new n8.a_2(diagramsRef, a9.q_2.d(diagramsNode)).c();
                            ArrayList diagrams = new ArrayList<>();
                            Iterator diagramIterator = (Iterator) diagramChildren.b;
                            while (diagramIterator.hasNext()) {
                                a9.u_2 diagramEntry = (a9.u_2) diagramIterator.next();
                                n8.d_2 diagramRef = ((n8.a_2) diagramChildren.c).b.j(diagramEntry.a.a);
                                a9.w_2 diagramNode = a9.q_2.d(diagramEntry.b).a;
                                diagramRef.j("id");
                                String id = (String) w8.b_2.b(a9.q_2.d(diagramNode.B(new s8.g_2("id"))).a.getValue(),
                                        String.class);
                                PdfDiagram diagram;
                                // A diagram needs both id and titulo. A missing html becomes an
                                // empty string.
                                if (id != null) {
                                    diagramRef.j("titulo");
                                    String titulo = (String) w8.b_2.b(
                                            a9.q_2.d(diagramNode.B(new s8.g_2("titulo"))).a.getValue(), String.class);
                                    if (titulo != null) {
                                        diagramRef.j("html");
                                        String html = (String) w8.b_2.b(
                                                a9.q_2.d(diagramNode.B(new s8.g_2("html"))).a.getValue(), String.class);
                                        if (html == null) {
                                            html = "";
                                        }
                                        diagram = new PdfDiagram(titulo, id, true, html);
                                    } else {
                                        diagram = null;
                                    }
                                } else {
                                    diagram = null;
                                }
                                if (diagram != null) {
                                    diagrams.add(diagram);
                                }
                            }
                            // A category left with no valid diagrams is dropped.
                            if (diagrams.isEmpty()) {
                                category = null;
                            } else {
                                // Every category gets the same folder icon. For example, a nombre
                                // with two valid diagrams and one lacking titulo becomes a
                                // category of two.
                                category = new DiagramCategory(R.drawable.ic_carpeta_minimal, nombre, diagrams);
                            }
                        }
                        if (category != null) {
                            categories.add(category);
                        }
                    }
                    // The cache is saved and the callback runs only when at least one category
                    // parsed, so an empty snapshot keeps the previous cache.
                    if (!categories.isEmpty()) {
                        // target is the Context for the cache, and extra then receives the same
                        // list that was cached.
                        DiagramCache.save((DiagramasActivity) target, categories);
                        ((Function1) extra).invoke(categories);
                    }
                } catch (Exception e) {
                    // malformed data leaves the current categories in place
                }
                return unit;
            }
            // The argument is ignored: target, a two-argument function, always gets true and the
            // string from extra.
            case 8: {
                ((kotlin.jvm.functions.Function2) target).invoke(Boolean.TRUE, (String) extra);
                return unit;
            }
            case 9: {
                // The welcome email and the log call come before the login-complete callback.
                WelcomeEmail.sendWelcomeEmail((User) target);
                ErrorReporter.logAsync("/aviso-registro", new JSONObject());
                ((LoginFragment) extra).onLoginComplete();
                return unit;
            }
            case 10: {
                // The argument is unboxed, so a null in place of a Boolean throws
                // NullPointerException.
                boolean sent = (Boolean) p0;
                LoginFragment fragment = (LoginFragment) target;
                // On success the toast is long and the dialog in extra is dismissed. On failure
                // the dialog stays open for a retry.
                if (sent) {
                    Toast.makeText(fragment.T(), "Reporte enviado, gracias por avisarnos", Toast.LENGTH_LONG).show();
                    ((a7.r_2) extra).dismiss();
                } else {
                    Toast.makeText(fragment.T(), "No se pudo enviar el reporte, intenta de nuevo", Toast.LENGTH_SHORT).show();
                }
                return unit;
            }
            case 11: {
                List list = (List) p0;
                String uid = null;
                // A signed-out user counts as 0 pending, which hides the view.
                j8.l_2 user = FirebaseAuth.getInstance().f;
                if (user != null) {
                    uid = ((k8.d_2) user).b.a;
                }
                // pending ends as 0 or the active count. The view in target shows for any positive
                // value, for example 2, and hides at 0 or below, while the text is set in both
                // cases.
                int pending;
                if (uid == null) {
                    pending = 0;
                } else {
                    // A count of 1 uses the singular text. Any other count, such as 3, goes
                    // through formatCount with the plural suffix.
                    pending = CursoRepository.countActive(uid, list);
                }
                ((View) target).setVisibility(pending <= 0 ? View.GONE : View.VISIBLE);
                ((TextView) extra)
                        .setText(pending == 1 ? "1 proyecto espera tu respuesta"
                        : HashUtils.formatCount(pending, " proyectos esperan tu respuesta"));
                return unit;
            }
            case 12: {
                // target is compared by identity, so an equal but distinct Trazo still passes,
                // while contains uses equals.
                Trazo element = (Trazo) p0;
                // True for members of the extra list other than target itself.
                return element != (Trazo) target && ((ArrayList) extra).contains(element);
            }
            case 13: {
                // Any Number is accepted and widened to double before it goes to coverageRadius
                // together with the detector.
                double value = ((Number) p0).doubleValue();
                PlanoEditorActivity activity = (PlanoEditorActivity) target;
                DetectorType detector = (DetectorType) extra;
                // Any category other than CALOR is labelled "Humo".
                activity.startCoverageCalculation(DetectorSpacing.coverageRadius(detector, value),
                        detector.category == DetectorCategory.CALOR ? "Calor" : "Humo", detector.exampleBrandModel);
                return unit;
            }
            case 14: {
                // The same projectId is the record whose status is updated and the id given to the
                // callback, with true for success.
                String projectId = (String) target;
                // The status is set to "creado" before the callback reports success. The callback
                // does not wait for that update.
                CursoRepository.updateStatus(projectId, "creado");
                ((ProjectCreatedCallback) extra).invoke(Boolean.TRUE, projectId);
                return unit;
            }
            case 15: {
                n8.a_2 snapshot = (n8.a_2) p0;
                Function1 callback = (Function1) target;
                g1.n0_2 children = snapshot.c();
                ArrayList keys = new ArrayList<>();
                Iterator childIterator = (Iterator) children.b;
                while (childIterator.hasNext()) {
                    a9.u_2 child = (a9.u_2) childIterator.next();
                    n8.d_2 childRef = ((n8.a_2) children.c).b.j(child.a.a);
                    // Children for which k() returns null are skipped, so remaining counts only
                    // the keys kept, not every child.
                    String key = childRef.k();
                    if (key != null) {
                        keys.add(key);
                    }
                }
                // With no child keys the callback gets false at once. Otherwise a shared counter
                // starting at the key count and a shared flag go to every listener.
                if (keys.isEmpty()) {
                    callback.invoke(Boolean.FALSE);
                } else {
                    kotlin.jvm.internal.Ref.IntRef remaining = new kotlin.jvm.internal.Ref.IntRef();
                    // For example, three keys start remaining at 3 and launch three reads, one per
                    // key.
                    remaining.element = keys.size();
                    kotlin.jvm.internal.Ref.BooleanRef finished = new kotlin.jvm.internal.Ref.BooleanRef();
                    String uid = (String) extra;
                    int size = keys.size();
                    int i = 0;
                    while (i < size) {
                        Object next = keys.get(i);
                        i++;
                        String contactKey = (String) next;
                        // One task per contact key, at contactosTrabajo/key/uid.
                        Task task = CursoRepository.rootRef.j("contactosTrabajo").j(contactKey).j(uid).d();
                        // Every key's listeners receive the same callback, finished flag and
                        // remaining counter objects, not copies. That is why the counter and flag
                        // are Ref holders shared across all the tasks.
                        app.ui.BindAction onDone = new app.ui.BindAction(callback, finished, remaining, 15);
                        task.addOnSuccessListener(new TaskResultListener(onDone, 5))
                                .addOnFailureListener(new d0.f0_2(callback, finished, remaining));
                    }
                }
                return unit;
            }
            case 16: {
                n8.a_2 snapshot = (n8.a_2) p0;
                String uid = (String) target;
                String nombre = (String) snapshot.a("nombre").e(String.class);
                if (nombre == null) {
                    nombre = "";
                }
                // A missing or blank nombre shows as "Usuario". username and the thumbnail default
                // to empty strings.
                String displayName = StringsKt.isBlank(nombre) ? "Usuario" : nombre;
                String rawUsername = (String) snapshot.a("username").e(String.class);
                String username = rawUsername == null ? "" : rawUsername;
                String rawThumb = (String) snapshot.a("profileThumbBase64").e(String.class);
                String thumb = rawThumb != null ? rawThumb : "";
                // For example, a blank nombre with no username gives a profile showing "Usuario"
                // with an empty username and an empty thumbnail.
                BasicProfile profile = new BasicProfile(uid, displayName, username, thumb);
                // The profile is cached before the callback, so lookups made inside the callback
                // already find it.
                CursoRepository.profileCache.put(uid, profile);
                ((Function1) extra).invoke(profile);
                return unit;
            }
            case 17: {
                // target is re-enabled whatever the message says, and extra serves as the toast's
                // context.
                String mensaje = (String) p0;
                ((TextView) target).setEnabled(true);
                Toast.makeText((PublicarProyectoActivity) extra, mensaje, Toast.LENGTH_LONG).show();
                return unit;
            }
            case 18: {
                n8.a_2 snapshot = (n8.a_2) p0;
                RegistroFragment fragment = (RegistroFragment) extra;
                // When b() is true, bloqueadoHasta is read for this uid. Otherwise the
                // registration form opens.
                if (snapshot.b()) {
                    String uid = (String) target;
                    app.http.DispatchLambda onResult = new app.http.DispatchLambda(fragment, 10);
                    // The path read is usuarios, then uid, then bloqueadoHasta. Success and
                    // failure both end in the same DispatchLambda of kind 10 for the fragment.
                    Task task = n8.f_2.d().e("usuarios").j(uid).j("bloqueadoHasta").d();
                    app.ui2.AuthCallbackAdapter onSnapshot = new app.ui2.AuthCallbackAdapter(onResult, 0);
                    task.addOnSuccessListener(new listeners.SuccessListenerAdapter(onSnapshot, 13))
                            .addOnFailureListener(new app.ui2.ErrorCallbackAdapter(onResult, 0));
                } else {
                    // The dialog uses the bottom-sheet dialog theme, with the scroll view root of
                    // ReportBinding as its content. setCancelable lets back or an outside tap
                    // cancel it, which reaches RegistroCancelListener.
                    a7.r_2 dialog = new a7.r_2(fragment.T(),
                            R.style.Theme_MaterialComponents_DayNight_BottomSheetDialog);
                    ReportBinding binding = ReportBinding.inflate(fragment.o());
                    dialog.setContentView((NestedScrollView) binding.root);
                    dialog.setCancelable(true);
                    // setFilters replaces any filters the layout set, so each field keeps only the
                    // two filters given here.
                    TextView nameInput = (TextInputEditText) binding.nombreInput;
                    // The name is capped at 40 characters and the phone at 15, each with its own
                    // NumericInputFilter mode.
                    nameInput.setFilters(new InputFilter[]{new NumericInputFilter(0), new InputFilter.LengthFilter(40)});
                    ((TextInputEditText) binding.telefonoInput)
                            .setFilters(new InputFilter[]{new NumericInputFilter(1), new InputFilter.LengthFilter(15)});
                    FirebaseAuth auth = fragment.auth;
                    j8.l_2 user = auth.f;
                    // Prefilled from the signed-in user. Stays empty when no user is signed in.
                    nameInput.setText(user != null ? ((k8.d_2) user).b.c : null);
                    // Flag shared by the continue and cancel listeners.
                    kotlin.jvm.internal.Ref.BooleanRef submitted = new kotlin.jvm.internal.Ref.BooleanRef();
                    ((TextView) binding.actionButton)
                            .setOnClickListener(new ActionClickListener(binding, fragment, submitted, dialog, 5));
                    dialog.setOnCancelListener(new RegistroCancelListener(submitted, fragment, 1));
                    dialog.show();
                }
                return unit;
            }
            case 19: {
                Object[] args = new Object[1];
                int color = ((Number) p0).intValue();
                kotlin.jvm.internal.Ref.ObjectRef hex = (kotlin.jvm.internal.Ref.ObjectRef) target;
                // The mask drops the alpha byte, and %06X zero-pads. For example, 0xFF3366CC
                // becomes "#3366CC", and 0xFF0000FF becomes "#0000FF".
                args[0] = color & 0xffffff;
                hex.element = "#".concat(String.format("%06X", Arrays.copyOf(args, 1)));
                // hex is a shared ObjectRef, so its new string is visible to the caller and to
                // showColor alike. extra is cast to BrowserBinding for that call.
                ColorPalette.showColor((BrowserBinding) extra, hex);
                return unit;
            }
            case 20: {
                // Like case 10, a null argument throws when unboxed.
                boolean sent = (Boolean) p0;
                ThirdFragment fragment = (ThirdFragment) target;
                // This works as case 10 does, but for ThirdFragment. showToast gets 1 on success
                // and 0 on failure, the values of Toast.LENGTH_LONG and LENGTH_SHORT used there,
                // and extra is dismissed only on success.
                if (sent) {
                    HashUtils.showToast(fragment, "Reporte enviado, gracias por avisarnos", 1);
                    ((h.f_2) extra).dismiss();
                } else {
                    HashUtils.showToast(fragment, "No se pudo enviar el reporte, intenta de nuevo", 0);
                }
                return unit;
            }
            case 21: {
                String categoria = (String) p0;
                ThirdFragment fragment = (ThirdFragment) target;
                Uri uri = (Uri) extra;
                FirebaseAuth auth = fragment.auth;
                j8.l_2 user = auth.f;
                // With no signed-in user, or a null uid, nothing is written and no toast is shown,
                // and pendingRating keeps its value.
                if (user != null) {
                    String uid = ((k8.d_2) user).b.a;
                    if (uid != null) {
                        Integer editIndex = fragment.pendingRating;
                        // Edit mode is cleared before any check, so a rejected or failed attempt
                        // does not leave it set.
                        fragment.pendingRating = null;
                        // The 6-photo limit applies only to adding. Replacing a photo is still
                        // allowed at 6.
                        if (editIndex == null && fragment.categorias.size() >= 6) {
                            HashUtils.showToast(fragment,
                                    "Ya tienes el m\u00e1ximo de 6 fotos \u2014 elimina alguna para agregar otra.",
                                    1);
                        } else {
                            // A null result means the image could not be processed, and nothing is
                            // written.
                            byte[] bytes = fragment.loadScaledImageBytes(uri, 640, 75);
                            if (bytes == null) {
                                HashUtils.showToast(fragment, "Error al procesar la foto", 0);
                            } else {
                                // Flag 2 is NO_WRAP, so the stored string has no line breaks.
                                String encoded = Base64.encodeToString(bytes, 2);
                                ArrayList photos;
                                if (editIndex != null) {
                                    // In edit mode, editIndex must be a valid index of both photos
                                    // and categories, or ArrayList.set throws
                                    // IndexOutOfBoundsException.
                                    photos = qb.h_2.h1((Collection) fragment.categorias);
                                    int index = editIndex;
                                    photos.set(index, encoded);
                                } else {
                                    photos = qb.h_2.V0((Collection) fragment.categorias, encoded);
                                }
                                ArrayList categories;
                                if (editIndex != null) {
                                    // Categories are kept parallel to photos: a replace sets the
                                    // same index, and an add appends to both.
                                    categories = fragment.copyCategoriasMostradas();
                                    // For example, replacing photo 2 sets index 2 in both lists,
                                    // while an add appends one item to each list.
                                    categories.set(editIndex, categoria);
                                } else {
                                    categories = fragment.copyCategoriasMostradas();
                                    categories.add(categoria);
                                }
                                // Both lists are written in one update, so photos and categories
                                // stay aligned.
                                Task task = ((n8.d_2) fragment.usuariosRef).j(uid)
                                        .n(qb.w_2.B0(new Pair("fotosTrabajoBase64", photos),
                                        new Pair("categoriasFotosTrabajo", categories)));
                                // editIndex is passed on so the success toast can tell a replace
                                // from an add.
                                ActionLambda onSaved = new ActionLambda(22, fragment, editIndex);
                                task.addOnSuccessListener(new TaskResultListener(onSaved, 19))
                                        .addOnFailureListener(new FotoResultListener(fragment, 5));
                            }
                        }
                    }
                }
                return unit;
            }
            case 22: {
                ThirdFragment fragment = (ThirdFragment) target;
                // The toast shows only while binding is still non-null.
                if (fragment._binding != null) {
                    // extra is the edit index from case 21, so any non-null value, 0 included,
                    // reads as a replacement.
                    HashUtils.showToast(fragment, (Integer) extra != null ? "Foto actualizada" : "Foto agregada a tu portafolio",
                            0);
                }
                return unit;
            }
            default: {
                int value = ((Number) p0).intValue();
                // The slider value is offset by 10, so 0 gives size 10 and 6 gives 16.
                VisorDiagramasActivity.setTextSizeFromSlider((VisorDiagramasActivity) target, (s8.n0_2) extra, value + 10);
                return unit;
            }
        }
    }

    /**
     * Fixes kind 15: target is the callback, extra the uid.
     */
    public ActionLambda(Function1 callback, String uid) {
        super(1);
        this.a = 15;
        this.b = callback;
        this.c = uid;
    }

    /**
     * Fixes kind 7: target is the activity, extra the loaded-categories callback.
     */
    public ActionLambda(DiagramasActivity activity, Function1 onLoaded) {
        super(1);
        this.a = 7;
        this.b = activity;
        this.c = onLoaded;
    }

    /**
     * Fixes kind 16: target is the uid, extra the profile callback.
     */
    public ActionLambda(String uid, Function1 onProfile) {
        super(1);
        this.a = 16;
        this.b = uid;
        this.c = onProfile;
    }
}

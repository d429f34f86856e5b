/*
 * Bundles several unrelated two-argument callbacks behind one Function2: the kind given to the
 * constructor picks the branch that invoke runs, and target is cast to the receiver that branch
 * expects. Header branches copy name/value pairs into a values builder, a request's headers or a
 * task queue, and one of them filters Content-Length and Content-Type before forwarding values to
 * another DispatchLambda. Two branches find the next delimiter in a char sequence and report its
 * position and length as a Pair, or null. The rest react to UI events: an employer statistics
 * line, blocked-account results at login, registration and app start, an image picker and
 * clipboard copying.
 */
package app.http;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.TaskHolder;
import androidx.lifecycle.ValuesBuilder;

import app.obbevo.tasks.TaskQueue;
import app.ui2.ActivityUtils;
import app.ui2.DialogButtonListener;
import app.ui2.EstadisticasProyectos;

import com.example.obbevo.LoginFragment;
import com.example.obbevo.MainActivity;
import com.example.obbevo.MisProyectosFragment;
import com.example.obbevo.PingActivity;
import com.example.obbevo.R;
import com.example.obbevo.RegistroFragment;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import alert.DialogParams;
import alert.ManagedDialog;

import a7.DialogBuilder;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import text.StringsKt;
import text.TextUtils2;

import headers.MultiValueHeaders;

import kotlin.Pair;
import kotlin.Unit;

import qb.CollectionsKt;

import u.MessageFormat;

import u3.HashUtils;

import androidx.navigation.NavController;

import io.ktor.client.request.HttpRequestBuilder;
import client.RestrictedHeaders;

public final class DispatchLambda extends Lambda implements Function2 {
    /**
     * Selects the branch of invoke; any value outside 0 to 10 falls to the default branch, which
     * appends headers to an HttpRequestBuilder.
     */
    public final int kind;
    /**
     * Receiver for the chosen branch, held as Object and cast inside invoke, so a target of the
     * wrong type for the kind fails with a ClassCastException only when invoke runs.
     */
    public final Object target;

    public DispatchLambda(Object target, int kind) {
        // Arity 2 for the Lambda base, matching Function2.
        super(2);
        this.kind = kind;
        this.target = target;
    }

    @Override // functions.Function2
    public final Object invoke(Object first, Object second) {
        Unit unit = Unit.INSTANCE;
        Object owner = this.target;
        switch (this.kind) {
            case 0: {
                String name = (String) first;
                List values = (List) second;
                Intrinsics.checkNotNullParameter(name, "name");
                // ValuesBuilder.appendAll takes the list first and the name second, the reverse of
                // the callback's argument order.
                Intrinsics.checkNotNullParameter(values, "values");
                ((ValuesBuilder) owner).appendAll(values, name);
                return unit;
            }
            case 1: {
                // Looks for any character of the target char array at or after startIndex; the
                // reported match length is always 1 because each delimiter is a single character.
                CharSequence charSequence = (CharSequence) first;
                int startIndex = ((Number) second).intValue();
                Intrinsics.checkNotNullParameter(charSequence, "$this$$receiver");
                int index = TextUtils2.indexOfAny(charSequence, (char[]) owner, startIndex, false);
                // A negative index means no delimiter remains, which the caller receives as null.
                if (index < 0) {
                    return null;
                }
                return new Pair(Integer.valueOf(index), 1);
            }
            case 2: {
                CharSequence charSequence = (CharSequence) first;
                int startIndex = ((Number) second).intValue();
                Intrinsics.checkNotNullParameter(charSequence, "$this$$receiver");
                // Target is the list of delimiter strings; the result is a Pair of match position
                // and matched string length, or null.
                Collection strings = (List) owner;
                Pair match = null;
                // With exactly one delimiter the search reduces to a plain indexOf from
                // startIndex.
                if (strings.size() == 1) {
                    Object single;
                    if (strings instanceof List) {
                        List list = (List) strings;
                        int size = list.size();
                        if (size == 0) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        if (size != 1) {
                            throw new IllegalArgumentException("List has more than one element.");
                        }
                        single = list.get(0);
                    } else {
                        Iterator iterator = strings.iterator();
                        if (!iterator.hasNext()) {
                            throw new NoSuchElementException("Collection is empty.");
                        }
                        single = iterator.next();
                        if (iterator.hasNext()) {
                            throw new IllegalArgumentException("Collection has more than one element.");
                        }
                    }
                    String string = (String) single;
                    int index = TextUtils2.indexOf(charSequence, string, startIndex, false, 4);
                    if (index >= 0) {
                        match = new Pair(Integer.valueOf(index), string);
                    }
                } else {
                    // A negative startIndex is clamped to 0. IntRange always has step 1, so the
                    // scan moves forward one position at a time up to and including length; if the
                    // start is already past length, no position is tried and the result is null.
                    int index = startIndex >= 0 ? startIndex : 0;
                    IntProgression intRange = new IntRange(index, charSequence.length());
                    int step = intRange.getStep();
                    int last = intRange.getLast();
                    // Strings are tested with regionMatches on String, other char sequences with
                    // regionMatchesImpl; both loops run the same scan.
                    if (charSequence instanceof String) {
                        if (step > 0 && index <= last || step < 0 && last <= index) {
                            while (true) {
                                String found = null;
                                // At each position the delimiters are tried in list order and the
                                // first match wins, so order decides between overlapping
                                // delimiters: for ["ab", "a"] on "xab" from 0, position 0 fails
                                // and position 1 matches "ab", giving (1, 2), while ["a", "ab"]
                                // gives (1, 1).
                                Iterator iterator = strings.iterator();
                                while (iterator.hasNext()) {
                                    String string = (String) iterator.next();
                                    if (StringsKt.regionMatches(0, index, string.length(), string, (String) charSequence, false)) {
                                        found = string;
                                        break;
                                    }
                                }
                                if (found != null) {
                                    match = new Pair(Integer.valueOf(index), found);
                                    break;
                                }
                                // Stopping once index equals last keeps the scan from stepping
                                // past length.
                                if (index == last) {
                                    break;
                                }
                                index += step;
                            }
                        }
                    } else if (step > 0 && index <= last || step < 0 && last <= index) {
                        while (true) {
                            String found = null;
                            Iterator iterator = strings.iterator();
                            while (iterator.hasNext()) {
                                String string = (String) iterator.next();
                                if (TextUtils2.regionMatchesImpl(string, 0, charSequence, index, string.length(), false)) {
                                    found = string;
                                    break;
                                }
                            }
                            if (found != null) {
                                match = new Pair(Integer.valueOf(index), found);
                                break;
                            }
                            if (index == last) {
                                break;
                            }
                            index += step;
                        }
                    }
                }
                if (match == null) {
                    return null;
                }
                // Replaces the matched string with its length, so both search branches report
                // (position, length).
                return new Pair(match.getFirst(), Integer.valueOf(((String) match.getSecond()).length()));
            }
            case 3: {
                String key = (String) first;
                List values = (List) second;
                // Target here is another DispatchLambda that receives each resulting key with a
                // single string value.
                DispatchLambda dispatchLambda = (DispatchLambda) owner;
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(values, "values");
                List restricted = RestrictedHeaders.names;
                // Content-Length and Content-Type are dropped entirely. Names in
                // MultiValueHeaders.names are forwarded once per value, and any other name is
                // forwarded once with its values joined by commas: a name not in that list with
                // values ["a", "b"] is sent as "a,b".
                if (!"Content-Length".equals(key) && !"Content-Type".equals(key)) {
                    if (MultiValueHeaders.names.contains(key)) {
                        for (String value : (List<String>) values) {
                            dispatchLambda.invoke(key, value);
                        }
                    } else {
                        dispatchLambda.invoke(key, CollectionsKt.joinToString(values, ",", null, null, null, 62));
                    }
                }
                return unit;
            }
            case 4: {
                String key = (String) first;
                String value = (String) second;
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(value, "value");
                List restricted = RestrictedHeaders.names;
                // Only Content-Length is filtered here; Content-Type and every other header is
                // added to the queue held in the TaskHolder's task.
                if (!key.equals("Content-Length")) {
                    ((TaskQueue) ((TaskHolder) owner).task).add(key, value);
                }
                return unit;
            }
            case 5: {
                // The first statistics argument is only null-checked, and the text is built from
                // the employer-side statistics in the second.
                EstadisticasProyectos estadisticasProyectos = (EstadisticasProyectos) second;
                Intrinsics.checkNotNullParameter((EstadisticasProyectos) first, "<anonymous parameter 0>");
                Intrinsics.checkNotNullParameter(estadisticasProyectos, "comoEmpleador");
                int enCurso = estadisticasProyectos.enCurso;
                TextView textView = (TextView) owner;
                // The view is shown even when it only carries the placeholder text.
                textView.setVisibility(View.VISIBLE);
                String text;
                // Placeholder text is used when there are neither counted projects nor projects in
                // progress.
                if (estadisticasProyectos.total() <= 0 && enCurso <= 0) {
                    text = "Como empleador: sin proyectos cerrados en Obbevo todavía";
                } else {
                    // The level label is the first element of nivelYTono, lowercased with
                    // Locale.ROOT so the result does not depend on the device locale.
                    String nivel = ((String) ActivityUtils.nivelYTono(estadisticasProyectos).getFirst()).toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(nivel, "toLowerCase(...)");
                    Integer porcentaje = estadisticasProyectos.porcentajeCumplimiento();
                    String detalle;
                    // With no completion percentage, the detail mentions in-progress projects only
                    // when there are some.
                    if (porcentaje == null) {
                        detalle = enCurso > 0 ? HashUtils.concat(enCurso, " proyecto(s) en curso · aún sin proyectos cerrados")
                                : "Sin proyectos cerrados todavía";
                    } else {
                        // Percentage and closed-project count always appear, and each further
                        // count is appended only when above zero, all joined by " · ". For a
                        // percentage of 80 and conProblema of 1, the parts include "80 % de
                        // cumplimiento" and "1 con problema".
                        ArrayList partes = kotlin.collections.CollectionsKt.arrayListOf(new String[]{porcentaje + " % de cumplimiento",
                                HashUtils.concat(estadisticasProyectos.total(), " proyecto(s) cerrados")});
                        int conProblema = estadisticasProyectos.conProblema;
                        if (conProblema > 0) {
                            partes.add(conProblema + " con problema");
                        }
                        int abandonos = estadisticasProyectos.abandonos;
                        if (abandonos > 0) {
                            partes.add(abandonos + " abandono(s)");
                        }
                        int disputasPerdidas = estadisticasProyectos.disputasPerdidas;
                        if (disputasPerdidas > 0) {
                            partes.add(disputasPerdidas + " disputa(s) perdida(s)");
                        }
                        int personasDistintas = estadisticasProyectos.personasDistintas;
                        if (personasDistintas > 0) {
                            partes.add("con " + personasDistintas + " persona(s) distinta(s)");
                        }
                        detalle = CollectionsKt.joinToString(partes, " · ", null, null, null, 62);
                    }
                    text = MessageFormat.concat("Como empleador: ", nivel, " · ", detalle);
                }
                textView.setText(text);
                return unit;
            }
            case 6: {
                // First is the blocked flag and second the message meant for the user.
                boolean blocked = ((Boolean) first).booleanValue();
                String mensaje = (String) second;
                LoginFragment loginFragment = (LoginFragment) owner;
                Intrinsics.checkNotNullParameter(mensaje, "mensaje");
                // A blocked account is signed out and told why with a long toast; otherwise login
                // continues through onLoginComplete.
                if (blocked) {
                    FirebaseAuth firebaseAuth = loginFragment.auth;
                    // auth is a late-initialised field, so reading it before it is set throws
                    // instead of yielding null.
                    if (firebaseAuth == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("auth");
                        throw null;
                    }
                    firebaseAuth.signOut();
                    Toast.makeText(loginFragment.requireContext(), mensaje, Toast.LENGTH_LONG).show();
                    return unit;
                }
                loginFragment.onLoginComplete();
                return unit;
            }
            case 7: {
                boolean blocked = ((Boolean) first).booleanValue();
                String mensaje = (String) second;
                MainActivity mainActivity = (MainActivity) owner;
                Intrinsics.checkNotNullParameter(mensaje, "mensaje");
                // When not blocked nothing happens. When blocked, the user is signed out, the
                // whole navigation graph is popped including its root, and the onboarding
                // destination opens before the dialog is shown.
                if (blocked) {
                    FirebaseAuth.getInstance().signOut();
                    NavController navController = mainActivity.navController;
                    if (navController == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    navController.popBackStack(navController.getGraph().getId(), true);
                    NavController controller = mainActivity.navController;
                    if (controller == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("navController");
                        throw null;
                    }
                    controller.navigate(R.id.OnboardingFragment, null, null);
                    // Dialog content comes from a custom layout, and the message and the
                    // acknowledge button are wired on this inflated view after the dialog is
                    // created.
                    View dialogView = LayoutInflater.from(mainActivity).inflate(R.layout.layout_dialog_bloqueado, null);
                    DialogBuilder dialogBuilder = new DialogBuilder(mainActivity);
                    DialogParams alertController = (DialogParams) dialogBuilder.params;
                    alertController.r = dialogView;
                    alertController.l = false;
                    ManagedDialog dialog = dialogBuilder.create();
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // Color 0 is fully transparent, so the window adds no background of its
                        // own behind the layout.
                        window.setBackgroundDrawable(new ColorDrawable(0));
                    }
                    ((TextView) dialogView.findViewById(R.id.tvDialogBloqueadoMensaje)).setText(mensaje);
                    ((TextView) dialogView.findViewById(R.id.btnDialogBloqueadoEntendido)).setOnClickListener(new DialogButtonListener(dialog, 5));
                    dialog.show();
                }
                return unit;
            }
            case 8: {
                ((Number) first).intValue();
                // The first argument is read as a number but its value is discarded.
                Function1 alElegir = (Function1) second;
                Intrinsics.checkNotNullParameter(alElegir, "alElegir");
                MisProyectosFragment misProyectosFragment = (MisProyectosFragment) owner;
                misProyectosFragment.callback = alElegir::invoke;
                misProyectosFragment.requestLauncher.launch("image/*");
                return unit;
            }
            case 9: {
                String etiqueta = (String) first;
                String valor = (String) second;
                Intrinsics.checkNotNullParameter(etiqueta, "etiqueta");
                Intrinsics.checkNotNullParameter(valor, "valor");
                PingActivity pingActivity = (PingActivity) owner;
                int defaultIndex = PingActivity.DEFAULT_INDEX;
                // Copies the value under the given label through the activity's clipboard helper.
                pingActivity.copyToClipboard(etiqueta, valor);
                return unit;
            }
            case 10: {
                boolean blocked = ((Boolean) first).booleanValue();
                String mensaje = (String) second;
                RegistroFragment registroFragment = (RegistroFragment) owner;
                Intrinsics.checkNotNullParameter(mensaje, "mensaje");
                // Same blocked handling as at login, signing out and showing a toast; when not
                // blocked, the fragment's admin notification subscription runs instead.
                if (blocked) {
                    FirebaseAuth firebaseAuth = registroFragment.auth;
                    if (firebaseAuth == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("auth");
                        throw null;
                    }
                    firebaseAuth.signOut();
                    Toast.makeText(registroFragment.requireContext(), mensaje, Toast.LENGTH_LONG).show();
                    return unit;
                }
                RegistroFragment.subscribeAdminNotifications(registroFragment);
                return unit;
            }
            default: {
                String key = (String) first;
                List values = (List) second;
                Intrinsics.checkNotNullParameter(key, "key");
                // Fallback branch: the pair is appended as-is to the request builder's headers,
                // with no filtering of names.
                Intrinsics.checkNotNullParameter(values, "values");
                ((HttpRequestBuilder) owner).getHeaders().appendAll(key, values);
                return unit;
            }
        }
    }
}

/*
 * A Kotlin Function1 built on Lambda with arity 1, so Kotlin code can pass it where an (Int) ->
 * Unit is expected. invoke unboxes the argument, runs the action for its kind on the activity and
 * returns Unit.
 */
package app.ui2;

import android.view.View;

import com.example.obbevo.OrganizadorPaginasActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Page organizer callbacks by kind, each given a page index or a count: 0 a tap on a page (back to
 * the viewer on that page), 1 a long press (selection mode with that page), 2 the selection count
 * (action bar and subtitle).
 */
public final class IntCallback extends Lambda implements Function1 {
    public final OrganizadorPaginasActivity activity;
    public final int kind;

    public IntCallback(OrganizadorPaginasActivity activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // The argument must be a Number; anything else throws ClassCastException.
        int n = ((Number) value).intValue();
        switch (kind) {
            case 0:
                activity.finishWithResult(n);
                break;
            case 1:
                activity.adapter.selectPage(true, n);
                activity.setSelectionMode(true);
                break;
            // Kind 2 and any unknown kind update the selection display.
            case 2:
            default:
                activity.barraAcciones.setVisibility(n > 0 ? View.VISIBLE : View.GONE);
                // Zero gives "0 hojas seleccionadas" with the action bar hidden; only exactly 1
                // uses the singular text.
                activity.tvSubtitulo.setText(n == 1 ? "1 hoja seleccionada" : n + " hojas seleccionadas");
                break;
        }
        return Unit.INSTANCE;
    }
}

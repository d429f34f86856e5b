/*
 * Value holding one tool row's view, favourite button and key, with equality, hash and text over
 * all three; the view and button compare by their own equals.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageButton;
import kotlin.jvm.internal.Intrinsics;

/** Una herramienta de la lista: su vista, su botón de favorito y su clave. */
public final class ToolEntry {
    public final String clave;
    public final ImageButton favBoton;
    public final View vista;

    public ToolEntry(View vista, ImageButton favBoton, String clave) {
        this.vista = vista;
        this.favBoton = favBoton;
        this.clave = clave;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ToolEntry)) {
            return false;
        }
        ToolEntry other = (ToolEntry) o;
        // areEqual is null-safe, but hashCode calls hashCode on all three fields, so they must be
        // non-null for hashing.
        if (!Intrinsics.areEqual(vista, other.vista)) {
            return false;
        }
        if (!Intrinsics.areEqual(favBoton, other.favBoton)) {
            return false;
        }
        if (!Intrinsics.areEqual(clave, other.clave)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The usual chain with a multiplier of 31: (vista * 31 + favBoton) * 31 + clave.
        int i = vista.hashCode() * 31;
        int i1 = (favBoton.hashCode() + i) * 31;
        return clave.hashCode() + i1;
    }

    @Override
    public final String toString() {
        // The printed label is Herramienta(...), not the class name.
        return a1.ToStringHelper.finishWithString(new StringBuilder("Herramienta(vista=").append(vista)
                .append(", favBoton=").append(favBoton).append(", clave="), clave, ")");
    }
}

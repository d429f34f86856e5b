/*
 * Holder that looks up nine child views of the given item view once, at construction. It keeps
 * typed references so later code can fill them without repeating findViewById calls.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.obbevo.R;

import kotlin.jvm.internal.Intrinsics;

public final class ProyectoViewHolder extends e3.h1_2 {

    /**
     * All fields are final, so each holder stays tied to the views it was built with.
     */
    public final TextView titulo;
    public final TextView estado;
    public final View personaContainer;
    public final ImageView foto;
    public final TextView persona;
    public final TextView rol;
    public final TextView cumplimiento;
    public final TextView detalle;
    public final LinearLayout acciones;

    /**
     * Every lookup is checked right away. An id missing from the layout throws a
     * NullPointerException here rather than later, and a view of the wrong type throws
     * ClassCastException at the cast.
     */
    public ProyectoViewHolder(View view) {
        super(view);
        android.view.View viewTitulo = view.findViewById(R.id.tvPTitulo);
        Intrinsics.checkNotNullExpressionValue(viewTitulo, "findViewById(...)");
        this.titulo = (TextView) viewTitulo;
        android.view.View viewEstado = view.findViewById(R.id.tvPEstado);
        Intrinsics.checkNotNullExpressionValue(viewEstado, "findViewById(...)");
        this.estado = (TextView) viewEstado;
        // The persona container is kept as a plain View, so only View-level members are reachable
        // through this field.
        android.view.View viewPersonaContainer = view.findViewById(R.id.llPPersona);
        Intrinsics.checkNotNullExpressionValue(viewPersonaContainer, "findViewById(...)");
        this.personaContainer = viewPersonaContainer;
        android.view.View viewFoto = view.findViewById(R.id.ivPFoto);
        Intrinsics.checkNotNullExpressionValue(viewFoto, "findViewById(...)");
        this.foto = (ImageView) viewFoto;
        android.view.View viewPersona = view.findViewById(R.id.tvPPersona);
        Intrinsics.checkNotNullExpressionValue(viewPersona, "findViewById(...)");
        this.persona = (TextView) viewPersona;
        android.view.View viewRol = view.findViewById(R.id.tvPRol);
        Intrinsics.checkNotNullExpressionValue(viewRol, "findViewById(...)");
        this.rol = (TextView) viewRol;
        android.view.View viewCumplimiento = view.findViewById(R.id.tvPCumplimiento);
        Intrinsics.checkNotNullExpressionValue(viewCumplimiento, "findViewById(...)");
        this.cumplimiento = (TextView) viewCumplimiento;
        android.view.View viewDetalle = view.findViewById(R.id.tvPDetalle);
        Intrinsics.checkNotNullExpressionValue(viewDetalle, "findViewById(...)");
        this.detalle = (TextView) viewDetalle;
        // The acciones container is cast to LinearLayout, so the layout must declare it as one or
        // as a subclass.
        android.view.View viewAcciones = view.findViewById(R.id.llPAcciones);
        Intrinsics.checkNotNullExpressionValue(viewAcciones, "findViewById(...)");
        this.acciones = (LinearLayout) viewAcciones;
    }
}

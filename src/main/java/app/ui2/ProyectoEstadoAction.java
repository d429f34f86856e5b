/*
 * Changes a course project's state through CursoRepository and reports the outcome through a
 * SaveResultMessage bound to the view. Each variant uses a different message code. Variant 3
 * answers an abandon request with true and an empty string. Every other variant writes an estado
 * value, in some cases with timestamps or cleared proposal fields, plus an optional tag.
 */
package app.ui2;

import android.view.View;

import com.example.obbevo.ProyectoEnCurso;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ProyectoEstadoAction extends Lambda implements Function0 {
   // selects which state change this action applies
   public final int variant;
   public final ProyectoEnCurso proyecto;
   public final View view;

   public ProyectoEstadoAction(ProyectoEnCurso proyectoEnCurso, View view, int variant) {
      super(0);
      this.variant = variant;
      this.proyecto = proyectoEnCurso;
      this.view = view;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0: {
            n8.d_2 rootRef = CursoRepository.rootRef;
            SaveResultMessage callback = new SaveResultMessage(this.view, 1);
            // A null project throws before the repository is called.
            Intrinsics.checkNotNullParameter(this.proyecto, "p");
            // Cancel writes estado cancelado and passes no tag, unlike the confirm and reject
            // paths.
            CursoRepository.updateCurso(this.proyecto, qb.w_2.A0(new Pair("estado", "cancelado")), (String)null, callback);
            return Unit.INSTANCE;
         }
         case 1: {
            n8.d_2 rootRef = CursoRepository.rootRef;
            SaveResultMessage callback = new SaveResultMessage(this.view, 2);
            Intrinsics.checkNotNullParameter(this.proyecto, "p");
            // Confirm moves the project to encurso, stamps confirmadoTs with the current
            // wall-clock millis and tags the call confirmado.
            CursoRepository.updateCurso(
               this.proyecto,
               qb.w_2.B0(new Pair("estado", "encurso"), new Pair("confirmadoTs", System.currentTimeMillis())),
               "confirmado",
               callback
            );
            return Unit.INSTANCE;
         }
         case 2: {
            n8.d_2 rootRef = CursoRepository.rootRef;
            SaveResultMessage callback = new SaveResultMessage(this.view, 3);
            Intrinsics.checkNotNullParameter(this.proyecto, "p");
            // Reject writes estado rechazado with a matching tag.
            CursoRepository.updateCurso(this.proyecto, qb.w_2.A0(new Pair("estado", "rechazado")), "rechazado", callback);
            return Unit.INSTANCE;
         }
         case 3: {
            n8.d_2 rootRef = CursoRepository.rootRef;
            // Unlike the other variants, this one skips the project null check and goes through
            // respondAbandon instead of updateCurso.
            CursoRepository.respondAbandon(this.proyecto, true, "", new SaveResultMessage(this.view, 5));
            return Unit.INSTANCE;
         }
         case 4: {
            n8.d_2 rootRef = CursoRepository.rootRef;
            SaveResultMessage callback = new SaveResultMessage(this.view, 6);
            Intrinsics.checkNotNullParameter(this.proyecto, "p");
            // Finish sets estado finalizado and finalizadoTs to the current millis.
            CursoRepository.updateCurso(
               this.proyecto,
               qb.w_2.B0(new Pair("estado", "finalizado"), new Pair("finalizadoTs", System.currentTimeMillis())),
               "finalizado",
               callback
            );
            return Unit.INSTANCE;
         }
         default: {
            n8.d_2 rootRef = CursoRepository.rootRef;
            SaveResultMessage callback = new SaveResultMessage(this.view, 7);
            Intrinsics.checkNotNullParameter(this.proyecto, "p");
            // The default variant returns the project to encurso and clears the final proposal by
            // writing an empty proposer and a timestamp of 0, with no tag.
            CursoRepository.updateCurso(
               this.proyecto,
               qb.w_2.B0(new Pair("estado", "encurso"), new Pair("propuestaFinalPor", ""), new Pair("propuestaFinalTs", 0L)),
               null,
               callback
            );
            return Unit.INSTANCE;
         }
      }
   }
}

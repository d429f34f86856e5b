/*
 * Three-argument callback that forwards a text-annotation event to one of the PdfPaginasAdapter's
 * listeners, adding the page index it was built with. Mode 0 forwards a placement at x and y; any
 * other mode forwards an edit.
 */
package app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class EditorCallback extends Lambda implements Function3 {
   public final int mode;
   public final PdfPaginasAdapter adapter;
   public final int index;

   public EditorCallback(PdfPaginasAdapter adapter, int index, int mode) {
      super(3);
      this.mode = mode;
      this.adapter = adapter;
      this.index = index;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third) {
      switch(this.mode) {
      case 0: {
         TextoAnotacion texto = (TextoAnotacion)first;
         // The coordinates arrive boxed and are read through Number, so Float or Double both work,
         // but a non-number throws ClassCastException.
         float x = ((Number)second).floatValue();
         float y = ((Number)third).floatValue();
         this.adapter.anotacionTexto.invoke(this.index, texto, x, y);
         return Unit.INSTANCE;
      }
      default: {
         TextoAnotacion texto = (TextoAnotacion)first;
         TextoAnotacion antes = (TextoAnotacion)second;
         TextoAnotacion despues = (TextoAnotacion)third;
         this.adapter.anotacionTextoEdicion.invoke(this.index, texto, antes, despues);
         return Unit.INSTANCE;
      }
      }
   }
}

/*
 * Runs a four-argument callback whose behavior depends on variant. Variant 0 opens or reuses an
 * on-screen EditText for typing a text annotation on the page the pager currently shows. It first
 * commits any text still being edited, then takes the anchor, size, color and alignment from the
 * annotation or from defaults and stores that state on the activity. Finally it places the editor
 * over the page and ties it to page-matrix and layout changes. Any other variant records an
 * annotation move as an undo entry, clears redo and saves.
 */
package app.ui2;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Editable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.example.obbevo.PdfPaginaAnotableView;
import com.example.obbevo.R;
import com.example.obbevo.VisorDiagramasActivity;

import app.dispatch2.LongPressTask;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AnotacionTextoAction extends Lambda implements kotlin.jvm.functions.Function4 {
   // 0: open the text editor on a page, otherwise: record an annotation move for undo
   public final int variant;
   /**
    * Activity whose pager, editor, selection state, undo stacks and page views both branches read
    * and write.
    */
   public final VisorDiagramasActivity activity;

   public AnotacionTextoAction(VisorDiagramasActivity activity, int variant) {
      super(4);
      this.variant = variant;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object numero, Object object, Object object2, Object object3) {
      // Arguments are untyped and each branch casts them to its own meaning, so callers must pass
      // the types the chosen variant expects or a ClassCastException follows.
      switch (this.variant) {
         case 0: {
            // Variant 0 arguments are the page index, the annotation to edit (null for a new one)
            // and a tapped point in normalized page coordinates. The point is used as the anchor
            // only for a new annotation in finger mode, and as the scroll origin for continuous
            // text.
            int indice = ((Number) numero).intValue();
            TextoAnotacion anotacion = (TextoAnotacion)object;
            float normX = ((Number)object2).floatValue();
            float normY = ((Number)object3).floatValue();
            VisorDiagramasActivity activity = this.activity;
            ViewPager2 viewPager = activity.pageViewPager;
            // An unset pager throws as an uninitialized property. A request for a page other than
            // the one shown, or made while no page view is available, does nothing.
            if (viewPager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("viewPager");
               throw null;
            } else if (indice == viewPager.getCurrentItem()) {
               PdfPaginaAnotableView pageView = activity.currentPageView();
               if (pageView != null) {
                  float aspect = pageView.proporcionCuadricula;
                  FrameLayout contenedor = (FrameLayout)activity.findViewById(R.id.contenedorPaginaPdf);
                  EditText anterior = activity.textEditor;
                  // Text left in a previous editor is trimmed and handed to finishTextInput before
                  // the new target is set up. A null Editable yields an empty string.
                  if (anterior != null) {
                     Editable actual = anterior.getText();
                     String textoPrevio;
                     String recortado;
                     if (actual == null || (textoPrevio = actual.toString()) == null
                           || (recortado = StringsKt.trim(textoPrevio).toString()) == null) {
                        recortado = "";
                     }

                     activity.finishTextInput(recortado);
                  }

                  final boolean modoDedo = activity.modoDedo;
                  float nx;
                  // An existing annotation keeps its stored position. A new one uses the tapped
                  // point in finger mode, otherwise x 0.07 and y equal to the page's grid
                  // proportion.
                  if (anotacion != null) {
                     nx = anotacion.posX;
                  } else {
                     nx = modoDedo ? normX : 0.07F;
                  }

                  float ny;
                  if (anotacion != null) {
                     ny = anotacion.posY;
                  } else {
                     ny = modoDedo ? normY : aspect;
                  }

                  // New-text mode applies only to a new annotation outside finger mode. The
                  // position factor is 0.86 outside finger mode and 0.45 in it, and it is also the
                  // editor width used below for new annotations.
                  activity.esNuevoTexto = anotacion == null && !modoDedo;
                  activity.factorPosicion = !modoDedo ? 0.86F : 0.45F;
                  Float escalaTexto;
                  // Text scale for a new non-finger annotation is grid proportion / 1.2 / image
                  // aspect. Example: proportion 1.2 and a 1000 by 500 image give aspect 2 and
                  // scale 0.5. A non-positive aspect falls back to a divisor of 1.
                  if (anotacion == null && !modoDedo) {
                     float proporcion = pageView.getImageWidth() / pageView.getImageHeight();
                     Float divisor = proporcion;
                     if (!(proporcion > 0.0F)) {
                        divisor = null;
                     }

                     escalaTexto = aspect / 1.2F / (divisor != null ? divisor.floatValue() : 1.0F);
                  } else {
                     escalaTexto = null;
                  }

                  activity.escalaTexto = escalaTexto;
                  // An existing annotation restores its own color, alignment and size, with size
                  // stored as a fraction of image width: fraction 0.02 on a 1000-wide image gives
                  // 20. The alignment buttons and color swatch are refreshed to match.
                  if (anotacion != null) {
                     activity.textColor = anotacion.colorHex;
                     activity.textAlignment = anotacion.alineacion;
                     activity.textSize = anotacion.tamanoFraccion * (float)pageView.getImageWidth();
                     activity.updateAlignmentButtons();
                     activity.findViewById(R.id.swatchColorTexto).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(activity.textColor)));
                  } else {
                     Float escala = escalaTexto;
                     // In finger mode escalaTexto is null, so a new annotation keeps the
                     // activity's current text size.
                     if (escalaTexto != null) {
                        activity.textSize = escala * (float)pageView.getImageWidth();
                     }
                  }

                  float anchoParaPoner;
                  if (anotacion != null) {
                     anchoParaPoner = anotacion.ancho;
                  } else {
                     anchoParaPoner = activity.factorPosicion;
                  }

                  // The chosen annotation, page index and anchor are stored on the activity before
                  // the page view is told which annotation is being edited and is redrawn.
                  activity.scrollToVisible(pageView, nx, ny);
                  activity.selectedAnnotation = anotacion;
                  activity.indicePagina = indice;
                  activity.puntoTexto = new float[]{nx, ny};
                  pageView.setTextoEnEdicion(anotacion);
                  pageView.invalidate();
                  EditText editor;
                  // A new EditText is built only when none is open; otherwise the open editor is
                  // reused and only its styling and content change. The watcher attached here
                  // repositions the editor as its text changes.
                  if (anterior == null) {
                     editor = new EditText(activity);
                     editor.setBackgroundColor(0);
                     editor.setPadding(8, 8, 8, 8);
                     editor.setInputType(147457);
                     editor.setSingleLine(false);
                     editor.addTextChangedListener(new NumberFormatWatcher(activity, editor));
                  } else {
                     editor = anterior;
                  }

                  // Alignment ordinals 0, 1 and 2 each map to a fixed gravity value; any other
                  // ordinal throws.
                  editor.setGravity(
                     switch (activity.textAlignment.ordinal()) {
                        case 0 -> 8388659;
                        case 1 -> 49;
                        case 2 -> 8388661;
                        default -> throw new NoWhenBranchMatchedException();
                     }
                  );
                  editor.setTextColor(Color.parseColor(activity.textColor));
                  // The cursor drawable is set only on API 29 and later, colored like the text and
                  // at least 2 pixels wide. Density 2.0 gives 7; density 0.5 gives 1, which is
                  // raised to 2.
                  if (Build.VERSION.SDK_INT >= 29) {
                     float density = activity.getResources().getDisplayMetrics().density;
                     GradientDrawable cursor = new GradientDrawable();
                     cursor.setShape(0);
                     cursor.setColor(Color.parseColor(activity.textColor));
                     cursor.setSize((int)(3.5F * density) >= 2 ? (int)(3.5F * density) : 2, 10);
                     editor.setTextCursorDrawable(cursor);
                  }

                  editor.setHintTextColor(Color.parseColor("#88FFFFFF"));
                  editor.setHint("Escribe aquí…");
                  // The flag stays raised while the content is replaced in code, so the text
                  // watcher skips repositioning for this change. The caret is then placed at the
                  // end.
                  activity.actualizandoTexto = true;
                  String contenido;
                  if (anotacion != null) {
                     contenido = anotacion.texto;
                  } else {
                     contenido = null;
                  }

                  if (contenido == null) {
                     contenido = "";
                  }

                  editor.setText(contenido);
                  Editable escrito = editor.getText();
                  editor.setSelection(escrito != null ? escrito.length() : 0);
                  activity.actualizandoTexto = false;
                  activity.pushStateToPageView();
                  activity.textEditor = editor;
                  // Only a newly built editor is added to the container, then faded in over 160
                  // ms.
                  if (anterior == null) {
                     contenedor.addView(editor, new FrameLayout.LayoutParams(80, -2));
                     editor.setAlpha(0.0F);
                     editor.animate().alpha(1.0F).setDuration(160L).start();
                  }

                  // The editor is positioned now and again whenever the page matrix changes, with
                  // the same anchor and width each time.
                  VisorDiagramasActivity.positionTextEditor(nx, ny, anchoParaPoner, editor, pageView, activity);
                  pageView.setOnMatrizCambiada(new PdfNoteCreator(nx, ny, anchoParaPoner, editor, pageView, activity));
                  // For a new editor, focus is requested, a follow-up task is posted and a
                  // global-layout listener is registered on the decor view. The listener receives
                  // its own holder reference so it can reach itself, and the holder is checked for
                  // null before registration.
                  if (anterior == null) {
                     editor.requestFocus();
                     editor.post(new LongPressTask(23, editor, activity));
                     View decorView = activity.getWindow().getDecorView();
                     Intrinsics.checkNotNullExpressionValue(decorView, "getDecorView(...)");
                     Ref.ObjectRef listenerRef = new Ref.ObjectRef();
                     DiagramViewLayoutListener listener = new DiagramViewLayoutListener(activity, editor, decorView, listenerRef, pageView, nx, ny);
                     listenerRef.element = listener;
                     ViewTreeObserver observer = decorView.getViewTreeObserver();
                     Object registrado = listenerRef.element;
                     if (registrado == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listenerTeclado");
                        throw null;
                     }

                     observer.addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)registrado);
                  }

                  // Continuous text gets a posted scroll task that receives both the tapped point
                  // and the anchor, each mapped into view coordinates.
                  if (anotacion != null && anotacion.esTextoContinuo) {
                     float[] puntoOrigen = pageView.mapImageSizeToView(normX, normY);
                     float[] puntoDestino = pageView.mapImageSizeToView(nx, ny);
                     editor.post(
                        new CaretScrollTask(
                           editor, normY, ny, pageView.proporcionCuadricula, activity, puntoOrigen, puntoDestino, pageView, nx
                        )
                     );
                  }
               }
            }
            break;
         }
         // Other variants take a page index, the annotation, and its state before and after a
         // move; a null for any of the three throws. The move is pushed onto the undo stack, redo
         // is cleared because a new action supersedes it, and annotations are saved.
         default: {
            int page = ((Number) numero).intValue();
            TextoAnotacion texto = (TextoAnotacion)object;
            TextoAnotacion antes = (TextoAnotacion)object2;
            TextoAnotacion despues = (TextoAnotacion)object3;
            Intrinsics.checkNotNullParameter(texto, "texto");
            Intrinsics.checkNotNullParameter(antes, "antes");
            Intrinsics.checkNotNullParameter(despues, "despues");
            int marker = VisorDiagramasActivity.INIT_MARKER;
            VisorDiagramasActivity activity = this.activity;
            activity.undoStack.add(new TextoTransformado(page, texto, antes, despues));
            activity.redoStack.clear();
            activity.saveAnnotations();
         }
      }
      return kotlin.Unit.INSTANCE;
   }
}

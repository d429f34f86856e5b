/*
 * Implements a TextWatcher with two behaviors chosen by constructor. The one-argument form
 * reformats a numeric field with US grouping separators as the user types. The activity form asks
 * the diagram viewer to reposition its text editor after each change. valor holds the last
 * formatted string in the first case and the activity in the second, so its type depends on the
 * variant.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.example.obbevo.PdfPaginaAnotableView;
import com.example.obbevo.VisorDiagramasActivity;

import app.view.ViewPostTask;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Pattern;
import kotlin.jvm.internal.Intrinsics;

public final class NumberFormatWatcher implements TextWatcher {
   // 0: number formatting, 1: text annotation repositioning
   public final int variant;
   public final EditText editText;
   public Object valor;

   public NumberFormatWatcher(EditText editText) {
      this.variant = 0;
      this.editText = editText;
      this.valor = "";
   }

   private final void ignoreBefore(int start, int count, int after, CharSequence text) {
   }

   private final void ignoreChanged(int start, int count, int after, CharSequence text) {
   }

   private final void ignoreCount(int start, int count, int after, CharSequence text) {
   }

   private final void ignoreEdit(int start, int count, int after, CharSequence text) {
   }

   @Override
   public void afterTextChanged(Editable editable) {
      switch (this.variant) {
         case 0:
         // Comparing with the last formatted text keeps the watcher from reacting to its own
         // output. The listener is also removed while the text is rewritten, so setText cannot
         // re-enter it.
         if (!String.valueOf(editable).equals((String)this.valor)) {
            this.editText.removeTextChangedListener(this);
            Pattern pat = Pattern.compile("[,.]");
            Intrinsics.checkNotNullExpressionValue(pat, "compile(...)");
            // Commas and periods are both removed before parsing. Typed 1,234.5 parses as 12345,
            // shows as 12,345, and the caret goes to the end.
            String clean = pat.matcher(String.valueOf(editable)).replaceAll("");
            Intrinsics.checkNotNullExpressionValue(clean, "replaceAll(...)");
            if (clean.length() > 0) {
               try {
                  // Text that still fails to parse, such as letters, stays as typed and valor
                  // keeps its old value.
                  double value = Double.parseDouble(clean);
                  String formatted = NumberFormat.getNumberInstance(Locale.US).format(value);
                  Intrinsics.checkNotNull(formatted);
                  this.valor = formatted;
                  this.editText.setText(formatted);
                  this.editText.setSelection(formatted.length());
               } catch (Exception e) {
               }
            } else {
               // Input that is empty or made only of separators clears the field and valor.
               this.valor = "";
               this.editText.setText("");
            }

            this.editText.addTextChangedListener(this);
         }
         return;
      default: {
         // Repositioning needs four things: the change must not come from a programmatic update,
         // the edited annotation must be continuous text or new text must be being placed, a page
         // view must exist, and an anchor must be stored. The work is posted to the editor rather
         // than run inside the callback.
         VisorDiagramasActivity activity = (VisorDiagramasActivity)this.valor;
         if (!activity.actualizandoTexto) {
            TextoAnotacion anotacion = activity.selectedAnnotation;
            if (anotacion != null && anotacion.esTextoContinuo || activity.esNuevoTexto) {
               PdfPaginaAnotableView pageView = activity.currentPageView();
               if (pageView != null) {
                  float[] punto = activity.puntoTexto;
                  if (punto != null) {
                     View target = this.editText;
                     target.post(new ViewPostTask(target, pageView, punto, activity, 8));
                  }
               }
            }
         }
         return;
      }
      }
   }

   @Override
   public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
      int variant = this.variant;
   }

   @Override
   public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
      int variant = this.variant;
   }

   public NumberFormatWatcher(VisorDiagramasActivity activity, EditText editText) {
      this.variant = 1;
      this.valor = activity;
      this.editText = editText;
   }
}

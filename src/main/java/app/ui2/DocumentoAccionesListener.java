/*
 * One-argument Kotlin callback for a DWG list item; tipo, fixed at construction, chooses the
 * action. 0 opens the document through openPlano. Any other value builds and shows a SheetDialog
 * whose buttons each carry a PlanosDwgMenuAction for that document. The argument must be a
 * non-null DwgDocument, and the callback returns Unit in both cases.
 */
package app.ui2;

import com.example.obbevo.R;
import com.example.obbevo.VisorPlanosDwgListaActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;

public final class DocumentoAccionesListener extends Lambda implements Function1 {

  public final int tipo;

  public final VisorPlanosDwgListaActivity actividad;

  public DocumentoAccionesListener(
      VisorPlanosDwgListaActivity visorPlanosDwgListaActivity, int i) {
    super(1);
    this.tipo = i;
    this.actividad = visorPlanosDwgListaActivity;
  }

  @Override
  public final Object invoke(Object obj) {
    int i = this.tipo;
    Unit unit = Unit.INSTANCE;
    VisorPlanosDwgListaActivity visorPlanosDwgListaActivity = this.actividad;
    switch (i) {
      case 0:
        DwgDocument doc = (DwgDocument) obj;
        Intrinsics.checkNotNullParameter(doc, "doc");
        VisorPlanosDwgListaActivity.openPlano(visorPlanosDwgListaActivity, doc);
        break;
      default:
        DwgDocument doc2 = (DwgDocument) obj;
        Intrinsics.checkNotNullParameter(doc2, "doc");
        int i2 = VisorPlanosDwgListaActivity.defaultSort;
        SheetDialog push = new SheetDialog(visorPlanosDwgListaActivity);
        push.setIcon(R.drawable.ic_share);
        push.setTitle(doc2.name);
        // Buttons appear in the order added: share (code 3), share with changes (code 0), open in
        // a tool (code 1), then delete (built without a code).
        push.addToneButton(
            "Compartir plano",
            ButtonTone.CYAN,
            true,
            new PlanosDwgMenuAction(visorPlanosDwgListaActivity, doc2, 3));
        // The share-with-changes button appears only when a sidecar file named filePath plus
        // ".anot.json" exists; for a.dwg that is a.dwg.anot.json. The check runs each time the
        // sheet is built.
        if (new File(doc2.filePath.concat(".anot.json")).exists()) {
          push.addToneButton(
              "Compartir con mis cambios",
              ButtonTone.VERDE,
              true,
              new PlanosDwgMenuAction(visorPlanosDwgListaActivity, doc2, 0));
        }
        push.addToneButton(
            "Abrir en una herramienta",
            ButtonTone.GRIS,
            true,
            new PlanosDwgMenuAction(visorPlanosDwgListaActivity, doc2, 1));
        push.addToneButton(
            "Eliminar",
            ButtonTone.ROJO,
            true,
            new PlanosDwgMenuAction(visorPlanosDwgListaActivity, doc2));
        SheetDialog.configureDefaults(push, null, null, 3);
        push.show();
        break;
    }
    return unit;
  }
}

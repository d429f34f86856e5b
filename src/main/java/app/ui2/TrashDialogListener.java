/*
 * Handles clicks in the trash screen's dialogs for one document, with the mode fixed by which
 * constructor built the listener. Mode 0 serves a two-item choice. Item 0 restores the document,
 * and item 1 opens a confirmation dialog whose "Eliminar" choice carries a mode-1 listener. Mode 1
 * deletes the document's file and thumbnail and drops its entry from the saved trash list. Both
 * modes refresh the activity's list afterwards, except when mode 0 only opens the confirmation
 * dialog.
 */
package app.ui2;

import android.content.DialogInterface;

import com.example.obbevo.PapeleraPdfActivity;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;

public final class TrashDialogListener implements DialogInterface.OnClickListener {
    /**
     * The (activity, document) constructor gives mode 0 and the (document, activity) constructor
     * gives mode 1. The argument order alone selects the behavior.
     */
    public final int mode;
    public final PapeleraPdfActivity activity;
    public final PdfDocument2 document;

    public TrashDialogListener(PapeleraPdfActivity activity, PdfDocument2 document) {
        this.mode = 0;
        this.activity = activity;
        this.document = document;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                PapeleraPdfActivity papelera = activity;
                PdfDocument2 documento = document;
                int i = PapeleraPdfActivity.DEFAULT_MODE_VALUE;
                Intrinsics.checkNotNullParameter(documento, "$documento");
                if (which == 0) {
                    // The trash flags are cleared before ActivityUtils.restore receives the
                    // document, so the restored record no longer reads as deleted.
                    documento.inTrash = false;
                    documento.deletedAt = 0L;
                    ActivityUtils.restore(papelera, documento);
                    papelera.refreshList();
                } else if (which == 1) {
                    h7.b_2 dialogBuilder = new h7.b_2(papelera);
                    h.b_2 controller = (h.b_2) dialogBuilder.c;
                    controller.d = "Eliminar definitivamente";
                    StringBuilder sb = new StringBuilder("\"");
                    sb.append(documento.name);
                    sb.append("\" se borrará para siempre, no se puede deshacer.");
                    controller.f = sb.toString();
                    // The swapped argument order builds a mode-1 listener for the same document
                    // and activity.
                    dialogBuilder.p("Eliminar", new TrashDialogListener(documento, papelera));
                    dialogBuilder.o("Cancelar", null);
                    dialogBuilder.l();
                }

            } break;

            case 1: {
                PapeleraPdfActivity papelera2 = activity;
                PdfDocument2 documento2 = document;
                int j = PapeleraPdfActivity.DEFAULT_MODE_VALUE;
                Intrinsics.checkNotNullParameter(documento2, "$documento");
                new File(documento2.filePath).delete();
                // The thumbnail is deleted only when a path is set; an empty path means there is
                // no thumbnail file.
                if (documento2.thumbnailPath.length() > 0) {
                    new File(documento2.thumbnailPath).delete();
                }
                String id = documento2.id;
                Intrinsics.checkNotNullParameter(id, "id");
                Iterable trashDocs = (Iterable) ActivityUtils.loadTrash(papelera2);
                ArrayList arrayList = new ArrayList();
                // Keeps every entry whose id differs, so all entries with this id are removed,
                // duplicates included.
                for (Object o : trashDocs) { if (!Intrinsics.areEqual(((PdfDocument2)o).id, id)) {
                        arrayList.add(o);
                    }
                }
                // The filtered list is saved before the refresh so that refreshList reads the
                // updated trash.
                ActivityUtils.saveTrash(papelera2, arrayList);
                papelera2.refreshList();

            } break;

        }
    }

    public TrashDialogListener(PdfDocument2 document, PapeleraPdfActivity activity) {
        this.mode = 1;
        this.document = document;
        this.activity = activity;
    }

}

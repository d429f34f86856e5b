/*
 * Stores two documents, one trashed with a real file and thumbnail and one not, then opens the
 * trash screen and deletes the trashed one through the options dialog and its confirmation.
 * Afterwards both files must be gone, the index must hold only the other document, and the
 * empty-trash label must show because nothing trashed remains.
 */
package com.example.obbevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import app.ui2.ActivityUtils;
import app.ui2.PdfDocument2;

/** Deleting a trashed PDF for good removes its file and thumbnail and drops it from the index. */
@RunWith(RobolectricTestRunner.class)
public class PapeleraPdfActivityTest {

    @Test
    public void deletePermanentlyRemovesFilesAndIndexEntry() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File pdf = new File(app.getFilesDir(), "vieja.pdf");
        File thumbnail = new File(app.getFilesDir(), "vieja.png");
        // A short PDF header is written only so that the file exists before the deletion.
        Files.write(pdf.toPath(), "%PDF-1.4".getBytes());
        Files.write(thumbnail.toPath(), new byte[]{1});
        ActivityUtils.saveDocument(app, new PdfDocument2("b", "Vieja", pdf.getPath(), 1000L, 1000L,
                thumbnail.getPath(), true, 5000L));
        // The path is the first one with x appended, so the two entries do not share a file.
        ActivityUtils.saveDocument(app, new PdfDocument2("a", "Tablero", pdf.getPath() + "x", 1000L, 1000L,
                "", false, 0L));

        PapeleraPdfActivity activity = Robolectric.buildActivity(PapeleraPdfActivity.class).setup().get();
        RecyclerView list = AdminUsersFragmentTest.laidOut(activity.findViewById(R.id.rvPapelera));
        assertEquals(2, list.getAdapter().getItemCount()); // the month header and "Vieja" only
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        // "Restaurar" / "Eliminar definitivamente", then the confirmation
        Dialog options = ShadowDialog.getLatestDialog();
        // Item 1, the second entry of the options list, is the permanent deletion; the view
        // argument is not needed, so null is passed.
        VisorDiagramasActivityTest.find(options.getWindow().getDecorView(), ListView.class).performItemClick(null, 1, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog hands the click on through its handler

        assertFalse(pdf.exists());
        assertFalse(thumbnail.exists());
        assertEquals(1, ActivityUtils.loadDocuments(app).size());
        assertEquals("a", ActivityUtils.loadDocuments(app).get(0).id);
        // Only the document outside the trash remains, so the trash list is empty.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvPapeleraVacia).getVisibility());
    }
}

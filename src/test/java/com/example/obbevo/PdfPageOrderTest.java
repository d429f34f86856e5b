/*
 * Builds a three-page PDF whose pages differ only in width, then calls ActivityUtils' page-order
 * load, save and delete on that file and reads the widths back to tell which original page ended
 * up where. Each call is given only the path, so every assertion sees what was written to disk.
 */
package com.example.obbevo;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;

import app.ui2.ActivityUtils;

/**
 * The page organizer's edits to the PDF (what PageOrganizerCoroutine and ExportPdfTask ask of
 * ActivityUtils): duplicating a page and deleting one rewrite the document's pages.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PdfPageOrderTest {

    /**
     * Returns each page's media-box width in page order; since every test page was made with its
     * own width, the array names the original pages in their new order.
     */
    private static float[] widths(File file) throws Exception {
        try (PDDocument document = PDDocument.load(file)) {
            float[] widths = new float[document.getNumberOfPages()];
            for (int i = 0; i < widths.length; i++) {
                widths[i] = document.getPage(i).getMediaBox().getWidth();
            }
            return widths;
        }
    }

    @Test
    public void duplicateThenDeletePages() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "nota.pdf");
        try (PDDocument document = new PDDocument()) {
            for (int width : new int[]{100, 200, 300}) {
                document.addPage(new PDPage(new PDRectangle(width, 400)));
            }
            document.save(file);
        }
        assertEquals(Arrays.asList(0, 1, 2), ActivityUtils.loadPageOrder(file.getPath()));

        ActivityUtils.savePageOrder(file.getPath(), Arrays.asList(0, 1, 1, 2));
        // The float arrays are compared through Arrays.toString because assertEquals on two arrays
        // as plain objects would compare references, not contents.
        assertEquals(Arrays.toString(new float[]{100, 200, 200, 300}), Arrays.toString(widths(file)));

        // Indices 0 and 3 refer to the four-page document just saved, so its first and last pages
        // go and the two copies of the 200-wide page remain.
        ActivityUtils.deletePages(file.getPath(), Arrays.asList(0, 3));
        assertEquals(Arrays.toString(new float[]{200, 200}), Arrays.toString(widths(file)));
    }
}

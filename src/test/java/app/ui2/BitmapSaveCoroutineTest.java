/*
 * Checks that two exports of the same 200 × 100 picture to one PDF in the cache directory leave a
 * two-page document. The second export therefore adds a page to the file the first one wrote
 * instead of replacing it.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import com.tom_roush.pdfbox.pdmodel.PDDocument;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

import kotlin.Unit;

/** Exporting a rendered picture writes it as a page of the export PDF, which is made when missing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BitmapSaveCoroutineTest {

    @Test
    public void writesTheBitmapAsAPage() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "export.pdf");
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);

        // Each call runs only the invokeSuspend body, directly on the test thread; apart from the
        // trailing int, both calls get the same arguments.
        new BitmapSaveCoroutine(file, bitmap, null, 0).invokeSuspend(Unit.INSTANCE);
        new BitmapSaveCoroutine(file, bitmap, null, 1).invokeSuspend(Unit.INSTANCE);

        try (PDDocument document = PDDocument.load(file)) {
            // One page per export call, so the second call opened and extended the existing file.
            assertEquals(2, document.getNumberOfPages());
            // Two pixels make one point, as the viewer renders pages.
            assertEquals(100f, document.getPage(0).getMediaBox().getWidth(), 0.01f);
        }
    }
}

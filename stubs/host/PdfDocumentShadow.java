// Plain stand-in for the host's PDF writer (android.graphics.pdf.PdfDocument, whose native Skia PDF
// back end Robolectric lacks), registered for every run in src/test/resources/robolectric.properties.
// Each page's Canvas draws into a white bitmap of the page's size; writeTo writes a real PDF with
// pdfbox-android, one page of that size per finished page, with its bitmap drawn on it.
package host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(PdfDocument.class)
public class PdfDocumentShadow {
    /** The bitmap of the page started and not yet finished (the host allows one at a time). */
    private Bitmap current;
    private final List<PdfDocument.PageInfo> pages = new ArrayList<>();
    private final List<Bitmap> finished = new ArrayList<>();

    /**
     * Doesn't check for a closed document or an unfinished page, where the host throws
     * IllegalStateException; it also ignores PageInfo's content rect.
     */
    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) throws ReflectiveOperationException {
        current = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        current.eraseColor(Color.WHITE);
        Constructor<PdfDocument.Page> constructor = PdfDocument.Page.class.getDeclaredConstructor(Canvas.class, PdfDocument.PageInfo.class);
        constructor.setAccessible(true);
        return constructor.newInstance(new Canvas(current), info);
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        pages.add(page.getInfo());
        finished.add(current);
        current = null;
    }

    /**
     * A page still open is silently left out here, where the host throws IllegalStateException.
     */
    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        try (PDDocument pdf = new PDDocument()) {
            for (Bitmap bitmap : finished) {
                PDPage page = new PDPage(new PDRectangle(bitmap.getWidth(), bitmap.getHeight()));
                pdf.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(pdf, page)) {
                    content.drawImage(LosslessFactory.createFromImage(pdf, bitmap), 0, 0);
                }
            }
            pdf.save(out);
        }
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        return new ArrayList<>(pages);
    }

    @Implementation
    protected void close() {
        current = null;
        pages.clear();
        finished.clear();
    }
}

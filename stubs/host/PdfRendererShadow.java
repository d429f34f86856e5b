// Plain stand-in for the host's PDF renderer (android.graphics.pdf.PdfRenderer, whose native PDFium
// side Robolectric lacks), registered for every run in src/test/resources/robolectric.properties.
// It reads the file behind the descriptor with pdfbox-android for the page count and each page's size
// in points; a page renders no content (no renderer is rebuilt): it fills the bitmap with white.
package host;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.nio.channels.Channels;
import java.nio.channels.FileChannel;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

@Implements(PdfRenderer.class)
public class PdfRendererShadow {
    @RealObject private PdfRenderer renderer;
    private ParcelFileDescriptor input;
    private PDRectangle[] sizes;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        this.input = input;
        FileChannel channel = new FileInputStream(input.getFileDescriptor()).getChannel();
        channel.position(0);
        try (PDDocument pdf = PDDocument.load(Channels.newInputStream(channel))) {
            sizes = new PDRectangle[pdf.getNumberOfPages()];
            for (int i = 0; i < sizes.length; i++) sizes[i] = pdf.getPage(i).getMediaBox();
        }
    }

    @Implementation
    protected int getPageCount() {
        return sizes.length;
    }

    /**
     * Opens a page even while another is open, where the host throws IllegalStateException until
     * that page is closed.
     */
    @Implementation
    protected PdfRenderer.Page openPage(int index) throws ReflectiveOperationException {
        if (index < 0 || index >= sizes.length) throw new IllegalArgumentException("Invalid page index");
        Constructor<PdfRenderer.Page> page = PdfRenderer.Page.class.getDeclaredConstructor(PdfRenderer.class, int.class);
        page.setAccessible(true);
        return page.newInstance(renderer, index);
    }

    @Implementation
    protected void close() throws IOException {
        input.close();
    }

    /** One page: its index and size in points; rendering fills the bitmap with white. */
    @Implements(PdfRenderer.Page.class)
    public static class PageShadow {
        private int index;
        private PDRectangle size;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            this.index = index;
            this.size = ((PdfRendererShadow) Shadow.extract(renderer)).sizes[index];
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            return (int) size.getWidth();
        }

        @Implementation
        protected int getHeight() {
            return (int) size.getHeight();
        }

        /**
         * Takes a bitmap of any config, where the host throws IllegalArgumentException for one
         * that isn't ARGB_8888.
         */
        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
            destination.eraseColor(Color.WHITE);
        }

        @Implementation
        protected void close() {}
    }
}

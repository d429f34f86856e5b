/*
 * Rasterises part of one PDF page on demand. The constructor opens the file and a PdfRenderer,
 * which stay open until purgeComplete. render maps the requested bounds of the plan image back
 * through region to page points. renderGeneration and renderExecutor refer to the inherited
 * generation and executor.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The PDF a plan image was taken from, used to redraw the visible part of the plan sharply when
 * zoomed in. {@code region} is the part of the page the plan image shows, as fractions of the page
 * (0..1); an empty region means the whole page.
 */
public final class VectorFont extends BitmapRenderer {
    public final ParcelFileDescriptor fileDescriptor;
    public final PdfRenderer renderer;
    public final int page;
    public final RectF region;
    public final AtomicInteger renderGeneration = generation;
    public final ExecutorService renderExecutor = executor;

    public VectorFont(File pdfFile, int page, RectF region) throws IOException {
        this.fileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY);
        this.renderer = new PdfRenderer(fileDescriptor);
        this.page = page;
        // A region with zero, negative or NaN size falls back to the full page, which also keeps
        // the divisions in render finite.
        this.region = region.width() > 0f && region.height() > 0f ? region : new RectF(0f, 0f, 1f, 1f);
    }

    public boolean isShutdown() {
        return released;
    }

    public void setShutdown(boolean shutdown) {
        released = shutdown;
    }

    @Override
    public Bitmap render(RectF bounds, int imageWidth, int imageHeight, int width, int height) {
        // PdfRenderer allows only one open page at a time, so the page is closed in finally before
        // any other render can open one.
        PdfRenderer.Page pdfPage = renderer.openPage(page);
        try {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // PdfRenderer paints no page background, so the white fill stands in for paper.
            bitmap.eraseColor(Color.WHITE);
            // Page points -> image pixels (the region fills the image) -> target pixels.
            Matrix matrix = new Matrix();
            // Example: a 600×800 page, full region, a 1200×1600 image, bounds (300,400)-(600,800)
            // and a 600×800 target. Page point (150,200) becomes fraction (0.25,0.25), then image
            // pixel (300,400), then target pixel (0,0), at 2 target pixels per image pixel.
            matrix.postScale(1f / pdfPage.getWidth(), 1f / pdfPage.getHeight());
            matrix.postTranslate(-region.left, -region.top);
            matrix.postScale(imageWidth / region.width(), imageHeight / region.height());
            matrix.postTranslate(-bounds.left, -bounds.top);
            matrix.postScale(width / bounds.width(), height / bounds.height());
            pdfPage.render(bitmap, null, matrix, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        } finally {
            pdfPage.close();
        }
    }

    /** Closes the PDF; run on the render thread after the requests already queued. */
    public void purgeComplete() {
        try {
            renderer.close();
            fileDescriptor.close();
        } catch (Exception ignored) {
            // already closed
        }
    }
}

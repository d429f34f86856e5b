/*
 * Base for plan renderers. Subclasses implement render, and callers share the generation counter,
 * the single worker thread and the main-thread handler. Bumping generation makes every pending
 * request holding an older number stale.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Renders regions of a plan image at a higher resolution on its own thread (BitmapRenderTask);
 * a request whose number is no longer the current generation, or one made after release, is
 * dropped.
 */
public abstract class BitmapRenderer {
    /**
     * Volatile, so the worker thread sees a release set from the main thread.
     */
    public volatile boolean released;
    public final AtomicInteger generation = new AtomicInteger();
    /**
     * A single thread, so renders run one at a time in submission order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Bound to the main looper, so code posted here runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Renders the part {@code bounds} of an image of {@code imageWidth} x {@code imageHeight}
     * pixels into a new bitmap of {@code width} x {@code height}.
     */
    public abstract Bitmap render(RectF bounds, int imageWidth, int imageHeight, int width, int height);
}

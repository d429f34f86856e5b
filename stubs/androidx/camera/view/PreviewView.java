// Stand-in for CameraX's PreviewView (camera-view is not served here): a plain view that shows nothing,
// as the stand-in camera has no frames. The one-letter members are the minified ones the copied
// camera-view internals use (a: implementation mode, b: implementation, A: camera info).
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;

import java.util.concurrent.atomic.AtomicReference;

import preview.ImplementationMode;
import preview.PreviewImpl;

public class PreviewView extends FrameLayout {
    public static int E;

    public ImplementationMode a = ImplementationMode.PERFORMANCE;
    public PreviewImpl b;
    public Object c;
    public Object e;
    public final AtomicReference<Object> f = new AtomicReference<>();
    public Object A;

    private final Preview.SurfaceProvider surfaceProvider = new Preview.SurfaceProvider() {
    };

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    // Whether a request needs the TextureView implementation; the stand-in has none to choose.
    public static boolean b(Object request, ImplementationMode mode) {
        return false;
    }

    // Re-applies the preview transform: there is nothing to draw.
    public void a() {
    }

    public Object getViewPort() {
        return null;
    }
}

/*
 * Returns a Drawable for kind on each invoke, or null for any other kind or when the resource
 * yields none; the caller decides when to call it.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.example.obbevo.R;

import kotlin.jvm.functions.Function0;

/**
 * Loads an icon the first time a view needs it; kind picks the icon. Kind 20 is the camera icon
 * of the loading pulse (PulsoCargandoView), a copy of its own so its tint stays its own.
 */
public final class IconLoader implements Function0<Drawable> {
    public final Context context;
    public final int kind;

    public IconLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Drawable invoke() {
        switch (kind) {
            case 20: {
                Drawable icon = AppCompatResources.getDrawable(context, R.drawable.ic_camera);
                // Drawables from one resource share their state; mutate gives this one its own, so
                // tinting it leaves other uses of ic_camera unchanged.
                return icon == null ? null : icon.mutate();
            }
            default:
                return null;
        }
    }
}

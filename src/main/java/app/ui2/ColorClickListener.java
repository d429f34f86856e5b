/*
 * On each click, stores this swatch's hex string in the shared colour box and redraws the
 * binding's preview through ColorPalette.bindColorPreview.
 */
package app.ui2;

import android.view.View;

import app.ui3.BrowserBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

// Selects a color swatch and refreshes the preview.
public final class ColorClickListener implements View.OnClickListener {

    public final int branch;
    /**
     * Mutable Ref.ObjectRef box: writing element here is seen by every other holder of the same
     * box, which is how the chosen colour reaches code outside this listener.
     */
    public final Ref.ObjectRef color;
    public final String hex;
    public final BrowserBinding binding;

    public ColorClickListener(Ref.ObjectRef objectRef, String str, BrowserBinding browserBinding, int i) {
        this.branch = i;
        this.color = objectRef;
        this.hex = str;
        this.binding = browserBinding;
    }

    @Override
    public final void onClick(View it) {
        // Either branch value runs the same steps, and the assignment must come before
        // bindColorPreview so the preview reads the new hex.
        switch (this.branch) {
            case 0:
                Intrinsics.checkNotNullParameter(this.color, "$colorSeleccionado");
                Intrinsics.checkNotNullParameter(this.hex, "$hex");
                Intrinsics.checkNotNullParameter(this.binding, "$binding");
                this.color.element = this.hex;
                ColorPalette.bindColorPreview(this.binding, this.color);
                break;
            default:
                Intrinsics.checkNotNullParameter(this.color, "$colorSeleccionado");
                Intrinsics.checkNotNullParameter(this.hex, "$hex");
                Intrinsics.checkNotNullParameter(this.binding, "$binding");
                this.color.element = this.hex;
                ColorPalette.bindColorPreview(this.binding, this.color);
                break;
        }
    }
}

/*
 * A Runnable holding the DWG viewer activity and two lists. For kind 14 and every other kind
 * alike, run hands both lists to the activity's vistaLienzo.setPlan as the same objects, with no
 * copy made here.
 */
package app.core;

import com.example.obbevo.VisorPlanosDwgActivity;

import java.util.List;

/**
 * Work posted to a screen's main thread, chosen by kind: 14 shows on the DWG viewer's canvas the
 * lines and texts of the layers the user left visible.
 */
public final class UiUpdate implements Runnable {
    public final VisorPlanosDwgActivity activity;
    public final List segments;
    public final List texts;
    public final int kind;

    public UiUpdate(VisorPlanosDwgActivity activity, List segments, List texts, int kind) {
        this.activity = activity;
        this.segments = segments;
        this.texts = texts;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 14:
            default:
                this.activity.vistaLienzo.setPlan(this.segments, this.texts);
                return;
        }
    }
}

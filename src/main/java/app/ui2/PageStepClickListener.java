/*
 * Click listener for the diagram viewer's two text-size buttons: mode 0 lowers the size by 2 and
 * any other mode raises it by 2, both through setTextSizeFromSlider with the same binding.
 */
package app.ui2;

import android.view.View;

import com.example.obbevo.VisorDiagramasActivity;
import s8.DiffWrapper;

public final class PageStepClickListener implements View.OnClickListener {
    public final int mode;
    public final VisorDiagramasActivity activity;
    public final DiffWrapper binding;

    public PageStepClickListener(VisorDiagramasActivity activity, DiffWrapper binding, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0:
                // The float size is truncated before the step, so 15.7 becomes 15 and then 13.
                VisorDiagramasActivity.setTextSizeFromSlider(this.activity, this.binding, (int)(this.activity.textSize)-2);
                return;
            default:
                VisorDiagramasActivity.setTextSizeFromSlider(this.activity, this.binding, (int)(this.activity.textSize)+2);
                return;
        }
    }
}

/*
 * Handles a tap on one resolution in the calibration popup. It stores that resolution in the
 * editor activity, redraws the picker through refreshResolutionPicker with the saved scale, and
 * refreshes the popup so the new choice shows.
 */
package app.ui2;

import android.view.View;
import android.widget.PopupWindow;

import com.example.obbevo.PlanoEditorActivity;

import ra.DwgCalibrationBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ResolutionClickListener implements View.OnClickListener {
    public final PlanoEditorActivity activity;
    public final String $resolucion;
    public final PopupWindow $popup;
    public final DwgCalibrationBinding $pickerBinding;
    public final float $scale;

    public ResolutionClickListener(PlanoEditorActivity activity, String str, PopupWindow popupWindow, DwgCalibrationBinding dwgCalibrationBinding, float f) {
        this.activity = activity;
        this.$resolucion = str;
        this.$popup = popupWindow;
        this.$pickerBinding = dwgCalibrationBinding;
        this.$scale = f;
    }

    @Override
    public final void onClick(View view) {
        PlanoEditorActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        String resolucion = this.$resolucion;
        Intrinsics.checkNotNullParameter(resolucion, "$resolucion");
        PopupWindow popup = this.$popup;
        Intrinsics.checkNotNullParameter(popup, "$popup");
        DwgCalibrationBinding pickerBinding = this.$pickerBinding;
        Intrinsics.checkNotNullParameter(pickerBinding, "$pickerBinding");
        // The choice is stored before the refresh, so the picker redraws with this resolution
        // selected.
        this$0.selectedResolution = resolucion;
        PlanoEditorActivity.refreshResolutionPicker(pickerBinding, this$0, this.$scale, popup);
        // The popup stays open. update() only refreshes how it is shown.
        popup.update();
    }
}

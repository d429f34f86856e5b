package app.ui2;

import android.view.View;
import android.widget.PopupWindow;

import com.example.obbevo.PlanoEditorActivity;

import kotlin.jvm.internal.Intrinsics;
import ra.DwgCalibrationBinding;

/** Clic en una marca del selector: la guarda como marca elegida, vuelve a pintar modelos y
 *  marcas de la categoría mostrada y actualiza el popup. */
public final class CategoryPickerClickListener implements View.OnClickListener {

    public final PlanoEditorActivity activity;

    public final String brand;

    public final PopupWindow popup;

    public final DwgCalibrationBinding pickerBinding;

    public final float scale;

    public final String category;

    public final ApplySettingsLambda selectedItem;

    public CategoryPickerClickListener(PlanoEditorActivity activity, String brand, PopupWindow popup, DwgCalibrationBinding pickerBinding, float scale, String category, ApplySettingsLambda selectedItem) {
        this.activity = activity;
        this.brand = brand;
        this.popup = popup;
        this.pickerBinding = pickerBinding;
        this.scale = scale;
        this.category = category;
        this.selectedItem = selectedItem;
    }

    @Override
    public final void onClick(View view) {
        PlanoEditorActivity activity = this.activity;
        String brand = this.brand;
        PopupWindow popup = this.popup;
        DwgCalibrationBinding pickerBinding = this.pickerBinding;
        float scale = this.scale;
        String category = this.category;
        ApplySettingsLambda selectedItem = this.selectedItem;
        // All captured values except selectedItem and scale must be non-null when the click
        // arrives.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(brand, "$marca");
        Intrinsics.checkNotNullParameter(popup, "$popup");
        Intrinsics.checkNotNullParameter(pickerBinding, "$pickerBinding");
        Intrinsics.checkNotNullParameter(category, "$categoriaAMostrar");
        // The brand is stored first, so both redraws below run with the new selection already in
        // place.
        activity.marcaSeleccionada = brand;
        // Models are redrawn before brands. Both use the same category, popup and callback that
        // the listener captured.
        PlanoEditorActivity.mostrarModelos(pickerBinding, activity, scale, popup, category, selectedItem);
        PlanoEditorActivity.mostrarMarcas(pickerBinding, category, activity, popup, selectedItem);
        // The popup is updated last, after its contents have changed.
        popup.update();
    }
}

/*
 * Carries references to the conduit panel's views, filled once by the constructor into final
 * fields. Nothing here inflates, looks up or null-checks views; whoever builds it must find them
 * and pass them in the constructor's order.
 */
package app.ui3;

import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.obbevo.ConduitFillView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the views of the conduit panel layout.
 */
public final class ConduitPanelViews {
    public final ScrollView rootScroll;
    public final TextView titleText;
    public final MaterialCardView cardPanel;
    public final ConduitFillView conduitFillView;
    public final LinearLayout rowContainer;
    public final TextInputEditText lengthInput;
    /**
     * The four dropdowns share one type, so the argument order alone decides which field gets
     * which view.
     */
    public final AutoCompleteTextView conduitDropdown1;
    public final AutoCompleteTextView conduitDropdown2;
    public final AutoCompleteTextView conduitDropdown3;
    public final AutoCompleteTextView conduitDropdown4;
    public final MaterialSwitch enabledSwitch;
    public final TextView valueLabel1;
    public final TextView valueLabel2;
    public final TextView valueLabel3;
    public final TextView valueLabel4;

    /**
     * The parameter order differs from the field declarations: lengthInput is fifth and
     * rowContainer sixth, the reverse of the field order. A caller copying the field order would
     * pass a LinearLayout where a TextInputEditText goes, which fails to compile.
     */
    public ConduitPanelViews(
            ScrollView rootScroll,
            TextView titleText,
            MaterialCardView cardPanel,
            ConduitFillView conduitFillView,
            TextInputEditText lengthInput,
            LinearLayout rowContainer,
            AutoCompleteTextView conduitDropdown1,
            AutoCompleteTextView conduitDropdown2,
            AutoCompleteTextView conduitDropdown3,
            AutoCompleteTextView conduitDropdown4,
            MaterialSwitch enabledSwitch,
            TextView valueLabel1,
            TextView valueLabel2,
            TextView valueLabel3,
            TextView valueLabel4) {
        this.rootScroll = rootScroll;
        this.titleText = titleText;
        this.cardPanel = cardPanel;
        this.conduitFillView = conduitFillView;
        this.lengthInput = lengthInput;
        this.rowContainer = rowContainer;
        this.conduitDropdown1 = conduitDropdown1;
        this.conduitDropdown2 = conduitDropdown2;
        this.conduitDropdown3 = conduitDropdown3;
        this.conduitDropdown4 = conduitDropdown4;
        this.enabledSwitch = enabledSwitch;
        this.valueLabel1 = valueLabel1;
        this.valueLabel2 = valueLabel2;
        this.valueLabel3 = valueLabel3;
        this.valueLabel4 = valueLabel4;
    }
}

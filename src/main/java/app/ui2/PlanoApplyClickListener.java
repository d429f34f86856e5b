/*
 * Handles clicks in the access-point dialog of the plan editor, with three behaviours chosen by
 * mode. Modes 0 and 1 select the 2.4GHz or 5GHz band: they store the band string in the frequency
 * holder, restyle both band buttons and refresh the radius text. Mode 2 parses and range-checks
 * four numeric inputs, recomputes the radius, and writes every value into the ApPoint. It then
 * redraws the plan and recalculates coverage over a region around the point. The two constructors
 * fill the Object-typed fields with different kinds of value, so each field's meaning depends on
 * mode.
 */
package app.ui2;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.obbevo.PlanoEditorActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.text.StringsKt;

public final class PlanoApplyClickListener implements View.OnClickListener {
    /**
     * The eight-argument constructor sets this to 2. The nine-argument one takes it from its
     * caller, and any value other than 0 or 1 runs the apply branch.
     */
    public final int mode;
    public final EditText powerInput;
    public final EditText gainInput;
    public final EditText signalInput;
    // in mode 2 this holds the mount-height input, band5Holder the AP and radioView the dialog
    public final Object band24Holder;
    public final PlanoEditorActivity editor;
    /**
     * A mutable box holding the selected band string. The band branches write it; the apply branch
     * reads it when computing the radius.
     */
    public final ObjectRef frequencyHolder;
    public final Object band5Holder;
    /**
     * This holds a TextView in modes 0 and 1 and the dialog in mode 2.
     */
    public final KeyEvent.Callback radioView;

    public PlanoApplyClickListener(EditText powerInput, EditText gainInput, EditText signalInput, EditText mountHeightInput, PlanoEditorActivity editor, ObjectRef frequencyHolder, h.f_2 dialog, ApPoint ap) {
        this.mode = 2;
        this.powerInput = powerInput;
        this.gainInput = gainInput;
        this.signalInput = signalInput;
        this.band24Holder = mountHeightInput;
        this.editor = editor;
        this.frequencyHolder = frequencyHolder;
        this.band5Holder = ap;
        this.radioView = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        KeyEvent.Callback callback = this.radioView;
        Object obj = this.band5Holder;
        Object obj2 = this.band24Holder;
        switch (i) {
            case 0:
                int i2 = PlanoEditorActivity.DEFAULT_VALUE;
                ObjectRef mutableHolder = this.frequencyHolder;
                // Each captured value is null-checked before the holder is changed, so a missing
                // one throws without altering the selected band.
                Intrinsics.checkNotNullParameter(mutableHolder, "$frecuenciaSeleccionada");
                ObjectRef mutableHolder2 = (ObjectRef) obj2;
                Intrinsics.checkNotNullParameter(mutableHolder2, "$btn24");
                ObjectRef mutableHolder3 = (ObjectRef) obj;
                Intrinsics.checkNotNullParameter(mutableHolder3, "$btn5");
                PlanoEditorActivity planoEditorActivity = this.editor;
                Intrinsics.checkNotNullParameter(planoEditorActivity, "this$0");
                TextView textView = (TextView) callback;
                Intrinsics.checkNotNullParameter(textView, "$tvRadio");
                EditText editText = this.powerInput;
                Intrinsics.checkNotNullParameter(editText, "$inputPotencia");
                EditText editText2 = this.gainInput;
                Intrinsics.checkNotNullParameter(editText2, "$inputGanancia");
                EditText editText3 = this.signalInput;
                Intrinsics.checkNotNullParameter(editText3, "$inputSenal");
                // The band is written before the two refresh calls, and both of them receive the
                // holder.
                mutableHolder.element = "2.4GHz";
                PlanoEditorActivity.refreshFrequencyButtons(mutableHolder, mutableHolder2, mutableHolder3);
                PlanoEditorActivity.updateRadiusText(planoEditorActivity, mutableHolder, textView, editText, editText2, editText3);
                return;
            case 1:
                int i3 = PlanoEditorActivity.DEFAULT_VALUE;
                ObjectRef mutableHolder4 = this.frequencyHolder;
                Intrinsics.checkNotNullParameter(mutableHolder4, "$frecuenciaSeleccionada");
                ObjectRef mutableHolder5 = (ObjectRef) obj2;
                Intrinsics.checkNotNullParameter(mutableHolder5, "$btn24");
                ObjectRef mutableHolder6 = (ObjectRef) obj;
                Intrinsics.checkNotNullParameter(mutableHolder6, "$btn5");
                PlanoEditorActivity planoEditorActivity2 = this.editor;
                Intrinsics.checkNotNullParameter(planoEditorActivity2, "this$0");
                TextView textView2 = (TextView) callback;
                Intrinsics.checkNotNullParameter(textView2, "$tvRadio");
                EditText editText4 = this.powerInput;
                Intrinsics.checkNotNullParameter(editText4, "$inputPotencia");
                EditText editText5 = this.gainInput;
                Intrinsics.checkNotNullParameter(editText5, "$inputGanancia");
                EditText editText6 = this.signalInput;
                Intrinsics.checkNotNullParameter(editText6, "$inputSenal");
                mutableHolder4.element = "5GHz";
                PlanoEditorActivity.refreshFrequencyButtons(mutableHolder4, mutableHolder5, mutableHolder6);
                PlanoEditorActivity.updateRadiusText(planoEditorActivity2, mutableHolder4, textView2, editText4, editText5, editText6);
                return;
            default:
                int i4 = PlanoEditorActivity.DEFAULT_VALUE;
                EditText editText7 = (EditText) obj2;
                ApPoint ap = (ApPoint) obj;
                Intrinsics.checkNotNullParameter(ap, "$ap");
                // Blank or non-numeric text parses to null and is rejected by the range checks
                // below, reported just like an out-of-range value.
                Double d1 = StringsKt.toDoubleOrNull(this.powerInput.getText().toString());
                Double d2 = StringsKt.toDoubleOrNull(this.gainInput.getText().toString());
                Double d3 = StringsKt.toDoubleOrNull(this.signalInput.getText().toString());
                Double d4 = StringsKt.toDoubleOrNull(editText7.getText().toString());
                PlanoEditorActivity planoEditorActivity3 = this.editor;
                // The checks run in order and stop at the first failure, showing one message and
                // leaving the AP and dialog untouched. The inclusive bounds are power 0 to 36 dBm,
                // gain 0 to 30 dBi, signal 40 to 100, and height 0.5 to 30 m.
                if (d1 == null || d1 < 0.0d || d1 > 36.0d) {
                    planoEditorActivity3.showMessage("La potencia debe estar entre 0 y 36 dBm", false);
                    return;
                } else if (d2 == null || d2 < 0.0d || d2 > 30.0d) {
                    planoEditorActivity3.showMessage("La ganancia de antena debe estar entre 0 y 30 dBi", false);
                    return;
                } else if (d3 == null || d3 < 40.0d || d3 > 100.0d) {
                    // The message explains that the signal is entered as a positive number and
                    // read as negative, e.g. 67 means -67 dBm.
                    planoEditorActivity3.showMessage("La señal mínima va entre 40 y 100 (se toma como negativa, ej. 67 = -67 dBm)", false);
                    return;
                } else if (d4 == null || d4 < 0.5d || d4 > 30.0d) {
                    planoEditorActivity3.showMessage("La altura de montaje debe estar entre 0.5 y 30 metros", false);
                    return;
                } else {
                    ObjectRef mutableHolder7 = this.frequencyHolder;
                    // The signal is negated here, so an entry of 67 reaches calculateRadius as
                    // -67.
                    double f1 = planoEditorActivity3.calculateRadius((String) mutableHolder7.element, d1.doubleValue(), d2.doubleValue(), -d3.doubleValue());
                    // This is taken before radiusM is overwritten. Shrinking from 40 m to 25 m
                    // therefore still marks a 40 m region around the AP for recalculation.
                    double max = Math.max(ap.radiusM, f1);
                    String frequency = (String) mutableHolder7.element;
                    Intrinsics.checkNotNullParameter(frequency, "<set-?>");
                    ap.frequency = frequency;
                    ap.radiusM = f1;
                    // Raw values are stored, and minSignalDbm keeps the negated sign given to
                    // calculateRadius.
                    ap.txPowerDbm = d1.doubleValue();
                    ap.antennaGainDbi = d2.doubleValue();
                    ap.minSignalDbm = -d3.doubleValue();
                    ap.mountHeightM = d4.doubleValue();
                    planoEditorActivity3.refreshPlano();
                    // The region is centred on the AP's position, and its radius is the larger of
                    // the old and new values.
                    planoEditorActivity3.recalculateCoverage(h6.a_2.E(new AffectedRegion(max, ap.posX, ap.posY)));
                    // This runs only on success; after the message, the dialog held in radioView
                    // is dismissed.
                    planoEditorActivity3.showMessage("AP actualizado", true);
                    ((h.f_2) callback).dismiss();
                    return;
                }
        }
    }

    /**
     * This is the constructor for the band branches: band24Holder and band5Holder receive the two
     * button holders, and radioView receives the radius text view.
     */
    public PlanoApplyClickListener(ObjectRef frequencyHolder, ObjectRef band24Holder, ObjectRef band5Holder, PlanoEditorActivity editor, TextView textView, EditText editText, EditText editText2, EditText editText3, int mode) {
        this.mode = mode;
        this.frequencyHolder = frequencyHolder;
        this.band24Holder = band24Holder;
        this.band5Holder = band5Holder;
        this.editor = editor;
        this.radioView = textView;
        this.powerInput = editText;
        this.gainInput = editText2;
        this.signalInput = editText3;
    }
}

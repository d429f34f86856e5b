/*
 * Handles the save button of the camera dialog. It reads four text fields and checks them in a
 * fixed order: tilt, then angle, then reach, then mount height. It stops at the first value that
 * fails and shows that field's message through editor.showMessage with false. Only when all four
 * pass does it write the parsed numbers and the three strings captured at construction onto the
 * ApPoint. It then marks the editor modified, hands the project's access point list to the view
 * and recalculates coverage for a region around the point.
 */
package app.ui2;

import android.content.DialogInterface;
import android.widget.EditText;

import com.example.obbevo.PlanoEditorActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// Validates the camera dialog fields and applies them to the access point.
public final class CameraSaveListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface interfazDialogo, int which) {
        int flag = PlanoEditorActivity.DEFAULT_FLAG;
        ApPoint ap = this.ap;
        Intrinsics.checkNotNullParameter(ap, "$ap");
        String frecuencia = this.frecuencia;
        Intrinsics.checkNotNullParameter(frecuencia, "$frecuencia");
        String marca = this.marca;
        Intrinsics.checkNotNullParameter(marca, "$marca");
        String resolucion = this.resolucion;
        Intrinsics.checkNotNullParameter(resolucion, "$resolucion");
        String textoAngulo = this.angleInput.getText().toString();
        Intrinsics.checkNotNullParameter(textoAngulo, "<this>");
        Float angulo;
        try {
            // The angle text is parsed only when this check passes. Both a failed check and a
            // NumberFormatException leave angulo null, and the range check below then reports that
            // as a bad angle.
            if (lc.i.a.b(textoAngulo)) {
                angulo = Float.parseFloat(textoAngulo);
            } else {
                angulo = null;
            }
        } catch (NumberFormatException ex) {
            angulo = null;
        }
        Double radioNumerico = StringsKt.toDoubleOrNull(this.reachInput.getText().toString());
        Double alturaNumerica = StringsKt.toDoubleOrNull(this.mountHeightInput.getText().toString());
        String inclinacionTexto = u3.s_2.l(this.tiltInput);
        Double inclinacionNumerica;
        // An empty tilt field becomes -1.0. The condition below lets a negative value through only
        // when the text is empty. So a blank tilt is stored as -1, while a typed "-5" is rejected
        // and "85" is accepted.
        if (inclinacionTexto.length() == 0) {
            inclinacionNumerica = Double.valueOf(-1.0);
        } else {
            inclinacionNumerica = StringsKt.toDoubleOrNull(inclinacionTexto);
        }
        PlanoEditorActivity editor = this.editor;
        if (inclinacionNumerica != null && !(inclinacionNumerica.doubleValue() > 85.0)
                && (!(inclinacionNumerica.doubleValue() < 0.0) || inclinacionTexto.length() <= 0)) {
            double inclinacionValidada = inclinacionNumerica.doubleValue();
            // The angle must be above 0 and at most 175: 0 and 175.5 fail, while 0.5 and 175 pass.
            if (angulo != null && !(angulo.floatValue() <= 0.0f) && !(angulo.floatValue() > 175.0f)) {
                // Reach and height must both be strictly positive, so a value of 0 fails just like
                // a missing one.
                if (radioNumerico != null && !(radioNumerico.doubleValue() <= 0.0)) {
                    if (alturaNumerica != null && !(alturaNumerica.doubleValue() <= 0.0)) {
                        double rv = radioNumerico.doubleValue();
                        // The larger of the old and new radius is taken before radiusM is
                        // overwritten. The affected region built below therefore uses the wider of
                        // the two: shrinking from 12 m to 8 m still passes 12.
                        double cv = Math.max(ap.radiusM, rv);
                        ap.brandModel = marca;
                        ap.frequency = frecuencia;
                        ap.cameraResolution = resolucion;
                        ap.apertureDeg = angulo.floatValue();
                        ap.radiusM = radioNumerico.doubleValue();
                        ap.mountHeightM = alturaNumerica.doubleValue();
                        // The validated tilt, -1 included, is narrowed to float for storage.
                        ap.tiltDeg = (float) inclinacionValidada;
                        editor.markModified();
                        PlanoProyecto project = editor.proyecto;
                        // An unset lateinit proyecto raises Kotlin's uninitialized-property error;
                        // the throw null after it is never reached.
                        if (project == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("proyecto");
                            throw null;
                        }
                        // The view gets the updated access point list before coverage is
                        // recalculated for the region around the point's position.
                        editor.binding.dividerA0.setPuntosAp(project.puntosAp);
                        editor.recalculateCoverage(h6.a_2.E(new AffectedRegion(cv, ap.posX, ap.posY)));
                        editor.showMessage("Cámara actualizada", true);
                    } else {
                        editor.showMessage("Ingresa una altura de montaje válida en metros", false);
                    }
                } else {
                    editor.showMessage("Ingresa un alcance válido en metros", false);
                }
            } else {
                editor.showMessage("El ángulo debe ser un número entre 1 y 175 grados", false);
            }
        } else {
            editor.showMessage("La inclinación debe ser un número entre 0 y 85 grados", false);
        }
    }

    public final EditText angleInput;
    public final EditText reachInput;
    public final EditText mountHeightInput;
    public final EditText tiltInput;
    public final PlanoEditorActivity editor;
    public final ApPoint ap;
    public final String frecuencia;
    public final String marca;
    public final String resolucion;

    public CameraSaveListener(EditText editText, EditText editText2, EditText editText3, EditText editText4, PlanoEditorActivity planoEditorActivity, ApPoint apPoint, String str, String marca, String resolucion) {
        this.angleInput = editText;
        this.reachInput = editText2;
        this.mountHeightInput = editText3;
        this.tiltInput = editText4;
        this.editor = planoEditorActivity;
        this.ap = apPoint;
        this.frecuencia = str;
        this.marca = marca;
        this.resolucion = resolucion;
    }
}

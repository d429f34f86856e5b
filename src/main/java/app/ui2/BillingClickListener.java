/*
 * Handles the two buttons of the billing-data screen, chosen by the kind value given at
 * construction. Kind 0 just closes the activity. Any other kind reads six text inputs from the
 * activity's binding and trims each one. It writes them to the "DatosFacturacion" preferences
 * under fixed keys, applies the edit, shows a confirmation toast and closes the activity. The
 * binding is read again before each field, and if any read finds it null an uninitialized-property
 * exception is thrown.
 */
package app.ui2;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.example.obbevo.DatosFacturacionActivity;
import com.google.android.material.textfield.TextInputEditText;
import app.ui3.FormLayoutViews;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class BillingClickListener implements View.OnClickListener {
    /**
     * Screen whose binding supplies the inputs and which is finished on either path.
     */
    public final DatosFacturacionActivity activity;
    /**
     * Selects the behaviour: 0 closes without saving, and every other value saves and then closes.
     */
    public final int kind;

    public BillingClickListener(DatosFacturacionActivity datosFacturacionActivity, int kind) {
        this.kind = kind;
        this.activity = datosFacturacionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.kind;
        DatosFacturacionActivity datosFacturacionActivity = this.activity;
        switch (action) {
            case 0:
                DatosFacturacionActivity screen = datosFacturacionActivity;
                int defaultValue = DatosFacturacionActivity.defaultValue;
                Intrinsics.checkNotNullParameter(screen, "this$0");
                screen.finish();
                return;
            default:
                DatosFacturacionActivity form = datosFacturacionActivity;
                int defaultValue2 = DatosFacturacionActivity.defaultValue;
                Intrinsics.checkNotNullParameter(form, "this$0");
                // Changes are only staged in this editor and reach storage at apply further down,
                // so a failure on any of the six reads leaves the stored values as they were.
                SharedPreferences.Editor edit = ActivityUtils.getPrefs(form, "DatosFacturacion").edit();
                FormLayoutViews formLayoutViews = form.binding;
                if (formLayoutViews != null) {
                    // Text is converted with String.valueOf and trimmed, so surrounding spaces are
                    // dropped and an empty input is stored as an empty string rather than skipped.
                    // The field named valueText feeds key rfc, iconPanel feeds razonSocial,
                    // footerPanel feeds regimenFiscal, middlePanel feeds codigoPostal, pagerView
                    // feeds usoCfdi and bottomPanel feeds correoFacturacion.
                    String obj = StringsKt.trim(String.valueOf(((TextInputEditText) formLayoutViews.valueText).getText())).toString();
                    FormLayoutViews formLayoutViews2 = form.binding;
                    if (formLayoutViews2 != null) {
                        edit.putString("rfc", obj);
                        edit.putString("razonSocial", StringsKt.trim(String.valueOf(((TextInputEditText) formLayoutViews2.iconPanel).getText())).toString());
                        FormLayoutViews formLayoutViews3 = form.binding;
                        if (formLayoutViews3 != null) {
                            edit.putString("regimenFiscal", StringsKt.trim(String.valueOf(((TextInputEditText) formLayoutViews3.footerPanel).getText())).toString());
                            FormLayoutViews formLayoutViews4 = form.binding;
                            if (formLayoutViews4 != null) {
                                edit.putString("codigoPostal", StringsKt.trim(String.valueOf(((TextInputEditText) formLayoutViews4.middlePanel).getText())).toString());
                                FormLayoutViews formLayoutViews5 = form.binding;
                                if (formLayoutViews5 != null) {
                                    edit.putString("usoCfdi", StringsKt.trim(String.valueOf(((TextInputEditText) formLayoutViews5.pagerView).getText())).toString());
                                    FormLayoutViews formLayoutViews6 = form.binding;
                                    if (formLayoutViews6 != null) {
                                        edit.putString("correoFacturacion", StringsKt.trim(String.valueOf(((TextInputEditText) formLayoutViews6.bottomPanel).getText())).toString());
                                        // apply updates the preferences in memory and writes to
                                        // disk in the background, so the toast and finish below do
                                        // not wait for the disk write.
                                        edit.apply();
                                        Toast.makeText(form, "✅ Datos de facturación guardados", Toast.LENGTH_SHORT).show();
                                        form.finish();
                                        return;
                                    }
                                    // Each of these throw paths belongs to one of the nested
                                    // binding checks, and reaching any of them means the
                                    // activity's binding was null when read.
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}

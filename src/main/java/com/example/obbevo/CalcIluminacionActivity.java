/*
 * Sets up a lighting calculator screen. It inflates the layout, checks that every view it needs
 * exists, wraps them in a LightingViews holder and fills three dropdowns from the ordered lookup
 * tables held in fields. The area, lamp and cleanliness tables supply the dropdown labels in
 * declaration order, and their numeric values are left for whatever code reads the fields. Button
 * and lamp-selection events go to listener objects that receive this activity itself. binding is
 * assigned before any of them is attached. drawRow is a separate static helper that lays out
 * label/value rows on a Canvas, sharing a y position that advances with each row.
 */
package com.example.obbevo;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Ref;

import app.ui2.ActivityUtils;
import app.ui2.LightingClickListener;
import app.ui2.LightingResult;
import app.ui2.SeleccionItemClickListener;

import app.ui3.LightingViews;

public final class CalcIluminacionActivity extends AppCompatActivity {
    public static final int ZERO = 0;
    /**
     * Target illuminance per area type, keyed by the exact label shown in the space dropdown; for
     * example, "Oficina / Sala de Juntas" maps to 300. A LinkedHashMap keeps insertion order, so
     * the list runs from "Recámara" down to the precision area exactly as declared.
     */
    public final LinkedHashMap areaLuxMap = MapsKt.linkedMapOf(new Pair("Recámara", 150), new Pair("Sala / Sala Familiar", 200), new Pair("Comedor", 250), new Pair("Baño", 200), new Pair("Cocina Residencial", 300), new Pair("Pasillos y Áreas de Tránsito", 100), new Pair("Estacionamientos y Exteriores", 50), new Pair("Bodega / Almacén", 150), new Pair("Taller / Área de Trabajo General", 300), new Pair("Oficina / Sala de Juntas", 300), new Pair("Cocina / Área de Trabajo Detallado", 500), new Pair("Área de Precisión (electrónica, ensamble fino)", 750));
    /**
     * Lumen output per lamp label, in the order the lamp dropdown offers them. The last entry
     * holds -1, the only non-positive value, which sets it apart from the fixed-output lamps, so
     * code reading a value must handle it before treating it as a lumen count.
     */
    public final LinkedHashMap lumensByLamp = MapsKt.linkedMapOf(new Pair("Foco LED 9W (~800 lm)", 800), new Pair("Foco LED 12W (~1100 lm)", 1100), new Pair("Foco LED 15W (~1500 lm)", 1500), new Pair("Foco LED 18W (~1800 lm)", 1800), new Pair("Foco LED 24W (~2400 lm)", 2400), new Pair("Otro (ingresar lúmenes manualmente)", -1));
    /**
     * Cleanliness multipliers that decrease from 0.8 for a clean space to 0.6 for dust or grease;
     * they are Doubles, unlike the Integer values of the other two maps.
     */
    public final LinkedHashMap ambientFactors = MapsKt.linkedMapOf(new Pair("Ambiente Limpio", 0.8), new Pair("Ambiente Normal", 0.7), new Pair("Ambiente con Polvo o Grasa", 0.6));
    /**
     * Each of these three strings must match a key of areaLuxMap character for character, accents
     * and spacing included, or a membership check with a selected area label will not find it.
     */
    public final Set ambientOnlyAreas = SetsKt.setOf(new String[]{"Pasillos y Áreas de Tránsito", "Estacionamientos y Exteriores", "Bodega / Almacén"});
    /**
     * Holder for the views found in onCreate; stays null until the whole lookup chain there
     * succeeds.
     */
    public LightingViews binding;
    public LightingResult helper;

    // Draws a label on the left and its value right-aligned, then advances one row
    public static final void drawRow(Paint paint, int labelColor, Canvas canvas, Ref.FloatRef rowY, int valueColor, String label, String value) {
        // The text size is forced to 10 on every call, overriding whatever the caller had set, and
        // it stays 10 afterwards on the shared Paint.
        paint.setTextSize(10.0F);
        paint.setColor(labelColor);
        // The label starts at x=40 on the current baseline held in rowY.
        canvas.drawText(label, 40.0F, rowY.element, paint);
        paint.setColor(valueColor);
        // With RIGHT alignment the value ends at x=572, so values of different widths line up on
        // their right edge.
        paint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(value, 572.0F, rowY.element, paint);
        // Alignment goes back to LEFT because the same Paint is reused by later calls and by the
        // caller; without this, the next label would end at x=40 instead of starting there.
        paint.setTextAlign(Paint.Align.LEFT);
        // rowY is a FloatRef, so the advance is seen by the caller: starting at 100, three calls
        // draw rows at 100, 116 and 132 and leave rowY at 148.
        rowY.element += 16.0F;
    }



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // enableEdgeToEdge runs on the activity before super.onCreate, while applyWindowInsets
        // further down is called only after setContentView has installed the root.
        ActivityUtils.enableEdgeToEdge(this);
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false, so the root comes back detached and is
        // installed as the content view later.
        View root = getLayoutInflater().inflate(R.layout.activity_calc_iluminacion, null, false);
        // Each required view is looked up in turn; the first one missing is reported
        int missingId = R.id.btnCalcularIluminacion;
        TextView btnCalcularIluminacion = (TextView) ViewBindings.findChildViewById(root, R.id.btnCalcularIluminacion);
        if (btnCalcularIluminacion != null) {
            missingId = R.id.btnExportarPdfIluminacion;
            TextView btnExportarPdfIluminacion = (TextView) ViewBindings.findChildViewById(root, R.id.btnExportarPdfIluminacion);
            if (btnExportarPdfIluminacion != null) {
                missingId = R.id.cardResultadoIluminacion;
                MaterialCardView cardResultadoIluminacion = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.cardResultadoIluminacion);
                if (cardResultadoIluminacion != null) {
                    missingId = R.id.drawingViewIluminacion;
                    // Cast to IluminacionDistribucionView; if the layout declares another view
                    // type under this id, the cast throws ClassCastException instead of reaching
                    // the missing-view message.
                    IluminacionDistribucionView drawingViewIluminacion = (IluminacionDistribucionView) ViewBindings.findChildViewById(root, R.id.drawingViewIluminacion);
                    if (drawingViewIluminacion != null) {
                        missingId = R.id.etAlturaTechoIluminacion;
                        TextInputEditText etAlturaTechoIluminacion = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.etAlturaTechoIluminacion);
                        if (etAlturaTechoIluminacion != null) {
                            missingId = R.id.etAnchoIluminacion;
                            TextInputEditText etAnchoIluminacion = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.etAnchoIluminacion);
                            if (etAnchoIluminacion != null) {
                                missingId = R.id.etLargoIluminacion;
                                TextInputEditText etLargoIluminacion = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.etLargoIluminacion);
                                if (etLargoIluminacion != null) {
                                    missingId = R.id.etLumenesManual;
                                    TextInputEditText etLumenesManual = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.etLumenesManual);
                                    if (etLumenesManual != null) {
                                        missingId = R.id.layoutLumenesManual;
                                        LinearLayout layoutLumenesManual = (LinearLayout) ViewBindings.findChildViewById(root, R.id.layoutLumenesManual);
                                        if (layoutLumenesManual != null) {
                                            missingId = R.id.spinnerLampara;
                                            AutoCompleteTextView spinnerLampara = (AutoCompleteTextView) ViewBindings.findChildViewById(root, R.id.spinnerLampara);
                                            if (spinnerLampara != null) {
                                                missingId = R.id.spinnerLimpieza;
                                                AutoCompleteTextView spinnerLimpieza = (AutoCompleteTextView) ViewBindings.findChildViewById(root, R.id.spinnerLimpieza);
                                                if (spinnerLimpieza != null) {
                                                    missingId = R.id.spinnerTipoEspacio;
                                                    AutoCompleteTextView spinnerTipoEspacio = (AutoCompleteTextView) ViewBindings.findChildViewById(root, R.id.spinnerTipoEspacio);
                                                    if (spinnerTipoEspacio != null) {
                                                        missingId = R.id.switchObstaculos;
                                                        MaterialSwitch switchObstaculos = (MaterialSwitch) ViewBindings.findChildViewById(root, R.id.switchObstaculos);
                                                        if (switchObstaculos != null) {
                                                            missingId = R.id.tvDatosTecnicosIluminacion;
                                                            TextView tvDatosTecnicosIluminacion = (TextView) ViewBindings.findChildViewById(root, R.id.tvDatosTecnicosIluminacion);
                                                            if (tvDatosTecnicosIluminacion != null) {
                                                                missingId = R.id.tvDistribucionSugeridaIluminacion;
                                                                TextView tvDistribucionSugeridaIluminacion = (TextView) ViewBindings.findChildViewById(root, R.id.tvDistribucionSugeridaIluminacion);
                                                                if (tvDistribucionSugeridaIluminacion != null) {
                                                                    missingId = R.id.tvResultadoPrincipalIluminacion;
                                                                    TextView tvResultadoPrincipalIluminacion = (TextView) ViewBindings.findChildViewById(root, R.id.tvResultadoPrincipalIluminacion);
                                                                    if (tvResultadoPrincipalIluminacion != null) {
                                                                        // The layout's root element must itself be a
                                                                        // ScrollView, since it serves both as the holder's
                                                                        // root and as the content view.
                                                                        ScrollView scrollView = (ScrollView) root;
                                                                        // binding is set before any listener is attached, so
                                                                        // a listener fired after onCreate finds every view
                                                                        // field populated.
                                                                        this.binding = new LightingViews(scrollView, btnCalcularIluminacion, btnExportarPdfIluminacion, cardResultadoIluminacion, drawingViewIluminacion, etAlturaTechoIluminacion, etAnchoIluminacion, etLargoIluminacion, etLumenesManual, layoutLumenesManual, spinnerLampara, spinnerLimpieza, spinnerTipoEspacio, switchObstaculos, tvDatosTecnicosIluminacion, tvDistribucionSugeridaIluminacion, tvResultadoPrincipalIluminacion);
                                                                        setContentView(scrollView);
                                                                        ActivityUtils.applyWindowInsets(this);
                                                                        // Poblar AutoCompletes
                                                                        List<String> areaKeys = CollectionsKt.toList(this.areaLuxMap.keySet());
                                                                        ArrayAdapter areaAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, areaKeys);
                                                                        ((AutoCompleteTextView) this.binding.spinnerTipoEspacio).setAdapter(areaAdapter);
                                                                        List<String> lamparaKeys = CollectionsKt.toList(this.lumensByLamp.keySet());
                                                                        ArrayAdapter lampAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, lamparaKeys);
                                                                        ((AutoCompleteTextView) this.binding.spinnerLampara).setAdapter(lampAdapter);
                                                                        ((AutoCompleteTextView) this.binding.spinnerLampara).setOnItemClickListener(new SeleccionItemClickListener(this, 0));
                                                                        List<String> limpiezaKeys = CollectionsKt.toList(this.ambientFactors.keySet());
                                                                        ArrayAdapter ambAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, limpiezaKeys);
                                                                        ((AutoCompleteTextView) this.binding.spinnerLimpieza).setAdapter(ambAdapter);

                                                                        // Both buttons use the LightingClickListener type
                                                                        // and differ only in the integer passed with the
                                                                        // activity: 0 for the calculate button and 1 for the
                                                                        // export button.
                                                                        this.binding.btnCalcularIluminacion.setOnClickListener(new LightingClickListener(this, 0));
                                                                        this.binding.btnExportarPdfIluminacion.setOnClickListener(new LightingClickListener(this, 1));
                                                                        // Returning here skips the throw; execution reaches
                                                                        // the code after the nested blocks only when some
                                                                        // lookup returned null.
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full package:type/name form, so the
        // message names the view as the layout does; the NullPointerException aborts onCreate and
        // with it the activity launch.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}

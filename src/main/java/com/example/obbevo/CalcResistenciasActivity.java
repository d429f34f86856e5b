/*
 * Runs a resistor colour-code calculator screen with two modes. In colours-to-value mode it reads
 * the band dropdowns and shows the resistance, scaled to Ω, kΩ or MΩ, with its tolerance. In
 * value-to-colours mode the calculate buttons lead to showExactCode, which reports the value the
 * code really encodes. Photo input goes through the camera or picker launchers into analyzePhoto,
 * which shrinks the image and hands it to lifecycle-scoped work, and only allowed accounts see
 * that button. Every method reads the binding, so onCreate must run first, and fiveBands sets how
 * many digit bands calculateValue and updateColorPreviews read.
 */
package com.example.obbevo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.o0_2;

import app.ui.ActionLambda2;
import app.ui2.AdminEmails;
import app.ui2.ActivityUtils;
import app.ui2.CalcResistenciasItemClickListener;
import app.ui2.GenerationConfigDefaults;
import app.ui2.ResistanceResultCallback;
import app.ui2.ResistorCalcClickListener;
import app.ui2.ResistorColorAdapter;
import app.ui3.CalculatorViews;

import com.google.ai.client.generativeai.GenerativeModel;
import com.google.ai.client.generativeai.type.BlockThreshold;
import com.google.ai.client.generativeai.type.GenerationConfigKt;
import com.google.ai.client.generativeai.type.HarmCategory;
import com.google.ai.client.generativeai.type.SafetySetting;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.auth.FirebaseAuth;

import e.e_2;

import f.b_2;

import h.i;

import j8.l_2;

import java.io.File;
import java.io.InputStream;
import java.util.List;
import java.util.Locale;

import k8.d_2;


import nc.g0_2;
import nc.j1_2;

import qb.g_2;
import kotlin.text.StringsKt;

public final class CalcResistenciasActivity extends i {
    public static final int ZERO_VALUE = 0;

    public CalculatorViews binding;
    /**
     * Set elsewhere through the band-count toggle. When true, three digit bands are read instead
     * of two, and the third preview band is coloured.
     */
    public boolean fiveBands = false;

    /**
     * Holds the cache-file URI of the last camera capture so it is still available after
     * takePhotoLauncher returns.
     */
    public Uri photoUri;

    /**
     * The three launchers are set up as fields, while the activity is being constructed. Each
     * pairs a b_2 contract with a ResistanceResultCallback whose tag (0, 1 or 2) tells which
     * request came back.
     */
    public final e_2 pickImageLauncher = (e_2) l(new b_2(0), new ResistanceResultCallback(this, 0));

    public final e_2 takePhotoLauncher = (e_2) l(new b_2(7), new ResistanceResultCallback(this, 1));

    public final e_2 requestPermissionLauncher = (e_2) l(new b_2(4), new ResistanceResultCallback(this, 2));

    /**
     * Index 0 to 9 follows the digit order of the resistor colour code. The same labels drive both
     * the spinners and colorOf.
     */
    public final String[] colorNames = {"Negro", "Marrón", "Rojo", "Naranja", "Amarillo", "Verde", "Azul", "Violeta", "Gris", "Blanco"};

    /**
     * calculateValue picks the factor by finding the "xN" tag inside these labels, so a new entry
     * must carry a tag that its substring chain can tell apart.
     */
    public final String[] multiplierNames = {"Negro (x1)", "Marrón (x10)", "Rojo (x100)", "Naranja (x1k)", "Amarillo (x10k)", "Verde (x100k)", "Azul (x1M)", "Violeta (x10M)", "Dorado (x0.1)", "Plateado (x0.01)"};

    /**
     * calculateValue shows the text between "±" and ")", so each label keeps that shape.
     */
    public final String[] toleranceNames = {"Marrón (±1%)", "Rojo (±2%)", "Verde (±0.5%)", "Azul (±0.25%)", "Violeta (±0.1%)", "Gris (±0.05%)", "Dorado (±5%)", "Plateado (±10%)"};

    public final String[] unitNames = {"Ω", "kΩ", "MΩ"};
    public final GenerativeModel model = new GenerativeModel("gemini-3.5-flash", "YOUR_API_KEY", GenerationConfigKt.generationConfig(GenerationConfigDefaults.defaults), qb.i.l0(new SafetySetting[]{new SafetySetting(HarmCategory.HARASSMENT, BlockThreshold.NONE), new SafetySetting(HarmCategory.HATE_SPEECH, BlockThreshold.NONE), new SafetySetting(HarmCategory.SEXUALLY_EXPLICIT, BlockThreshold.NONE), new SafetySetting(HarmCategory.DANGEROUS_CONTENT, BlockThreshold.NONE)}), null, null, null, null, 240, null);

    // Switches between the colors-to-value and the value-to-colors mode
    public static final void aplicarModoResistencia(CalcResistenciasActivity activity, int selectedId) {
        boolean valueToColors = selectedId == activity.binding.btnModoValorAColores.getId();
        activity.binding.layoutInputColores.setVisibility(valueToColors ? View.GONE : View.VISIBLE);
        activity.binding.layoutInputValor.setVisibility(valueToColors ? View.VISIBLE : View.GONE);
        activity.binding.tvResultadoOhm.setVisibility(valueToColors ? View.GONE : View.VISIBLE);
        activity.binding.tvResultadoTolerancia.setVisibility(valueToColors ? View.GONE : View.VISIBLE);
        activity.binding.tvResultadoColores.setVisibility(valueToColors ? View.VISIBLE : View.GONE);
        // The exact-value line is hidden only when switching to colours-to-value. In the other
        // mode it stays as it was until showExactCode makes it visible.
        if (!valueToColors) {
            activity.binding.tvValorRepresentado.setVisibility(View.GONE);
        }
        activity.binding.tvTituloResultado.setText(valueToColors ? "COLORES DE LA RESISTENCIA" : "VALOR DE RESISTENCIA");
    }

    /**
     * Prints whole numbers without decimals and everything else with two. For example, 47.0
     * becomes "47" and 4.7 becomes "4.70". Locale.US keeps the decimal point as "." whatever the
     * device language.
     */
    public static String formatOhms(double value) {
        if (value % 1.0 == 0.0) {
            return String.format(Locale.US, "%.0f", value);
        }
        return String.format(Locale.US, "%.2f", value);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityUtils.applyTheme(this);
        super.onCreate(savedInstanceState);
        this.binding = CalculatorViews.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        ActivityUtils.applyInsets(this);
        // One colour adapter is shared by all three digit spinners. The tolerance adapter below is
        // likewise shared by both tolerance spinners.
        ResistorColorAdapter resistorColorAdapter = new ResistorColorAdapter(this, this.colorNames);
        this.binding.spinnerBanda1.setAdapter(resistorColorAdapter);
        this.binding.spinnerBanda2.setAdapter(resistorColorAdapter);
        this.binding.spinnerBanda3.setAdapter(resistorColorAdapter);
        ResistorColorAdapter resistorColorAdapter2 = new ResistorColorAdapter(this, this.multiplierNames);
        this.binding.spinnerMultiplicador.setAdapter(resistorColorAdapter2);
        ResistorColorAdapter resistorColorAdapter3 = new ResistorColorAdapter(this, this.toleranceNames);
        this.binding.spinnerTolerancia.setAdapter(resistorColorAdapter3);
        this.binding.spinnerToleranciaValor.setAdapter(resistorColorAdapter3);
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, this.unitNames);
        this.binding.spinnerUnidadValor.setAdapter(arrayAdapter);
        // The integer passed to each listener tells it which spinner fired. Band 3 is tagged 0,
        // and bands 1 and 2 are tagged 3 and 4.
        this.binding.spinnerBanda1.setOnItemClickListener(new CalcResistenciasItemClickListener(this, 3));
        this.binding.spinnerBanda2.setOnItemClickListener(new CalcResistenciasItemClickListener(this, 4));
        this.binding.spinnerBanda3.setOnItemClickListener(new CalcResistenciasItemClickListener(this, 0));
        this.binding.spinnerMultiplicador.setOnItemClickListener(new CalcResistenciasItemClickListener(this, 1));
        this.binding.spinnerTolerancia.setOnItemClickListener(new CalcResistenciasItemClickListener(this, 2));
        LinearLayout toggleModoResistencia = this.binding.toggleModoResistencia;
        View highlightModoResistencia = this.binding.highlightModoResistencia;
        List listL0 = qb.i.l0(new MaterialButton[]{this.binding.btnModoColoresAValor, this.binding.btnModoValorAColores});
        int id = this.binding.btnModoColoresAValor.getId();
        // Starts with the colours-to-value button selected. Each toggle change calls
        // aplicarModoResistencia with the id of the chosen button.
        ActivityUtils.setupToggle(toggleModoResistencia, highlightModoResistencia, listL0, id, new j1_2(1, this, CalcResistenciasActivity.class, "aplicarModoResistencia", "aplicarModoResistencia(I)V", 0, 0, 3));
        LinearLayout toggleNumeroBandas = this.binding.toggleNumeroBandas;
        View highlightNumeroBandas = this.binding.highlightNumeroBandas;
        List listL02 = qb.i.l0(new MaterialButton[]{this.binding.btnCuatroBandas, this.binding.btnCincoBandas});
        ActivityUtils.setupToggle(toggleNumeroBandas, highlightNumeroBandas, listL02, this.binding.btnCuatroBandas.getId(), new ActionLambda2(this, 21));
        this.binding.btnCalcularResistencia.setOnClickListener(new ResistorCalcClickListener(this, 0));
        this.binding.btnCalcularColores.setOnClickListener(new ResistorCalcClickListener(this, 1));
        List allowedEmails = AdminEmails.allowedEmails;
        // The string checked below comes from the current Firebase user, and it is null when no
        // one is signed in.
        l_2 currentUser = FirebaseAuth.getInstance().f;
        String string = currentUser != null ? ((d_2) currentUser).b.f : null;
        // The photo analysis button is only offered to allowed accounts
        if (AdminEmails.isAllowed(string)) {
            this.binding.btnCalcularConFoto.setVisibility(View.VISIBLE);
            this.binding.btnCalcularConFoto.setOnClickListener(new ResistorCalcClickListener(this, 2));
            return;
        }
        this.binding.btnCalcularConFoto.setVisibility(View.GONE);
    }

    public final void analyzePhoto(Uri uri) {
        Bitmap bitmapDecodeStream;
        try {
            InputStream inputStreamOpenInputStream = getContentResolver().openInputStream(uri);
            // A null stream ends the method without any message. Only exceptions produce the
            // toast.
            if (inputStreamOpenInputStream == null) {
                return;
            }
            bitmapDecodeStream = BitmapFactory.decodeStream(inputStreamOpenInputStream);
            inputStreamOpenInputStream.close();
        } catch (Exception e) {
            Toast.makeText(this, "No se pudo abrir la foto: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // If the data cannot be decoded as an image, nothing happens and the button is left
        // untouched.
        if (bitmapDecodeStream == null) {
            return;
        }
        int iWidth = bitmapDecodeStream.getWidth();
        int iHeight = bitmapDecodeStream.getHeight();
        // Scale down so the longest side is at most 700 px
        if (iWidth > 700 || iHeight > 700) {
            // Both sides are scaled by the same factor to keep the aspect ratio. For example,
            // 1400×1000 gives f = 0.5, which yields 700×500.
            float f = (float) 700 / Math.max(iWidth, iHeight);
            bitmapDecodeStream = Bitmap.createScaledBitmap(bitmapDecodeStream, (int) (iWidth * f), (int) (iHeight * f), true);
        }
        Bitmap bitmap = bitmapDecodeStream;
        // The button is disabled and relabelled before the work starts, so the user cannot start a
        // second analysis at the same time.
        this.binding.btnCalcularConFoto.setEnabled(false);
        this.binding.btnCalcularConFoto.setText("🤖 Analizando foto...");
        // The downscaled bitmap and this activity go to work launched in the activity's lifecycle
        // scope, which is tied to the activity's lifetime.
        g0_2.u(LifecycleOwnerKt.getLifecycleScope(this), null, new o0_2(this, bitmap, null, 11), 3);
    }

    public final void updateColorPreviews() {
        this.binding.viewBanda1.setBackgroundColor(colorOf(this.binding.spinnerBanda1.getText().toString()));
        this.binding.viewBanda2.setBackgroundColor(colorOf(this.binding.spinnerBanda2.getText().toString()));
        // In four-band mode the third preview gets colour 0, which is transparent, so the middle
        // band disappears.
        this.binding.viewBanda3.setBackgroundColor(this.fiveBands ? colorOf(this.binding.spinnerBanda3.getText().toString()) : 0);
        this.binding.viewBandaMult.setBackgroundColor(colorOf(this.binding.spinnerMultiplicador.getText().toString()));
        this.binding.viewBandaTol.setBackgroundColor(colorOf(this.binding.spinnerTolerancia.getText().toString()));
    }

    public final void openCamera() {
        // The timestamp gives each capture its own cache file. The authority must match a
        // FileProvider declared for this package, or getUriForFile throws.
        Uri uri = this.photoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(getCacheDir(), "foto_resistencia_" + System.currentTimeMillis() + ".jpg"));
        this.takePhotoLauncher.a(uri);
    }

    public final void calculateValue() {
        String string = this.binding.spinnerBanda1.getText().toString();
        String strObj = this.binding.spinnerBanda2.getText().toString();
        String strObj2 = this.binding.spinnerBanda3.getText().toString();
        String strObj3 = this.binding.spinnerMultiplicador.getText().toString();
        String strObj4 = this.binding.spinnerTolerancia.getText().toString();
        // Band 3 is checked separately below because it is only required in five-band mode.
        if (string.length() == 0 || strObj.length() == 0 || strObj3.length() == 0 || strObj4.length() == 0) {
            Toast.makeText(this, "Por favor selecciona todos los colores", Toast.LENGTH_SHORT).show();
            return;
        }
        if (this.fiveBands && strObj2.length() == 0) {
            Toast.makeText(this, "Por favor selecciona todos los colores", Toast.LENGTH_SHORT).show();
            return;
        }
        String[] strArr = this.colorNames;
        double dD0 = g_2.d0(string, strArr);
        double dD02 = g_2.d0(strObj, strArr);
        // In four-band mode the third digit is fixed at 0 and is not used by the formula below.
        double dD03 = this.fiveBands ? g_2.d0(strObj2, strArr) : 0.0d;
        double d = 1.0d;
        // Checks run longest tag first, because shorter tags are substrings of longer ones. "x10"
        // sits inside "x10M", "x10k", "x100" and "x100k", and "x100" sits inside "x100k".
        if (StringsKt.contains(strObj3, "x10M", false)) {
            d = 1.0E7d;
        } else if (StringsKt.contains(strObj3, "x1M", false)) {
            d = 1000000.0d;
        } else if (StringsKt.contains(strObj3, "x100k", false)) {
            d = 100000.0d;
        } else if (StringsKt.contains(strObj3, "x10k", false)) {
            d = 10000.0d;
        } else if (StringsKt.contains(strObj3, "x1k", false)) {
            d = 1000.0d;
        } else if (StringsKt.contains(strObj3, "x100", false)) {
            d = 100.0d;
        } else if (StringsKt.contains(strObj3, "x10", false)) {
            d = 10.0d;
        } else if (!StringsKt.contains(strObj3, "x1", false)) {
            if (StringsKt.contains(strObj3, "x0.1", false)) {
                d = 0.1d;
            } else {
                d = StringsKt.contains(strObj3, "x0.01", false) ? 0.01d : 1.0d;
            }
        }
        // Digits are weighted by position. With five bands 4, 7 and 0 give 470, and with four
        // bands 4 and 7 give 47. With the x1k multiplier, 47 becomes 47000 and is shown as "47
        // kΩ".
        double d2 = this.fiveBands ? (dD0 * 100) + (dD02 * 10) + dD03 : (dD0 * 10) + dD02;
        double d3 = d * d2;
        // Thresholds pick the unit. For example, 4700 Ω becomes 4.7, which formatOhms shows as
        // "4.70 kΩ".
        String strH = d3 >= 1000000.0d ? formatOhms(d3 / 1000000) + " MΩ" : d3 >= 1000.0d ? formatOhms(d3 / 1000) + " kΩ" : formatOhms(d3) + " Ω";
        // "Dorado (±5%)" gives "5%)" here and then "5%" once the bracket is cut. A label without
        // "±" is kept whole.
        String strL0 = StringsKt.substringAfter(strObj4, "±", strObj4);
        int iR0 = StringsKt.indexOf(strL0, ")", 0, false);
        if (iR0 != -1) {
            strL0 = strL0.substring(0, iR0);
        }
        this.binding.tvResultadoOhm.setText(strH);
        this.binding.tvResultadoTolerancia.setText("± " + strL0);
    }

    /**
     * baseOhms is the value the colours encode, and exactOhms is the value the user asked for. The
     * base is shown with the same unit thresholds that calculateValue uses.
     */
    public final void showExactCode(double baseOhms, double exactOhms) {
        String strH;
        if (baseOhms >= 1000000.0d) {
            strH = formatOhms(baseOhms / 1000000) + " MΩ";
        } else if (baseOhms >= 1000.0d) {
            strH = formatOhms(baseOhms / 1000) + " kΩ";
        } else {
            strH = formatOhms(baseOhms) + " Ω";
        }
        this.binding.tvValorRepresentado.setVisibility(View.VISIBLE);
        String strD = "Este código representa exactamente " + strH;
        // The note is added when the difference is more than 0.01% of the requested value. Asking
        // for 4750 Ω with a base of 4700 Ω differs by 50, above the 0.475 limit, so the note
        // appears. With exactOhms at 0, any nonzero difference adds it.
        if (Math.abs(baseOhms - exactOhms) > exactOhms * 0.0001d) {
            strD = strD + " (tu valor se redondeó, el código de colores no alcanza para más cifras)";
        }
        this.binding.tvValorRepresentado.setText(strD);
    }

    /**
     * Matches by substring, so it accepts both plain colour names and multiplier or tolerance
     * labels. It returns 0 (transparent) when no colour name is found, for example for an empty
     * selection.
     */
    public static int colorOf(String str) {
        if (StringsKt.contains(str, "Negro", false)) {
            return -16777216;
        }
        if (StringsKt.contains(str, "Marrón", false)) {
            return Color.parseColor("#8B4513");
        }
        if (StringsKt.contains(str, "Rojo", false)) {
            return -65536;
        }
        if (StringsKt.contains(str, "Naranja", false)) {
            return Color.parseColor("#FFA500");
        }
        if (StringsKt.contains(str, "Amarillo", false)) {
            return -256;
        }
        if (StringsKt.contains(str, "Verde", false)) {
            return Color.parseColor("#008000");
        }
        if (StringsKt.contains(str, "Azul", false)) {
            return -16776961;
        }
        if (StringsKt.contains(str, "Violeta", false)) {
            return Color.parseColor("#EE82EE");
        }
        if (StringsKt.contains(str, "Gris", false)) {
            return -7829368;
        }
        if (StringsKt.contains(str, "Blanco", false)) {
            return -1;
        }
        if (StringsKt.contains(str, "Dorado", false)) {
            return Color.parseColor("#FFD700");
        }
        return StringsKt.contains(str, "Plateado", false) ? Color.parseColor("#C0C0C0") : 0;
    }
}

/*
 * Four-argument callback serving two screens by kind. Kind 0 takes the endpoints of a calibration
 * line on a plan, builds a dialog asking for the real length with a centimetres/metres toggle and
 * an optional short-distance warning, and hands the measured length to the confirm listener. Any
 * other kind unpacks three ints and a boolean and forwards them to the DWG viewer's selection
 * summary.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.obbevo.PlanoCanvasView;
import com.example.obbevo.PlanoEditorActivity;
import com.example.obbevo.R;
import com.example.obbevo.VisorPlanosDwgActivity;

import app.ui3.DrawingScreenBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlanoDialogCallback extends Lambda implements kotlin.jvm.functions.Function4 {
    public final int kind;
    /**
     * Cast to PlanoEditorActivity for kind 0 and to VisorPlanosDwgActivity otherwise, so the kind
     * must match the activity passed in.
     */
    public final h.i owner;

    public PlanoDialogCallback(h.i activity, int kind) {
        super(4);
        this.kind = kind;
        this.owner = activity;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        a((Number) first, second, third, fourth);
        return kotlin.Unit.INSTANCE;
    }

    public final void a(Number first, Object second, Object third, Object fourth) {
        int kind = this.kind;
        h.i owner = this.owner;
        switch (kind) {
            case 0:
                float startX = first.floatValue();
                float startY = ((Number) second).floatValue();
                float endX = ((Number) third).floatValue();
                float endY = ((Number) fourth).floatValue();
                PlanoEditorActivity planoEditorActivity = (PlanoEditorActivity) owner;
                // The four numbers are the start and end coordinates; for example (0,0) to (30,40)
                // gives a distance of 50.
                double hypot = Math.hypot(endX - startX, endY - startY);
                // Shared mutable unit choice: both toggle listeners, updateUnitButtons and the
                // confirm listener read the same ref, so the unit picked in the dialog reaches the
                // confirm step.
                kotlin.jvm.internal.Ref.BooleanRef unitFlag = new kotlin.jvm.internal.Ref.BooleanRef();
                float density = planoEditorActivity.getResources().getDisplayMetrics().density;
                EditText input = planoEditorActivity.createInputField("Ej. 90", true);
                // The buttons are held in refs because each toggle listener needs both, and the
                // listeners are created before the buttons are stored.
                kotlin.jvm.internal.Ref.ObjectRef btnCm = new kotlin.jvm.internal.Ref.ObjectRef();
                kotlin.jvm.internal.Ref.ObjectRef btnM = new kotlin.jvm.internal.Ref.ObjectRef();
                TextView textView = new TextView(planoEditorActivity);
                textView.setText("Centímetros");
                textView.setGravity(17);
                // Dimensions are density-scaled from dp: at density 2.0 this padding is 20 pixels.
                int verticalPadding = (int) (10 * density);
                textView.setPadding(0, verticalPadding, 0, verticalPadding);
                // Zero width with weight 1 gives the two unit buttons equal halves of the row.
                textView.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                textView.setOnClickListener(new UnitToggleListener(unitFlag, btnCm, btnM, 0));
                btnCm.element = textView;
                TextView textView2 = new TextView(planoEditorActivity);
                textView2.setText("Metros");
                textView2.setGravity(17);
                textView2.setPadding(0, verticalPadding, 0, verticalPadding);
                textView2.setLayoutParams(new LinearLayout.LayoutParams(0, -2, 1.0f));
                textView2.setOnClickListener(new UnitToggleListener(unitFlag, btnCm, btnM, 1));
                btnM.element = textView2;
                LinearLayout linearLayout = new LinearLayout(planoEditorActivity);
                linearLayout.setOrientation(0);
                linearLayout.setBackgroundResource(R.drawable.bg_barra_dwg);
                int innerPadding = (int) (4 * density);
                linearLayout.setPadding(innerPadding, innerPadding, innerPadding, innerPadding);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                layoutParams.topMargin = (int) (14 * density);
                linearLayout.setLayoutParams(layoutParams);
                Object cmButton = btnCm.element;
                // The refs were filled just above, so these checks do not fire on this path.
                if (cmButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnCm");
                    throw null;
                }
                linearLayout.addView((TextView) cmButton);
                Object mButton = btnM.element;
                if (mButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnM");
                    throw null;
                }
                linearLayout.addView((TextView) mButton);
                // Called once both buttons are in the row, passing both refs and the unit flag.
                PlanoEditorActivity.updateUnitButtons(btnCm, unitFlag, btnM);
                // Vertical container holding the input, a hint, the toggle row and, when needed,
                // the warning.
                LinearLayout linearLayout2 = new LinearLayout(planoEditorActivity);
                linearLayout2.setOrientation(1);
                int sidePadding = (int) (24 * density);
                linearLayout2.setPadding(sidePadding, (int) (8 * density), sidePadding, innerPadding);
                linearLayout2.addView(input);
                TextView textView3 = new TextView(planoEditorActivity);
                textView3.setText("¿La medida que escribiste es en metros o en centímetros?");
                textView3.setTextColor(Color.parseColor("#8E8E93"));
                textView3.setTextSize(11.0f);
                textView3.setPadding(2, verticalPadding, 0, 0);
                linearLayout2.addView(textView3);
                linearLayout2.addView(linearLayout);
                DrawingScreenBinding drawingScreenBinding = planoEditorActivity.binding;
                // A binding not yet set throws before the dialog is shown.
                if (drawingScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Bitmap bitmapFondo = ((PlanoCanvasView) drawingScreenBinding.planoCanvas).getBitmapFondo();
                // A missing background gives width 0, which skips the warning; with a
                // 2000-pixel-wide image the threshold is 60, so a 50-pixel line shows it.
                float width = bitmapFondo != null ? bitmapFondo.getWidth() : 0.0f;
                // Warn when the two calibration points are closer than 3% of the image width.
                if (width > 0.0f && hypot < width * 0.03d) {
                    TextView textView4 = new TextView(planoEditorActivity);
                    textView4.setText("⚠ Esos 2 puntos quedaron muy cerca entre sí en la imagen — para mejor precisión, cancela y vuelve a calibrar sobre una referencia más larga (ej. una pared completa) con más zoom.");
                    textView4.setTextColor(Color.parseColor("#FFC107"));
                    textView4.setTextSize(10.5f);
                    textView4.setPadding(2, verticalPadding, 0, 0);
                    linearLayout2.addView(textView4);
                }
                h7.b_2 builder = new h7.b_2(planoEditorActivity);
                // The title string and the assembled layout are assigned to fields d and r of the
                // builder's c object.
                h.b_2 params = (h.b_2) builder.c;
                params.d = "¿Cuánto mide esa distancia real?";
                params.r = linearLayout2;
                // Confirm receives the input, the activity, the unit flag and the measured
                // distance hypot; Cancel gets a listener of kind 0.
                builder.p("Confirmar", new ScaleCalibrationListener(input, planoEditorActivity, unitFlag, hypot));
                builder.o("Cancelar", new PlanoEditorDialogListener(planoEditorActivity, 0));
                builder.l();
                return;
            // Non-zero kinds expect Number, Number, Number, Boolean; the boolean is passed first
            // to updateSelectionSummary, followed by the three ints in order.
            default:
                int intValue = first.intValue();
                int intValue2 = ((Number) second).intValue();
                int intValue3 = ((Number) third).intValue();
                boolean booleanValue = ((Boolean) fourth).booleanValue();
                VisorPlanosDwgActivity visorPlanosDwgActivity = (VisorPlanosDwgActivity) owner;
                visorPlanosDwgActivity.updateSelectionSummary(booleanValue, intValue, intValue2, intValue3);
                return;
        }
    }
}

/*
 * Builds a bottom sheet in stages. The constructor inflates the layout into an a7.r_2 dialog
 * styled Obbevo_HojaInferior, and the setters fill the title, message and icon. The add methods
 * then append input fields, content views or buttons, which appear in call order. Sizes given in
 * dp are turned into pixels with the density read once in the constructor. The static helpers turn
 * bit flags into a default label and action, then call addButton.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.InputType;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.obbevo.R;

import java.util.WeakHashMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a bottom sheet from the hoja_obbevo layout. Its views are looked up once and kept as
 * fields, so later calls only fill them or make them visible.
 */
public class SheetDialog {

    public final Context context;
    public final a7.r_2 dialog;
    public final View rootView;
    public final TextView titleView;
    public final TextView messageView;
    public final LinearLayout contentLayout;
    public final LinearLayout buttonsLayout;
    /**
     * Pixels per dp. Example: at density 2.75 a 44 dp button is (int)(44 × 2.75) = 121 px high.
     */
    public final float density;

    public SheetDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.dialog = new a7.r_2(context, R.style.Obbevo_HojaInferior);
        View inflate = LayoutInflater.from(context).inflate(R.layout.hoja_obbevo, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.rootView = inflate;
        this.titleView = (TextView) rootView.findViewById(R.id.hojaTitulo);
        this.messageView = (TextView) rootView.findViewById(R.id.hojaMensaje);
        this.contentLayout = (LinearLayout) rootView.findViewById(R.id.hojaContenido);
        this.buttonsLayout = (LinearLayout) rootView.findViewById(R.id.hojaBotones);
        this.density = context.getResources().getDisplayMetrics().density;
        CallbackAdapter rootAction = new CallbackAdapter(this, 2);
        WeakHashMap tempInsetsController = v1.u0_2.a;
        v1.i0_2.u(rootView, rootAction);
        dialog.setContentView(rootView);
        // BottomSheetShowListener gets this sheet with mode 0 and runs when the dialog is shown.
        dialog.setOnShowListener(new BottomSheetShowListener(this, 0));
        Window window = dialog.getWindow();
        if (window != null) {
            // 16 is SOFT_INPUT_ADJUST_RESIZE: the window resizes when the keyboard opens, so
            // fields added by addInputField are not left behind it.
            window.setSoftInputMode(16);
        }
    }

    /**
     * Plain centred text button, full width and 44 dp high, with a 4 dp gap above every one
     * including the first. The tap goes to ViewClickAction together with this sheet and alTocar.
     */
    public final void addButton(String texto, kotlin.jvm.functions.Function0 alTocar) {
        Intrinsics.checkNotNullParameter(texto, "texto");
        Intrinsics.checkNotNullParameter(alTocar, "alTocar");
        TextView button = new TextView(context);
        button.setText(texto);
        button.setGravity(17);
        button.setTextColor(Color.parseColor("#8FA3B5"));
        button.setTextSize(14.0f);
        button.setClickable(true);
        button.setFocusable(true);
        button.setOnClickListener(new ViewClickAction(15, this, alTocar));

        float density = this.density;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, (int) (44 * density));
        params.topMargin = (int) (4 * density);
        buttonsLayout.addView(button, params);
    }

    public final void addContentView(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        contentLayout.setVisibility(View.VISIBLE);
        // The content area becomes visible only once something is added; each view spans the full
        // width and wraps its height.
        contentLayout.addView(v, new LinearLayout.LayoutParams(-1, -2));
    }

    // The default button (bit 1 "Cancelar", bit 2 an action that only closes) under the other
    // names its callers use.
    public static void addButtonDefaults(SheetDialog sheet, String texto, kotlin.jvm.functions.Function0 alTocar, int i10) {
        // Example: i10 = 3 gives a "Cancelar" button running SIN_ACCION_2; i10 = 1 keeps alTocar
        // but labels it "Cancelar"; i10 = 0 uses both arguments as given.
        sheet.addButton((i10 & 1) != 0 ? "Cancelar" : texto, (i10 & 2) != 0 ? ValorLazyGemini.SIN_ACCION_2 : alTocar);
    }

    public static void addCancelButton(SheetDialog sheet, String texto, kotlin.jvm.functions.Function0 alTocar, int i10) {
        addButtonDefaults(sheet, texto, alTocar, i10);
    }

    public static void addFooterButton(SheetDialog sheet, String texto, kotlin.jvm.functions.Function0 alTocar, int i10) {
        addButtonDefaults(sheet, texto, alTocar, i10);
    }

    public static void configureDefaults(SheetDialog sheet, String texto, kotlin.jvm.functions.Function0 alTocar, int i10) {
        addButtonDefaults(sheet, texto, alTocar, i10);
    }

    public final void setTitle(String texto) {
        Intrinsics.checkNotNullParameter(texto, "texto");
        titleView.setText(texto);
    }

    public final void setMessage(String texto) {
        Intrinsics.checkNotNullParameter(texto, "texto");
        messageView.setText(texto);
        messageView.setVisibility(View.VISIBLE);
    }

    // Bits of i10 select the default text (1) and the default action (2)
    public static void addButtonDefault(SheetDialog sheetDialog, String texto, SetFlagAndRunLambda alTocar, int i10) {
        // Same resolution as addButtonDefaults, typed for SetFlagAndRunLambda.
        sheetDialog.addButton((i10 & 1) != 0 ? "Cancelar" : texto, (i10 & 2) != 0 ? ValorLazyGemini.SIN_ACCION_2 : alTocar);
    }

    /** addButtonDefault under the names the other screens call it by; alTocar may be any action. */
    public static void addDismissButton(SheetDialog sheetDialog, String texto, kotlin.jvm.functions.Function0 alTocar, int i10) {
        sheetDialog.addButton((i10 & 1) != 0 ? "Cancelar" : texto, (i10 & 2) != 0 ? ValorLazyGemini.SIN_ACCION_2 : alTocar);
    }

    public static void addDismissButton$default(SheetDialog sheetDialog, String texto, kotlin.jvm.functions.Function0 alTocar, int i10) {
        addDismissButton(sheetDialog, texto, alTocar, i10);
    }

    public static void c(SheetDialog sheetDialog, String texto, kotlin.jvm.functions.Function0 alTocar, int i10) {
        addDismissButton(sheetDialog, texto, alTocar, i10);
    }

    /**
     * Styled button whose text colour and background come from the ButtonTone; z3 is passed to
     * DialogDismissListener along with this sheet and alTocar.
     */
    public final void addToneButton(String texto, ButtonTone buttonTone, boolean z3, kotlin.jvm.functions.Function0 alTocar) {
        Intrinsics.checkNotNullParameter(texto, "texto");
        Intrinsics.checkNotNullParameter(buttonTone, "tono");

        TextView button = new TextView(context);
        button.setText(texto);
        button.setGravity(17);
        button.setTextColor(buttonTone.textColor);
        button.setTextSize(15.0f);
        button.setTypeface(button.getTypeface(), Typeface.BOLD);
        button.setBackgroundResource(buttonTone.backgroundRes);
        button.setClickable(true);
        button.setFocusable(true);

        TypedValue typedValue = new TypedValue();
        button.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
        // The theme's selectableItemBackground is laid over the tone background as a foreground,
        // giving touch feedback without replacing that background.
        button.setForeground(h1.k_2.getDrawable(button.getContext(), typedValue.resourceId));

        button.setOnClickListener(new DialogDismissListener(z3, this, alTocar));

        float density = this.density;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, (int) (52 * density));
        // Only buttons after the first get the 10 dp gap, so the first button sits flush. The
        // count includes buttons added by addButton.
        if (buttonsLayout.getChildCount() > 0) {
            params.topMargin = (int) (10 * density);
        }
        buttonsLayout.addView(button, params);
    }

    /**
     * Adds a styled EditText to the content area and returns it so the caller can read the text
     * later; the length filter blocks input beyond maxChars.
     */
    public final EditText addInputField(String hint, int maxChars, boolean multiline) {
        EditText et = new EditText(context);
        et.setHint(hint);
        et.setHintTextColor(Color.parseColor("#6F8397"));
        et.setTextColor(Color.WHITE);
        et.setTextSize(14.0f);
        et.setBackgroundResource(R.drawable.bg_campo_hoja);

        float density = this.density;
        int h = (int) (16 * density);
        int v = (int) (12 * density);
        et.setPadding(h, v, h, v);
        et.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxChars)});

        // Sentences start capitalised. multiline adds the multi-line flag, shows 2 to 4 lines and
        // sets gravity 8388659, which is START | TOP, so text starts at the top left.
        int inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES;
        if (multiline) {
            inputType |= InputType.TYPE_TEXT_FLAG_MULTI_LINE;
        }
        et.setInputType(inputType);
        if (multiline) {
            et.setMinLines(2);
            et.setMaxLines(4);
            et.setGravity(8388659);
        }
        addContentView(et);
        return et;
    }

    public final void show() {
        dialog.show();
    }

    /** show(), setIcon, setTitle and setMessage under their minified names. */
    public final void i() {
        show();
    }

    public final void g(int iconRes) {
        setIcon(iconRes);
    }

    public final void j(String texto) {
        setTitle(texto);
    }

    public final void h(String texto) {
        setMessage(texto);
    }

    public final void dismiss() {
        // Guarded by isShowing, so calling dismiss before show, or twice, does nothing.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public final void setIcon(int iconRes) {
        // The icon views are looked up on each call; the icon container stays hidden until this is
        // called.
        ImageView iconView = rootView.findViewById(R.id.hojaIcono);
        iconView.setImageResource(iconRes);
        View container = rootView.findViewById(R.id.hojaIconoContenedor);
        container.setVisibility(View.VISIBLE);
    }
}

/*
 * Binds the activity_calc_resistencias layout: inflate builds the view tree, looks up each child
 * by id, throws if any lookup came back null, and hands the root plus the 32 children to the
 * constructor. The constructor stores every child twice, once under a positional name and once
 * under its layout id, so the two fields of each pair always refer to the same object. All fields
 * are final, so nothing changes after construction. getRoot returns the inflated ScrollView for
 * the caller to display.
 */
package app.ui3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.example.obbevo.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of the calculator layout.
 */
public final class CalculatorViews {
    /**
     * Positional names, in constructor parameter order; each field here holds the same view as one
     * id-named field below, for example labelA and btnCalcularColores, so code may use either
     * name.
     */
    public final TextView labelA;
    public final TextView labelB;
    public final TextView labelC;
    public final MaterialButton buttonD;
    public final MaterialButton buttonE;
    public final MaterialButton buttonF;
    public final MaterialButton buttonG;
    public final EditText inputH;
    public final View dividerI;
    public final View dividerJ;
    public final LinearLayout rowK;
    public final LinearLayout rowL;
    /**
     * The seven dropdowns share one type, so two swapped arguments at a call site would compile
     * and silently exchange which dropdown each name points to.
     */
    public final AutoCompleteTextView dropdownM;
    public final AutoCompleteTextView dropdownN;
    public final AutoCompleteTextView dropdownO;
    public final AutoCompleteTextView dropdownP;
    public final AutoCompleteTextView dropdownQ;
    public final AutoCompleteTextView dropdownR;
    public final AutoCompleteTextView dropdownS;
    public final TextInputLayout layoutT;
    public final LinearLayout rowU;
    public final LinearLayout rowV;
    public final TextView labelW;
    public final TextView labelX;
    public final TextView labelY;
    public final TextView labelZ;
    public final TextView labelA2;
    /**
     * Five plain Views with no narrower type; the constructor maps them in order to viewBanda1,
     * viewBanda2, viewBanda3, viewBandaMult and viewBandaTol.
     */
    public final View viewA0;
    public final View viewB0;
    public final View viewC0;
    public final View viewD0;
    public final View viewE0;

    /** The layout's root, and the same views under their layout ids (activity_calc_resistencias). */
    public final ScrollView rootView;
    /**
     * These three are typed TextView while the next four are MaterialButton; the field types match
     * the casts in inflate, so changing a view's class in the layout means updating both places.
     */
    public final TextView btnCalcularColores;
    public final TextView btnCalcularConFoto;
    public final TextView btnCalcularResistencia;
    public final MaterialButton btnCincoBandas;
    public final MaterialButton btnCuatroBandas;
    public final MaterialButton btnModoColoresAValor;
    public final MaterialButton btnModoValorAColores;
    public final EditText etValorResistencia;
    public final View highlightModoResistencia;
    public final View highlightNumeroBandas;
    public final LinearLayout layoutInputColores;
    public final LinearLayout layoutInputValor;
    public final AutoCompleteTextView spinnerBanda1;
    public final AutoCompleteTextView spinnerBanda2;
    public final AutoCompleteTextView spinnerBanda3;
    public final AutoCompleteTextView spinnerMultiplicador;
    public final AutoCompleteTextView spinnerTolerancia;
    public final AutoCompleteTextView spinnerToleranciaValor;
    public final AutoCompleteTextView spinnerUnidadValor;
    public final TextInputLayout tilBanda3;
    public final LinearLayout toggleModoResistencia;
    public final LinearLayout toggleNumeroBandas;
    public final TextView tvResultadoColores;
    public final TextView tvResultadoOhm;
    public final TextView tvResultadoTolerancia;
    public final TextView tvTituloResultado;
    public final TextView tvValorRepresentado;
    public final View viewBanda1;
    public final View viewBanda2;
    public final View viewBanda3;
    public final View viewBandaMult;
    public final View viewBandaTol;

    /**
     * Arguments are positional and must come in the order inflate uses: root, then the 32 views.
     * No argument is checked for null here, so a caller that bypasses inflate can store nulls.
     */
    public CalculatorViews(
            ScrollView root,
            TextView labelA,
            TextView labelB,
            TextView labelC,
            MaterialButton buttonD,
            MaterialButton buttonE,
            MaterialButton buttonF,
            MaterialButton buttonG,
            EditText inputH,
            View dividerI,
            View dividerJ,
            LinearLayout rowK,
            LinearLayout rowL,
            AutoCompleteTextView dropdownM,
            AutoCompleteTextView dropdownN,
            AutoCompleteTextView dropdownO,
            AutoCompleteTextView dropdownP,
            AutoCompleteTextView dropdownQ,
            AutoCompleteTextView dropdownR,
            AutoCompleteTextView dropdownS,
            TextInputLayout layoutT,
            LinearLayout rowU,
            LinearLayout rowV,
            TextView labelW,
            TextView labelX,
            TextView labelY,
            TextView labelZ,
            TextView labelA2,
            View viewA0,
            View viewB0,
            View viewC0,
            View viewD0,
            View viewE0) {
        // Positional fields are set first and the id-named aliases after; each alias copies the
        // same parameter as its twin, so a pair never diverges. rootView is the only field without
        // a positional twin.
        this.labelA = labelA;
        this.labelB = labelB;
        this.labelC = labelC;
        this.buttonD = buttonD;
        this.buttonE = buttonE;
        this.buttonF = buttonF;
        this.buttonG = buttonG;
        this.inputH = inputH;
        this.dividerI = dividerI;
        this.dividerJ = dividerJ;
        this.rowK = rowK;
        this.rowL = rowL;
        this.dropdownM = dropdownM;
        this.dropdownN = dropdownN;
        this.dropdownO = dropdownO;
        this.dropdownP = dropdownP;
        this.dropdownQ = dropdownQ;
        this.dropdownR = dropdownR;
        this.dropdownS = dropdownS;
        this.layoutT = layoutT;
        this.rowU = rowU;
        this.rowV = rowV;
        this.labelW = labelW;
        this.labelX = labelX;
        this.labelY = labelY;
        this.labelZ = labelZ;
        this.labelA2 = labelA2;
        this.viewA0 = viewA0;
        this.viewB0 = viewB0;
        this.viewC0 = viewC0;
        this.viewD0 = viewD0;
        this.viewE0 = viewE0;
        this.rootView = root;
        // Example of the pairing: the view inflate passes as btnCalcularColores arrives as labelA
        // and is stored in both labelA and btnCalcularColores.
        this.btnCalcularColores = labelA;
        this.btnCalcularConFoto = labelB;
        this.btnCalcularResistencia = labelC;
        this.btnCincoBandas = buttonD;
        this.btnCuatroBandas = buttonE;
        this.btnModoColoresAValor = buttonF;
        this.btnModoValorAColores = buttonG;
        this.etValorResistencia = inputH;
        this.highlightModoResistencia = dividerI;
        this.highlightNumeroBandas = dividerJ;
        this.layoutInputColores = rowK;
        this.layoutInputValor = rowL;
        this.spinnerBanda1 = dropdownM;
        this.spinnerBanda2 = dropdownN;
        this.spinnerBanda3 = dropdownO;
        this.spinnerMultiplicador = dropdownP;
        this.spinnerTolerancia = dropdownQ;
        this.spinnerToleranciaValor = dropdownR;
        this.spinnerUnidadValor = dropdownS;
        this.tilBanda3 = layoutT;
        this.toggleModoResistencia = rowU;
        this.toggleNumeroBandas = rowV;
        this.tvResultadoColores = labelW;
        this.tvResultadoOhm = labelX;
        this.tvResultadoTolerancia = labelY;
        this.tvTituloResultado = labelZ;
        this.tvValorRepresentado = labelA2;
        this.viewBanda1 = viewA0;
        this.viewBanda2 = viewB0;
        this.viewBanda3 = viewC0;
        this.viewBandaMult = viewD0;
        this.viewBandaTol = viewE0;
    }

    /** Inflates activity_calc_resistencias and binds its views; a missing view throws naming it. */
    public static CalculatorViews inflate(LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns the layout's own root,
        // unattached. The cast requires the layout's top element to be a ScrollView, or it throws
        // ClassCastException.
        ScrollView root = (ScrollView) inflater.inflate(R.layout.activity_calc_resistencias, null, false);
        // findChildViewById searches below the root by id. Each result is cast to the field's
        // class, so a view of another class under that id fails here with ClassCastException
        // before the null check runs, while an absent id yields null.
        TextView btnCalcularColores = (TextView) ViewBindings.findChildViewById(root, R.id.btnCalcularColores);
        TextView btnCalcularConFoto = (TextView) ViewBindings.findChildViewById(root, R.id.btnCalcularConFoto);
        TextView btnCalcularResistencia = (TextView) ViewBindings.findChildViewById(root, R.id.btnCalcularResistencia);
        MaterialButton btnCincoBandas = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btnCincoBandas);
        MaterialButton btnCuatroBandas = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btnCuatroBandas);
        MaterialButton btnModoColoresAValor = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btnModoColoresAValor);
        MaterialButton btnModoValorAColores = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btnModoValorAColores);
        EditText etValorResistencia = (EditText) ViewBindings.findChildViewById(root, R.id.etValorResistencia);
        // Plain View slots need no narrower class, so any kind of view under these two ids is
        // accepted.
        View highlightModoResistencia = (View) ViewBindings.findChildViewById(root, R.id.highlightModoResistencia);
        View highlightNumeroBandas = (View) ViewBindings.findChildViewById(root, R.id.highlightNumeroBandas);
        LinearLayout layoutInputColores = (LinearLayout) ViewBindings.findChildViewById(root, R.id.layoutInputColores);
        LinearLayout layoutInputValor = (LinearLayout) ViewBindings.findChildViewById(root, R.id.layoutInputValor);
        AutoCompleteTextView spinnerBanda1 = (AutoCompleteTextView) ViewBindings.findChildViewById(root, R.id.spinnerBanda1);
        AutoCompleteTextView spinnerBanda2 = (AutoCompleteTextView) ViewBindings.findChildViewById(root, R.id.spinnerBanda2);
        AutoCompleteTextView spinnerBanda3 = (AutoCompleteTextView) ViewBindings.findChildViewById(root, R.id.spinnerBanda3);
        AutoCompleteTextView spinnerMultiplicador = (AutoCompleteTextView) ViewBindings.findChildViewById(root, R.id.spinnerMultiplicador);
        AutoCompleteTextView spinnerTolerancia = (AutoCompleteTextView) ViewBindings.findChildViewById(root, R.id.spinnerTolerancia);
        AutoCompleteTextView spinnerToleranciaValor = (AutoCompleteTextView) ViewBindings.findChildViewById(root, R.id.spinnerToleranciaValor);
        AutoCompleteTextView spinnerUnidadValor = (AutoCompleteTextView) ViewBindings.findChildViewById(root, R.id.spinnerUnidadValor);
        TextInputLayout tilBanda3 = (TextInputLayout) ViewBindings.findChildViewById(root, R.id.tilBanda3);
        LinearLayout toggleModoResistencia = (LinearLayout) ViewBindings.findChildViewById(root, R.id.toggleModoResistencia);
        LinearLayout toggleNumeroBandas = (LinearLayout) ViewBindings.findChildViewById(root, R.id.toggleNumeroBandas);
        TextView tvResultadoColores = (TextView) ViewBindings.findChildViewById(root, R.id.tvResultadoColores);
        TextView tvResultadoOhm = (TextView) ViewBindings.findChildViewById(root, R.id.tvResultadoOhm);
        TextView tvResultadoTolerancia = (TextView) ViewBindings.findChildViewById(root, R.id.tvResultadoTolerancia);
        TextView tvTituloResultado = (TextView) ViewBindings.findChildViewById(root, R.id.tvTituloResultado);
        TextView tvValorRepresentado = (TextView) ViewBindings.findChildViewById(root, R.id.tvValorRepresentado);
        View viewBanda1 = (View) ViewBindings.findChildViewById(root, R.id.viewBanda1);
        View viewBanda2 = (View) ViewBindings.findChildViewById(root, R.id.viewBanda2);
        View viewBanda3 = (View) ViewBindings.findChildViewById(root, R.id.viewBanda3);
        View viewBandaMult = (View) ViewBindings.findChildViewById(root, R.id.viewBandaMult);
        View viewBandaTol = (View) ViewBindings.findChildViewById(root, R.id.viewBandaTol);
        // All 32 lookups must succeed; one null makes the whole inflate fail. The message is the
        // same whichever view was absent, so finding the culprit means checking each id in the
        // layout.
        if (btnCalcularColores == null || btnCalcularConFoto == null || btnCalcularResistencia == null || btnCincoBandas == null || btnCuatroBandas == null || btnModoColoresAValor == null || btnModoValorAColores == null || etValorResistencia == null || highlightModoResistencia == null || highlightNumeroBandas == null || layoutInputColores == null || layoutInputValor == null || spinnerBanda1 == null || spinnerBanda2 == null || spinnerBanda3 == null || spinnerMultiplicador == null || spinnerTolerancia == null || spinnerToleranciaValor == null || spinnerUnidadValor == null || tilBanda3 == null || toggleModoResistencia == null || toggleNumeroBandas == null || tvResultadoColores == null || tvResultadoOhm == null || tvResultadoTolerancia == null || tvTituloResultado == null || tvValorRepresentado == null || viewBanda1 == null || viewBanda2 == null || viewBanda3 == null || viewBandaMult == null || viewBandaTol == null) {
            throw new NullPointerException("Missing required view in activity_calc_resistencias");
        }
        // The argument order here is the constructor's parameter order. Views of the same type,
        // such as the four MaterialButtons or the seven dropdowns, can be reordered and still
        // compile, but doing so rebinds names to the wrong views.
        return new CalculatorViews(root, btnCalcularColores, btnCalcularConFoto, btnCalcularResistencia, btnCincoBandas, btnCuatroBandas, btnModoColoresAValor, btnModoValorAColores, etValorResistencia, highlightModoResistencia, highlightNumeroBandas, layoutInputColores, layoutInputValor, spinnerBanda1, spinnerBanda2, spinnerBanda3, spinnerMultiplicador, spinnerTolerancia, spinnerToleranciaValor, spinnerUnidadValor, tilBanda3, toggleModoResistencia, toggleNumeroBandas, tvResultadoColores, tvResultadoOhm, tvResultadoTolerancia, tvTituloResultado, tvValorRepresentado, viewBanda1, viewBanda2, viewBanda3, viewBandaMult, viewBandaTol);
    }

    /**
     * For an instance built by inflate, this is the top of the tree that holds every other field's
     * view.
     */
    public ScrollView getRoot() {
        return rootView;
    }
}

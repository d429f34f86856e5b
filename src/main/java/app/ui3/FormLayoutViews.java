/*
 * Holds eight views from one of three layouts in fixed positional fields, then exposes the same
 * eight under two more sets of names. The constructors differ only in parameter types and order.
 * Each assigns the eight final fields and then calls nameViews, which copies them into the alias
 * fields. The root parameter is taken by every constructor but stored by none.
 */
package app.ui3;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Holds the views of three layouts; each constructor fills the fields for one of them.
 */
public final class FormLayoutViews {
    /**
     * These fields are typed View or TextView, wide enough to hold each constructor's narrower
     * argument types, such as MaterialButton, ImageView, ViewPager2 or TextInputEditText.
     */
    public final View actionView;
    public final View firstField;
    public final View secondField;
    public final View thirdField;
    public final View fourthField;
    public final View container;
    public final TextView label;
    public final View lastField;

    // The same views under the names the screens' listeners use (login, permission settings).
    public View topPanel, headerPanel, middlePanel, bottomPanel, iconPanel, footerPanel, valueText, pagerView;
    // ... and under the ids of the billing form (activity_datos_facturacion).
    public View btnVolver, btnGuardarFacturacion, etCodigoPostalFiscal, etCorreoFacturacion, etRazonSocial, etRegimenFiscal, etRfc, etUsoCfdi;

    /**
     * Must run after the eight final fields are assigned; called earlier, it would copy nulls.
     * Each alias set maps one to one, so for example headerPanel and btnGuardarFacturacion both
     * end up as container. The aliases are not final, so a later assignment changes only that one
     * alias.
     */
    private void nameViews() {
        topPanel = actionView;
        headerPanel = container;
        middlePanel = firstField;
        bottomPanel = secondField;
        iconPanel = thirdField;
        footerPanel = fourthField;
        valueText = label;
        pagerView = lastField;
        btnVolver = actionView;
        btnGuardarFacturacion = container;
        etCodigoPostalFiscal = firstField;
        etCorreoFacturacion = secondField;
        etRazonSocial = thirdField;
        etRegimenFiscal = fourthField;
        etRfc = label;
        etUsoCfdi = lastField;
    }

    /**
     * Java picks the overload by the static types of the arguments; this one takes a ScrollView
     * root with plain View and TextView slots.
     */
    public FormLayoutViews(
            ScrollView root,
            View actionView,
            View container,
            View firstField,
            View secondField,
            TextView thirdField,
            TextView fourthField,
            TextView label,
            TextView lastField) {
        this.actionView = actionView;
        this.container = container;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.fourthField = fourthField;
        this.label = label;
        this.lastField = lastField;
        nameViews();
    }

    /**
     * Here container is the seventh parameter rather than the third. The argument order differs in
     * each constructor, so a caller must follow the signature it targets.
     */
    public FormLayoutViews(
            LinearLayout root,
            MaterialButton actionView,
            MaterialButton firstField,
            View secondField,
            ImageView thirdField,
            ImageView fourthField,
            LinearLayout container,
            TextView label,
            ViewPager2 lastField) {
        this.actionView = actionView;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.fourthField = fourthField;
        this.container = container;
        this.label = label;
        this.lastField = lastField;
        nameViews();
    }

    /**
     * Here container comes second and actionView third, and every text slot is a
     * TextInputEditText.
     */
    public FormLayoutViews(
            ScrollView root,
            LinearLayout container,
            ImageButton actionView,
            TextInputEditText firstField,
            TextInputEditText secondField,
            TextInputEditText thirdField,
            TextInputEditText fourthField,
            TextInputEditText label,
            TextInputEditText lastField) {
        this.container = container;
        this.actionView = actionView;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.fourthField = fourthField;
        this.label = label;
        this.lastField = lastField;
        nameViews();
    }
}

/*
 * Holds the views of a form screen made of cards, text inputs, dividers and labels, each under its
 * layout name and again under a second set of names. The constructor alone fills both sets from
 * its parameters. Both sets are final, so they are fixed at construction and always point at the
 * same objects. There is no inflation or lookup here, so the caller supplies every view. Text or
 * visibility set through one name is visible through its partner.
 */
package app.ui3;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

public final class FormScreenBinding {
  public final MaterialButton btnAgregar;

  public final TextView tvTitleDemografia;

  public final MaterialButton btnCancel;

  public final MaterialButton btnConfirmar;

  public final MaterialButton btnReset;

  public final MaterialButton btnTomar;

  public final MaterialButton btnOpcion;

  public final MaterialCardView cardContainer;

  public final MaterialCardView cardContainer2;

  public final MaterialCardView cardContainer3;

  public final MaterialCardView cardContainer4;

  public final MaterialCardView cardContainer5;

  public final TextInputEditText etEdad;

  public final TextInputEditText etMail;

  public final View line;

  public final LinearLayout linearLayout3;

  public final LinearLayout linearLayout4;

  public final View line1;

  public final TextView tvEdadLabel;

  public final View line10;

  public final TextView tvEdadLabel2;

  public final View line11;

  public final TextView tvEdadLabel3;

  public final View line12;

  public final TextView tvEdadLabel4;

  public final View line13;

  public final TextView tvEdadLabel5;

  public final View line14;

  public final TextView tvEdadLabel6;

  public final View line15;

  public final TextView tvEdadLabel7;

  public final View line16;

  public final TextView tvEdadLabel8;

  public final ScrollView scrollView5b;

  public final AutoCompleteTextView tendenciaText2;

  public final LinearLayout ll005;

  public final TextView planoAgregar2;

  public final TextView planoPaquete3;

  public final TextView planoPlan4;

  public final TextView tvEdad5;

  public final TextView tvEdad6;

  public final TextView tvEdad7;

  public final TextView tvEdad8;

  public final TextView tvSelPlan;

  public final TextView tvTipoPlan;

  /** The tester screen's names for the views above (same views). */
  public final ScrollView formScroll;
  public final MaterialButton saveButton;
  public final TextView titleText;
  public final MaterialButton cancelButton;
  public final MaterialButton confirmButton;
  public final MaterialButton resetButton;
  public final MaterialButton removeButton;
  public final MaterialButton addButton;
  public final MaterialCardView cardAudioActivo;
  public final MaterialCardView cardSecundaria;
  public final MaterialCardView cardInfoRed;
  public final MaterialCardView cardResultado;
  public final MaterialCardView cardValidacionCableado;
  public final TextInputEditText nameInput;
  public final TextInputEditText emailInput;
  public final TextInputEditText etMac;
  public final View dividerO;
  public final LinearLayout layoutCargando;
  public final LinearLayout layoutError;
  public final View dividerR;
  public final TextView labelS;
  public final View dividerT;
  public final TextView labelU;
  public final View dividerV;
  public final TextView labelW;
  public final View dividerX;
  public final TextView labelY;
  public final View dividerZ;
  public final TextView labelA;
  public final View dividerB;
  public final TextView labelC;
  public final View dividerD;
  public final TextView labelE;
  public final View dividerF;
  public final TextView labelG;
  public final AutoCompleteTextView suggestionInput;
  public final LinearLayout footerRow;
  public final TextView tvDetalleValidacion;
  public final TextView tvError;
  public final TextView tvCargando;
  public final TextView tvInfoRed;
  public final TextView tvAudioActivo;
  public final TextView tvEstadoLink;
  public final TextView tvResultado;
  public final TextView tvTituloValidacion;
  public final TextView hintS;

  /**
   * Assigns each parameter twice, first to its layout-named field and then to its alias; both sets
   * are final, so this is the only place either can be set.
   */
  public FormScreenBinding(ScrollView rootView, MaterialButton btnAgregar,
      TextView tvTitleDemografia, MaterialButton btnCancel, MaterialButton btnConfirmar,
      MaterialButton btnReset, MaterialButton btnTomar, MaterialButton btnOpcion,
      MaterialCardView cardContainer, MaterialCardView cardContainer2,
      MaterialCardView cardContainer3, MaterialCardView cardContainer4,
      MaterialCardView cardContainer5, TextInputEditText etEdad, TextInputEditText etMail,
      View line, LinearLayout linearLayout3, LinearLayout linearLayout4, View line1,
      TextView tvEdadLabel, View line10, TextView tvEdadLabel2, View line11,
      TextView tvEdadLabel3, View line12, TextView tvEdadLabel4, View line13,
      TextView tvEdadLabel5, View line14, TextView tvEdadLabel6, View line15,
      TextView tvEdadLabel7, View line16, TextView tvEdadLabel8, ScrollView scrollView5b,
      AutoCompleteTextView tendenciaText2, LinearLayout ll005, TextView planoAgregar2,
      TextView planoPaquete3, TextView planoPlan4, TextView tvEdad5, TextView tvEdad6,
      TextView tvEdad7, TextView tvEdad8, TextView tvSelPlan, TextView tvTipoPlan) {
    this.btnAgregar = btnAgregar;
    this.tvTitleDemografia = tvTitleDemografia;
    this.btnCancel = btnCancel;
    this.btnConfirmar = btnConfirmar;
    this.btnReset = btnReset;
    this.btnTomar = btnTomar;
    this.btnOpcion = btnOpcion;
    this.cardContainer = cardContainer;
    this.cardContainer2 = cardContainer2;
    this.cardContainer3 = cardContainer3;
    this.cardContainer4 = cardContainer4;
    this.cardContainer5 = cardContainer5;
    this.etEdad = etEdad;
    this.etMail = etMail;
    this.line = line;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.line1 = line1;
    this.tvEdadLabel = tvEdadLabel;
    this.line10 = line10;
    this.tvEdadLabel2 = tvEdadLabel2;
    this.line11 = line11;
    this.tvEdadLabel3 = tvEdadLabel3;
    this.line12 = line12;
    this.tvEdadLabel4 = tvEdadLabel4;
    this.line13 = line13;
    this.tvEdadLabel5 = tvEdadLabel5;
    this.line14 = line14;
    this.tvEdadLabel6 = tvEdadLabel6;
    this.line15 = line15;
    this.tvEdadLabel7 = tvEdadLabel7;
    this.line16 = line16;
    this.tvEdadLabel8 = tvEdadLabel8;
    this.scrollView5b = scrollView5b;
    this.tendenciaText2 = tendenciaText2;
    this.ll005 = ll005;
    this.planoAgregar2 = planoAgregar2;
    this.planoPaquete3 = planoPaquete3;
    this.planoPlan4 = planoPlan4;
    this.tvEdad5 = tvEdad5;
    this.tvEdad6 = tvEdad6;
    this.tvEdad7 = tvEdad7;
    this.tvEdad8 = tvEdad8;
    this.tvSelPlan = tvSelPlan;
    this.tvTipoPlan = tvTipoPlan;
    // Aliases are taken from the parameters, not the fields, so their order relative to the block
    // above does not matter.
    this.formScroll = scrollView5b;
    this.saveButton = btnAgregar;
    this.titleText = tvTitleDemografia;
    this.cancelButton = btnCancel;
    this.confirmButton = btnConfirmar;
    this.resetButton = btnReset;
    // The aliases do not follow the layout names: btnAgregar is saveButton, btnTomar is
    // removeButton and btnOpcion is addButton. Code wiring clicks by role should go through this
    // table.
    this.removeButton = btnTomar;
    this.addButton = btnOpcion;
    // Cards map in sequence, from cardContainer to cardAudioActivo through cardContainer5 to
    // cardValidacionCableado.
    this.cardAudioActivo = cardContainer;
    this.cardSecundaria = cardContainer2;
    this.cardInfoRed = cardContainer3;
    this.cardResultado = cardContainer4;
    this.cardValidacionCableado = cardContainer5;
    this.nameInput = etEdad;
    // etMail has two aliases, emailInput and etMac; text written through either is the text of one
    // input.
    this.emailInput = etMail;
    this.etMac = etMail;
    // The divider and label aliases alternate with the layout's line and label pairs. line becomes
    // dividerO; after the two LinearLayouts, line1 becomes dividerR and tvEdadLabel labelS, and so
    // on until line16 becomes dividerF and tvEdadLabel8 labelG.
    this.dividerO = line;
    this.layoutCargando = linearLayout3;
    this.layoutError = linearLayout4;
    this.dividerR = line1;
    this.labelS = tvEdadLabel;
    this.dividerT = line10;
    this.labelU = tvEdadLabel2;
    this.dividerV = line11;
    this.labelW = tvEdadLabel3;
    this.dividerX = line12;
    this.labelY = tvEdadLabel4;
    this.dividerZ = line13;
    this.labelA = tvEdadLabel5;
    this.dividerB = line14;
    this.labelC = tvEdadLabel6;
    this.dividerD = line15;
    this.labelE = tvEdadLabel7;
    this.dividerF = line16;
    this.labelG = tvEdadLabel8;
    this.suggestionInput = tendenciaText2;
    this.footerRow = ll005;
    // From here the remaining TextViews are renamed by position: planoAgregar2, planoPaquete3 and
    // planoPlan4 become tvDetalleValidacion, tvError and tvCargando, and tvEdad5 to tvEdad8 become
    // tvInfoRed, tvAudioActivo, tvEstadoLink and tvResultado.
    this.tvDetalleValidacion = planoAgregar2;
    this.tvError = planoPaquete3;
    this.tvCargando = planoPlan4;
    this.tvInfoRed = tvEdad5;
    this.tvAudioActivo = tvEdad6;
    this.tvEstadoLink = tvEdad7;
    this.tvResultado = tvEdad8;
    this.tvTituloValidacion = tvSelPlan;
    this.hintS = tvTipoPlan;
  }
}

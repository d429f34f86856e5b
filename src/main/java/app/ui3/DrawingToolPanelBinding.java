/*
 * Inflates the drawing tool panel layout and hands back its root and 27 named descendants as final
 * fields. inflate looks up each id in a fixed order inside a labeled block. It returns a fully
 * populated binding when every id is found; otherwise it leaves the block at the first absent id
 * and throws a NullPointerException naming that resource. The constructor only stores references,
 * so the non-null guarantee comes from inflate alone.
 */
package app.ui3;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import com.example.obbevo.R;

import androidx.viewbinding.ViewBindings;

public final class DrawingToolPanelBinding {
  /**
   * The inflated root. inflate casts it to LinearLayout, so the layout's top-level element has to
   * be a LinearLayout or a ClassCastException is thrown.
   */
  public final LinearLayout rootView;

  public final TextView btnGrosorMas;

  public final TextView btnGrosorMenos;

  /**
   * Kept as a plain View and never cast, so the layout can use any view type for this id.
   */
  public final View btnMasColoresHerramienta;

  public final LinearLayout btnTipoLapiz;

  public final LinearLayout btnTipoPincel;

  public final LinearLayout btnTipoPluma;

  public final LinearLayout filaCorregirFormas;

  public final LinearLayout filaEnderezarLineas;

  public final LinearLayout filaResaltadorSoloTexto;

  public final ImageView ivIconoTipoLapiz;

  public final ImageView ivIconoTipoPincel;

  public final ImageView ivIconoTipoPluma;

  public final LinearLayout llColoresHerramienta;

  public final LinearLayout llColoresHerramientaFosforescente;

  public final LinearLayout llColoresHerramientaPastel;

  public final LinearLayout llTipoTrazo;

  public final SeekBar sliderGrosorHerramienta;

  public final SeekBar sliderOpacidadHerramienta;

  public final Switch switchCorregirFormas;

  public final Switch switchEnderezarLineas;

  public final Switch switchResaltadorSoloTexto;

  public final TextView tvGrosorValor;

  public final TextView tvLabelTipoLapiz;

  public final TextView tvLabelTipoPincel;

  public final TextView tvLabelTipoPluma;

  public final TextView tvOpacidadLabel;

  public final TextView tvTipoTrazoLabel;

  /**
   * Stores references only and checks nothing, so a binding built directly can hold nulls, unlike
   * one returned by inflate.
   */
  public DrawingToolPanelBinding(LinearLayout rootView, TextView btnGrosorMas,
      TextView btnGrosorMenos, View btnMasColoresHerramienta,
      LinearLayout btnTipoLapiz, LinearLayout btnTipoPincel,
      LinearLayout btnTipoPluma, LinearLayout filaCorregirFormas,
      LinearLayout filaEnderezarLineas, LinearLayout filaResaltadorSoloTexto,
      ImageView ivIconoTipoLapiz, ImageView ivIconoTipoPincel,
      ImageView ivIconoTipoPluma, LinearLayout llColoresHerramienta,
      LinearLayout llColoresHerramientaFosforescente,
      LinearLayout llColoresHerramientaPastel, LinearLayout llTipoTrazo,
      SeekBar sliderGrosorHerramienta, SeekBar sliderOpacidadHerramienta,
      Switch switchCorregirFormas, Switch switchEnderezarLineas,
      Switch switchResaltadorSoloTexto, TextView tvGrosorValor,
      TextView tvLabelTipoLapiz, TextView tvLabelTipoPincel,
      TextView tvLabelTipoPluma, TextView tvOpacidadLabel,
      TextView tvTipoTrazoLabel) {
    this.rootView = rootView;
    this.btnGrosorMas = btnGrosorMas;
    this.btnGrosorMenos = btnGrosorMenos;
    this.btnMasColoresHerramienta = btnMasColoresHerramienta;
    this.btnTipoLapiz = btnTipoLapiz;
    this.btnTipoPincel = btnTipoPincel;
    this.btnTipoPluma = btnTipoPluma;
    this.filaCorregirFormas = filaCorregirFormas;
    this.filaEnderezarLineas = filaEnderezarLineas;
    this.filaResaltadorSoloTexto = filaResaltadorSoloTexto;
    this.ivIconoTipoLapiz = ivIconoTipoLapiz;
    this.ivIconoTipoPincel = ivIconoTipoPincel;
    this.ivIconoTipoPluma = ivIconoTipoPluma;
    this.llColoresHerramienta = llColoresHerramienta;
    this.llColoresHerramientaFosforescente = llColoresHerramientaFosforescente;
    this.llColoresHerramientaPastel = llColoresHerramientaPastel;
    this.llTipoTrazo = llTipoTrazo;
    this.sliderGrosorHerramienta = sliderGrosorHerramienta;
    this.sliderOpacidadHerramienta = sliderOpacidadHerramienta;
    this.switchCorregirFormas = switchCorregirFormas;
    this.switchEnderezarLineas = switchEnderezarLineas;
    this.switchResaltadorSoloTexto = switchResaltadorSoloTexto;
    this.tvGrosorValor = tvGrosorValor;
    this.tvLabelTipoLapiz = tvLabelTipoLapiz;
    this.tvLabelTipoPincel = tvLabelTipoPincel;
    this.tvLabelTipoPluma = tvLabelTipoPluma;
    this.tvOpacidadLabel = tvOpacidadLabel;
    this.tvTipoTrazoLabel = tvTipoTrazoLabel;
  }

  public static DrawingToolPanelBinding inflate(LayoutInflater inflater) {
    // Passing a null parent with attachToRoot false returns the view unattached, and the root's
    // layout_ attributes from the XML are not applied; the caller must add rootView to a container
    // itself.
    View root = inflater.inflate(R.layout.layout_panel_herramienta_dibujo, null, false);
    // Declared outside the block so that after a break it still holds the id whose lookup failed,
    // which the error message below reports.
    int id;
    // A run in which every lookup succeeds returns from inside the block; reaching the code after
    // it means some break fired.
    missingId: {
      id = R.id.btnGrosorMas;
      // findChildViewById searches the root's descendants by id and returns null when none
      // matches. The cast assumes the type used in the layout; a mismatched type throws
      // ClassCastException here instead of the named NullPointerException.
      TextView btnGrosorMas = (TextView) ViewBindings.findChildViewById(root, id);
      if (btnGrosorMas == null) {
        break missingId;
      }

      id = R.id.btnGrosorMenos;
      TextView btnGrosorMenos = (TextView) ViewBindings.findChildViewById(root, id);
      if (btnGrosorMenos == null) {
        break missingId;
      }

      id = R.id.btnMasColoresHerramienta;
      View btnMasColoresHerramienta = ViewBindings.findChildViewById(root, id);
      if (btnMasColoresHerramienta == null) {
        break missingId;
      }

      id = R.id.btnTipoLapiz;
      LinearLayout btnTipoLapiz = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (btnTipoLapiz == null) {
        break missingId;
      }

      id = R.id.btnTipoPincel;
      LinearLayout btnTipoPincel = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (btnTipoPincel == null) {
        break missingId;
      }

      id = R.id.btnTipoPluma;
      LinearLayout btnTipoPluma = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (btnTipoPluma == null) {
        break missingId;
      }

      id = R.id.filaCorregirFormas;
      LinearLayout filaCorregirFormas = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (filaCorregirFormas == null) {
        break missingId;
      }

      id = R.id.filaEnderezarLineas;
      LinearLayout filaEnderezarLineas = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (filaEnderezarLineas == null) {
        break missingId;
      }

      id = R.id.filaResaltadorSoloTexto;
      LinearLayout filaResaltadorSoloTexto =
          (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (filaResaltadorSoloTexto == null) {
        break missingId;
      }

      id = R.id.ivIconoTipoLapiz;
      ImageView ivIconoTipoLapiz = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivIconoTipoLapiz == null) {
        break missingId;
      }

      id = R.id.ivIconoTipoPincel;
      ImageView ivIconoTipoPincel = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivIconoTipoPincel == null) {
        break missingId;
      }

      id = R.id.ivIconoTipoPluma;
      ImageView ivIconoTipoPluma = (ImageView) ViewBindings.findChildViewById(root, id);
      if (ivIconoTipoPluma == null) {
        break missingId;
      }

      id = R.id.llColoresHerramienta;
      LinearLayout llColoresHerramienta = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llColoresHerramienta == null) {
        break missingId;
      }

      id = R.id.llColoresHerramientaFosforescente;
      LinearLayout llColoresHerramientaFosforescente =
          (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llColoresHerramientaFosforescente == null) {
        break missingId;
      }

      id = R.id.llColoresHerramientaPastel;
      LinearLayout llColoresHerramientaPastel =
          (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llColoresHerramientaPastel == null) {
        break missingId;
      }

      id = R.id.llTipoTrazo;
      LinearLayout llTipoTrazo = (LinearLayout) ViewBindings.findChildViewById(root, id);
      if (llTipoTrazo == null) {
        break missingId;
      }

      id = R.id.sliderGrosorHerramienta;
      SeekBar sliderGrosorHerramienta = (SeekBar) ViewBindings.findChildViewById(root, id);
      if (sliderGrosorHerramienta == null) {
        break missingId;
      }

      id = R.id.sliderOpacidadHerramienta;
      SeekBar sliderOpacidadHerramienta = (SeekBar) ViewBindings.findChildViewById(root, id);
      if (sliderOpacidadHerramienta == null) {
        break missingId;
      }

      id = R.id.switchCorregirFormas;
      // android.widget.Switch, not the Material switch used elsewhere; the layout must use a
      // Switch for this id or the cast fails.
      Switch switchCorregirFormas = (Switch) ViewBindings.findChildViewById(root, id);
      if (switchCorregirFormas == null) {
        break missingId;
      }

      id = R.id.switchEnderezarLineas;
      Switch switchEnderezarLineas = (Switch) ViewBindings.findChildViewById(root, id);
      if (switchEnderezarLineas == null) {
        break missingId;
      }

      id = R.id.switchResaltadorSoloTexto;
      Switch switchResaltadorSoloTexto = (Switch) ViewBindings.findChildViewById(root, id);
      if (switchResaltadorSoloTexto == null) {
        break missingId;
      }

      id = R.id.tvGrosorValor;
      TextView tvGrosorValor = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvGrosorValor == null) {
        break missingId;
      }

      id = R.id.tvLabelTipoLapiz;
      TextView tvLabelTipoLapiz = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvLabelTipoLapiz == null) {
        break missingId;
      }

      id = R.id.tvLabelTipoPincel;
      TextView tvLabelTipoPincel = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvLabelTipoPincel == null) {
        break missingId;
      }

      id = R.id.tvLabelTipoPluma;
      TextView tvLabelTipoPluma = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvLabelTipoPluma == null) {
        break missingId;
      }

      id = R.id.tvOpacidadLabel;
      TextView tvOpacidadLabel = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvOpacidadLabel == null) {
        break missingId;
      }

      id = R.id.tvTipoTrazoLabel;
      TextView tvTipoTrazoLabel = (TextView) ViewBindings.findChildViewById(root, id);
      if (tvTipoTrazoLabel == null) {
        break missingId;
      }

      // The only place a binding is returned; every argument has passed its null check by the time
      // this runs.
      return new DrawingToolPanelBinding((LinearLayout) root, btnGrosorMas, btnGrosorMenos,
          btnMasColoresHerramienta, btnTipoLapiz, btnTipoPincel, btnTipoPluma, filaCorregirFormas,
          filaEnderezarLineas, filaResaltadorSoloTexto, ivIconoTipoLapiz, ivIconoTipoPincel,
          ivIconoTipoPluma, llColoresHerramienta, llColoresHerramientaFosforescente,
          llColoresHerramientaPastel, llTipoTrazo, sliderGrosorHerramienta,
          sliderOpacidadHerramienta, switchCorregirFormas, switchEnderezarLineas,
          switchResaltadorSoloTexto, tvGrosorValor, tvLabelTipoLapiz, tvLabelTipoPincel,
          tvLabelTipoPluma, tvOpacidadLabel, tvTipoTrazoLabel);
    }
    // Turns the numeric id into its resource name for the message. For example, if llTipoTrazo is
    // absent, the 15 lookups before it succeeded, id holds R.id.llTipoTrazo, and the lookups after
    // it never run.
    String missingId = root.getResources().getResourceName(id);
    // Only the first missing id is reported, since the checks stop at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

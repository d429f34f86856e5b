/*
 * View holder: bind casts the given root to LinearLayout, and the constructor looks up every view
 * once and stores it in a final field. Chained assignments give several fields the same view, so
 * either name works for a given id. Nothing is inflated here. An id missing from the layout leaves
 * its fields null, because findViewById returns null for it.
 */
package app.ui3;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.obbevo.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of layout/activity_ping. The screen's files name some views two ways (the layout id and
 * the role, e.g. panelPing and pingPanel); both fields hold the same view.
 */
public final class ActivityPingBinding {
  private final LinearLayout rootView;

  public final ImageButton btnCerrarPing;
  public final LinearLayout toggleModoPing;
  /**
   * Typed as a plain View, so any view class under that id fits.
   */
  public final View highlightModoPing;
  public final MaterialButton btnModoPing;
  public final MaterialButton btnModoEscaneo;
  public final MaterialButton btnModoDescubrir;
  public final LinearLayout panelPing;
  public final LinearLayout panelEscaneo;
  public final LinearLayout panelDescubrir;
  public final TextInputEditText etIpPing;
  public final MaterialButton btnIniciarPing;
  public final TextView tvEstadisticasPing;
  public final ScrollView scrollConsolaPing;
  public final TextView tvConsolaPing;
  /**
   * An AutoCompleteTextView; modeText holds the same view.
   */
  public final AutoCompleteTextView spinnerModoConexion;
  public final MaterialButton btnIniciarEscaneo;
  public final TextView tvConexionEscaneo;
  public final TextView tvEstadoEscaneo;
  public final RecyclerView rvHostsEscaneados;
  public final MaterialButton btnIniciarDescubrimiento;
  public final TextView tvEstadoDescubrimiento;
  public final RecyclerView rvEquiposDescubiertos;

  /**
   * Second names for views also held above. Each is assigned in the same statement as its partner,
   * so the two can never differ.
   */
  public final LinearLayout pingPanel;
  public final LinearLayout scanPanel;
  public final LinearLayout discoverPanel;
  public final TextInputEditText hostInput;
  public final MaterialButton pingButton;
  public final TextView statsText;
  public final ScrollView outputScroll;
  /**
   * outputScroll and logScroll both alias scrollConsolaPing, so that one scroll view has three
   * names.
   */
  public final ScrollView logScroll;
  public final TextView logText;
  public final AutoCompleteTextView modeText;
  public final MaterialButton scanButton;
  public final TextView connectionText;
  public final TextView scanStatusText;
  public final MaterialButton cameraSearchButton;
  public final TextView cameraStatusText;

  /**
   * Each findViewById takes its type from the field it is assigned to, so a view of another class
   * under one of these ids throws ClassCastException here.
   */
  private ActivityPingBinding(LinearLayout rootView) {
    this.rootView = rootView;
    btnCerrarPing = rootView.findViewById(R.id.btnCerrarPing);
    toggleModoPing = rootView.findViewById(R.id.toggleModoPing);
    highlightModoPing = rootView.findViewById(R.id.highlightModoPing);
    btnModoPing = rootView.findViewById(R.id.btnModoPing);
    btnModoEscaneo = rootView.findViewById(R.id.btnModoEscaneo);
    btnModoDescubrir = rootView.findViewById(R.id.btnModoDescubrir);
    // The inner assignment evaluates to the found view, which panelPing then takes as well.
    panelPing = pingPanel = rootView.findViewById(R.id.panelPing);
    panelEscaneo = scanPanel = rootView.findViewById(R.id.panelEscaneo);
    panelDescubrir = discoverPanel = rootView.findViewById(R.id.panelDescubrir);
    etIpPing = hostInput = rootView.findViewById(R.id.etIpPing);
    btnIniciarPing = pingButton = rootView.findViewById(R.id.btnIniciarPing);
    tvEstadisticasPing = statsText = rootView.findViewById(R.id.tvEstadisticasPing);
    scrollConsolaPing = outputScroll = logScroll = rootView.findViewById(R.id.scrollConsolaPing);
    tvConsolaPing = logText = rootView.findViewById(R.id.tvConsolaPing);
    spinnerModoConexion = modeText = rootView.findViewById(R.id.spinnerModoConexion);
    btnIniciarEscaneo = scanButton = rootView.findViewById(R.id.btnIniciarEscaneo);
    tvConexionEscaneo = connectionText = rootView.findViewById(R.id.tvConexionEscaneo);
    tvEstadoEscaneo = scanStatusText = rootView.findViewById(R.id.tvEstadoEscaneo);
    // The two lists and the mode toggle views have no second name.
    rvHostsEscaneados = rootView.findViewById(R.id.rvHostsEscaneados);
    btnIniciarDescubrimiento = cameraSearchButton = rootView.findViewById(R.id.btnIniciarDescubrimiento);
    tvEstadoDescubrimiento = cameraStatusText = rootView.findViewById(R.id.tvEstadoDescubrimiento);
    rvEquiposDescubiertos = rootView.findViewById(R.id.rvEquiposDescubiertos);
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /** Binds an inflated layout/activity_ping. */
  public static ActivityPingBinding bind(View rootView) {
    // The root must be the layout's LinearLayout; any other view class throws ClassCastException.
    return new ActivityPingBinding((LinearLayout) rootView);
  }
}

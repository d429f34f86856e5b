/*
 * Renders the network tester's state on the activity's form screen as flow values arrive, with
 * branch choosing which flow this collector serves. Branch 0 takes a Boolean blink flag, branch 1
 * takes a TesterState and shows at most one panel for it, and any other branch takes a nullable
 * RedInfo and fills or hides the network info card. Every read of activity.binding is checked and
 * throws UninitializedPropertyAccessException when unset, so collection must start only after the
 * binding is assigned. emit never suspends; each branch finishes its view work and returns Unit.
 */
package app.ui2;

import android.graphics.Color;
import android.text.Editable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import eg.StringConcat;
import app.ui3.FormScreenBinding;
import com.example.obbevo.TesterRedActivity;
import com.google.android.material.card.MaterialCardView;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowCollector;

// Collects the network tester's flows and updates the screen accordingly.
public final class TesterRedCollector implements FlowCollector {

    /**
     * 0 selects the blink collector and 1 the state collector; any other value treats emitted
     * values as RedInfo.
     */
    public final int branch;
    public final TesterRedActivity activity;

    /**
     * The collector keeps the activity it draws on; everything it writes lives on that activity,
     * in blinking, canBlink, speedShown and the binding's views.
     */
    public TesterRedCollector(TesterRedActivity testerRedActivity, int i) {
        this.branch = i;
        this.activity = testerRedActivity;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        // emit handles one value per call, and branch is fixed per instance, so each flow needs
        // its own collector with the matching branch.
        switch (this.branch) {
            case 0: {
                // The emitted value is unboxed here, so a null Boolean would throw
                // NullPointerException.
                boolean booleanValue = (Boolean) obj;
                TesterRedActivity activity = this.activity;
                // The flag is stored before updateBlinkButton is called, so the button update sees
                // the new value.
                activity.blinking = booleanValue;
                TesterRedActivity.updateBlinkButton(activity);
                return Unit.INSTANCE;
            }
            case 1: {
                TesterState state = (TesterState) obj;
                TesterRedActivity activity = this.activity;
                FormScreenBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Every state starts with all six panels hidden, so only the
                // current state's panel is shown. A new panel must be hidden here as well.
                binding.layoutCargando.setVisibility(View.GONE);
                // binding is re-read before each view access; the check throws instead of
                // returning, so the hide sequence either completes or stops with an exception.
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.cardResultado.setVisibility(View.GONE);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.layoutError.setVisibility(View.GONE);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.cardAudioActivo.setVisibility(View.GONE);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.cardValidacionCableado.setVisibility(View.GONE);
                binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.cardSecundaria.setVisibility(View.GONE);
                // speedShown is cleared along with the panels; of the wiring outcomes below, only
                // the two with a link call showLinkSpeed.
                activity.speedShown = false;
                // FallbackItem skips all rendering and leaves every panel hidden; a state that
                // matches none of the checks below is treated the same way.
                if (!(state instanceof FallbackItem)) {
                    if (state instanceof LoadingState) {
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.layoutCargando.setVisibility(View.VISIBLE);
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // LoadingState shows only layoutCargando, with the state's message in
                        // tvCargando, and it is the one visible state that triggers no scroll.
                        binding.tvCargando.setText(((LoadingState) state).message);
                    } else if (state instanceof Success) {
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.cardResultado.setVisibility(View.VISIBLE);
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // tvResultado gets the port name in all three link cases; only the status
                        // line and the border change with linkActive.
                        TextView view = binding.tvResultado;
                        PortResult port = ((Success) state).resultado;
                        view.setText(port.portName);
                        Boolean linkActive = port.linkActive;
                        // linkActive is a nullable Boolean; areEqual compares it with TRUE and
                        // FALSE without unboxing, so null falls through to the last case instead
                        // of throwing.
                        if (Intrinsics.areEqual(linkActive, Boolean.TRUE)) {
                            binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Active link: green #4CAF50 for both the text and the border.
                            binding.tvEstadoLink.setText("\ud83d\udfe2 Link activo \u2014 el cable est\u00e1 conectado y con se\u00f1al ahora mismo");
                            binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Color.parseColor turns "#4CAF50" into an opaque ARGB int; the same
                            // value colours both the status text and the card border.
                            binding.tvEstadoLink.setTextColor(Color.parseColor("#4CAF50"));
                            binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.cardResultado.setStrokeColor(Color.parseColor("#4CAF50"));
                        } else if (Intrinsics.areEqual(linkActive, Boolean.FALSE)) {
                            binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.tvEstadoLink.setText("\ud83d\udfe0 Sin link ahora \u2014 el switch recuerda este puerto pero puede ya no tener el cable conectado (tarda unos minutos en olvidarlo)");
                            binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // No link right now: orange #FFA726 for both the text and the border.
                            binding.tvEstadoLink.setTextColor(Color.parseColor("#FFA726"));
                            binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.cardResultado.setStrokeColor(Color.parseColor("#FFA726"));
                        } else if (linkActive == null) {
                            binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.tvEstadoLink.setText("El switch no permiti\u00f3 confirmar si el puerto tiene link activo ahora");
                            binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.tvEstadoLink.setTextColor(Color.parseColor("#8E8E93"));
                            binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.cardResultado.setStrokeColor(Color.parseColor("#4CAF50"));
                        }
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        MaterialCardView cardResultado = binding.cardResultado;
                        Intrinsics.checkNotNullExpressionValue(cardResultado, "cardResultado");
                        // Scrolling runs after the text and colours are set, on the card that was
                        // just made visible.
                        activity.scrollToView(cardResultado);
                    } else if (state instanceof ErrorMessage) {
                        // The error and audio states follow the same pattern: make one panel
                        // visible, set its single text, then scroll to it.
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.layoutError.setVisibility(View.VISIBLE);
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.tvError.setText(((ErrorMessage) state).message);
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        LinearLayout layoutError = binding.layoutError;
                        Intrinsics.checkNotNullExpressionValue(layoutError, "layoutError");
                        // The error panel is a LinearLayout rather than a card, so unlike the
                        // result and wiring panels it gets no stroke colour.
                        activity.scrollToView(layoutError);
                    } else if (state instanceof AudioMode) {
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.cardAudioActivo.setVisibility(View.VISIBLE);
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // AudioMode's motive string goes into tvAudioActivo before the view
                        // scrolls to the audio card.
                        binding.tvAudioActivo.setText(((AudioMode) state).motive);
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        MaterialCardView cardAudioActivo = binding.cardAudioActivo;
                        Intrinsics.checkNotNullExpressionValue(cardAudioActivo, "cardAudioActivo");
                        activity.scrollToView(cardAudioActivo);
                    } else if (state instanceof ResultadoCableado) {
                        // A wiring-check result is turned into a colour, a title and a detail
                        // text, and all four outcome types then share the code below that applies
                        // them.
                        ConnectionStatus result = ((ResultadoCableado) state).resultado;
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The card is made visible before its colour and text are known, but
                        // everything is set before the final scroll.
                        binding.cardValidacionCableado.setVisibility(View.VISIBLE);
                        Triple triple;
                        // The two outcomes that have signal also pass their speedMbps to
                        // showLinkSpeed; NoLink and NoAdapter do not.
                        if (result instanceof SignalSpeedInfo) {
                            SignalSpeedInfo withNetwork = (SignalSpeedInfo) result;
                            // showLinkSpeed runs before the texts are set; speedShown was already
                            // cleared at the top of this call.
                            activity.showLinkSpeed(withNetwork.speedMbps);
                            // The detail text embeds the local IP from the result's network info
                            // between fixed sentences.
                            triple = new Triple("#4CAF50", "\u2705 Cableado bien y red disponible",
                                    StringConcat.concat("Se\u00f1al f\u00edsica correcta y el switch te asign\u00f3 IP (",
                                    withNetwork.network.ipLocal, "). Ya puedes usar \"Buscar Puerto (SNMP)\" directamente."));
                        } else if (result instanceof NoSignalConnection) {
                            NoSignalConnection noNetwork = (NoSignalConnection) result;
                            activity.showLinkSpeed(noNetwork.speedMbps);
                            // Amber (#FFC107) marks a physical link with no IP; the interface name
                            // is inserted into the detail text.
                            triple = new Triple("#FFC107", "\u26a0\ufe0f Cableado bien, pero sin acceso de red",
                                    StringConcat.concat("El cable de \"", noNetwork.interfaceName,
                                    "\" S\u00cd tiene se\u00f1al f\u00edsica hasta el switch \u2014 tu ponchado est\u00e1 correcto. No llega IP, lo que indica que el puerto probablemente tiene seguridad por MAC, 802.1x o VLAN restringida. No es un problema de tu cableado."));
                        } else if (result instanceof NoLink) {
                            // NoLink and NoAdapter both use red #FF5252 with fixed texts and no
                            // speed.
                            triple = new Triple("#FF5252", "\u274c Sin se\u00f1al f\u00edsica",
                                    "El adaptador se detecta pero el cable no tiene se\u00f1al (sin link). Revisa el ponchado, el cable, o que el puerto del switch no est\u00e9 apagado o da\u00f1ado.");
                        } else {
                            // Any other ConnectionStatus type throws NoWhenBranchMatchedException,
                            // so a new result type needs its own branch here before it can be
                            // emitted.
                            if (!(result instanceof NoAdapter)) {
                                throw new kotlin.NoWhenBranchMatchedException();
                            }
                            triple = new Triple("#FF5252", "\u274c No se detecta el adaptador",
                                    "No se encontr\u00f3 ning\u00fan adaptador USB-C a Ethernet conectado. Verifica que est\u00e9 bien insertado.");
                        }
                        // The triple's colour string goes to Color.parseColor twice below, so it
                        // must be in a form that method accepts, such as #RRGGBB, or
                        // IllegalArgumentException is thrown.
                        String color = (String) triple.getFirst();
                        String title = (String) triple.getSecond();
                        String detail = (String) triple.getThird();
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The stroke and the title share the colour, so the card border and the
                        // heading always match for a given outcome.
                        binding.cardValidacionCableado.setStrokeColor(Color.parseColor(color));
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.tvTituloValidacion.setTextColor(Color.parseColor(color));
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.tvTituloValidacion.setText(title);
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // The title and the detail come from the same triple, so each outcome
                        // keeps its heading and explanation together.
                        binding.tvDetalleValidacion.setText(detail);
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        // As in the other panels, scrolling comes last, so the scroll targets the
                        // card with its final content.
                        MaterialCardView cardValidacionCableado = binding.cardValidacionCableado;
                        Intrinsics.checkNotNullExpressionValue(cardValidacionCableado, "cardValidacionCableado");
                        activity.scrollToView(cardValidacionCableado);
                    }
                }
                // Every TesterState case, FallbackItem included, ends here with Unit.
                return Unit.INSTANCE;
            }
            default: {
                // RedInfo may be null; a null value hides the info card and leaves canBlink and
                // the blink button as they were.
                RedInfo info = (RedInfo) obj;
                TesterRedActivity activity = this.activity;
                if (info == null) {
                    FormScreenBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Only cardInfoRed is touched when info is null; etMac keeps whatever it held.
                    binding.cardInfoRed.setVisibility(View.GONE);
                } else {
                    // gateway and mac are the two nullable fields handled here; both get fallback
                    // text, and both decide later steps.
                    String gateway = info.ipGateway;
                    String mac = info.macAddress;
                    FormScreenBinding binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    View infoCard = binding.cardInfoRed;
                    boolean z = false;
                    // The card is shown before its text is built, and the text is set right after,
                    // within the same emit call.
                    infoCard.setVisibility(View.VISIBLE);
                    binding = activity.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TextView view = binding.tvInfoRed;
                    // Each label is padded to 12 characters ("IP local:" is 9 plus 3 spaces,
                    // "Máscara:" 8 plus 4), so the values line up when the text uses a fixed-width
                    // font. A missing gateway or MAC is replaced by a fixed phrase, while a null
                    // IP, mask or interface would print as "null".
                    String s = new StringBuilder().append("IP local:   " + info.ipLocal + "\n")
                            .append("M\u00e1scara:    " + info.mascara + "\n")
                            .append("Gateway:    " + (gateway == null ? "no detectado" : gateway) + "\n")
                            .append("Interfaz:   " + info.nombreInterfaz + "\n")
                            .append("MAC auto:   ".concat(mac == null ? "no se pudo leer (escr\u00edbela abajo)" : mac))
                            .toString();
                    Intrinsics.checkNotNullExpressionValue(s, "toString(...)");
                    view.setText(s);
                    // Fill the MAC field automatically only if the user left it empty
                    if (mac != null && !StringsKt.isBlank(mac)) {
                        binding = activity.binding;
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Editable text = binding.etMac.getText();
                        // getText can return null, which is treated like blank text; text the user
                        // typed is never overwritten.
                        if (text == null || StringsKt.isBlank(text)) {
                            binding = activity.binding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            binding.etMac.setText(mac);
                        }
                    }
                    // Blinking is allowed only when a gateway was detected, so a null gateway
                    // gives canBlink false.
                    activity.canBlink = gateway != null ? true : z;
                    // updateBlinkButton runs after canBlink is set, just as branch 0 calls it
                    // after blinking changes.
                    TesterRedActivity.updateBlinkButton(activity);
                }
                return Unit.INSTANCE;
            }
        }
    }
}

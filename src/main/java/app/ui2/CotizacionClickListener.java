/*
 * Handles the clicks for a quote screen. One listener class serves many buttons, and the integer
 * given at construction picks which branch of onClick runs against the shared fragment. The
 * branches open bottom sheets (validity, price breakdown), toggle or check the checkboxes, save,
 * reset or leave the current quote, and build and share a PDF. One branch fills missing concept
 * prices, first from the fragment's local catalogue and then through a coroutine that carries a
 * text prompt for the concepts still unfilled. The concept list, view binding, toast, animator and
 * client fields all live on the fragment, so the branches read and change that state directly.
 */
package app.ui2;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.fragment.NavHostFragment;

import app.animation.AnimatorLambda;
import app.ui.ActionLambda;
import u3.HashUtils;
import com.example.obbevo.CotizacionFragment;
import com.example.obbevo.DatosFacturacionActivity;
import com.example.obbevo.R;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

/**
 * Each instance is bound to a single action code for its whole life. Any code without a matching
 * case falls to the default branch, which opens the scope dialog.
 */
public final class CotizacionClickListener implements View.OnClickListener {
    public final CotizacionFragment fragment;
    /**
     * Selects the branch in onClick. It is fixed at construction and never changes.
     */
    public final int action;

    public CotizacionClickListener(CotizacionFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                CotizacionFragment frag = fragment;
                // The sheet is pre-filled from the binding, so nothing is shown once the view
                // binding has been cleared.
                if (frag.viewBinding == null) return;
                // Converts dp to pixels for the chip sizes below. For example, a 44 dp chip at
                // density 2.0 becomes 88 px tall.
                float dp = frag.getResources().getDisplayMetrics().density;
                BottomSheetBuilder sheet = new BottomSheetBuilder(frag.requireContext());
                sheet.setTitle("Vigencia");
                sheet.setMessage("Cuánto tiempo respetas estos precios. Si lo dejas vacío, el PDF dice 15 días naturales.");
                // The chip listeners capture this ref before the EditText exists. The chips are
                // created first so the row sits above the input, and the ref is filled in
                // afterwards.
                Ref.ObjectRef<EditText> inputRef = new Ref.ObjectRef<>();

                LinearLayout chipsRow = new LinearLayout(frag.requireContext());
                chipsRow.setOrientation(LinearLayout.HORIZONTAL);
                String[] sugerencias = {"7 días", "15 días", "30 días"};
                int cuantos = 0;
                for (String opcion : CollectionsKt.listOf(sugerencias)) {
                    // The running index is used only to leave the first chip without a start
                    // margin. Positions 0, 1 and 2 get margins of 0, 8 dp and 8 dp.
                    int posicion = cuantos++;
                    TextView chip = new TextView(frag.requireContext());
                    chip.setText(opcion);
                    chip.setGravity(android.view.Gravity.CENTER);
                    chip.setTextSize(14f);
                    chip.setTextColor(Color.WHITE);
                    chip.setBackgroundResource(R.drawable.bg_chip_accion_dwg);
                    chip.setClickable(true);
                    chip.setOnClickListener(new ViewClickAction(6, inputRef, opcion));
                    // A width of 0 with weight 1 splits the row evenly among the three chips.
                    LinearLayout.LayoutParams chipLp = new LinearLayout.LayoutParams(0, (int) (44 * dp), 1f);
                    if (posicion > 0) chipLp.setMarginStart((int) (8 * dp));
                    chipsRow.addView(chip, chipLp);
                }
                sheet.addContentView(chipsRow);

                EditText et = sheet.addInputField("O escribe otra (ej. 2 semanas)", 60, false);
                // Pre-fills the input with the validity already on screen, so opening and saving
                // without edits keeps the current value.
                et.setText(frag.viewBinding.vigencia.getText());
                frag.aplicarMargenSuperior(et);
                // This completes the ref the chips captured earlier. From here on, tapping a
                // suggestion can reach this input.
                inputRef.element = et;

                // The save action gets both the fragment and the ref, so it reads whatever the
                // input holds when tapped.
                sheet.addToneButton("Guardar", ButtonTone.CYAN, true, new ActionLambda(10, frag, inputRef));
                BottomSheetBuilder.addCloseButton$default(sheet, null, null, 3);
                sheet.show();
                return;
            }
            case 1: {
                CotizacionFragment frag = fragment;
                double iva = frag.ivaRate;
                ArrayList<EditableConcept> concl = frag.conceptos;
                if (frag.viewBinding == null) return;
                // The subtotal is the sum of unit cost times quantity for every concept. For
                // example, a cost of 100 with quantity 2 plus a cost of 50 with quantity 1 gives
                // 250.
                double subtotalBruto = 0.0;
                for (EditableConcept c : concl) {
                    double qty = CotizacionFragment.cantidadConcepto(c);
                    subtotalBruto += CotizacionFragment.calcularCostoConcepto(c) * qty;
                }
                boolean aplicaIva = frag.viewBinding.chkIva.isChecked();
                // Tax is applied only when the IVA checkbox is checked. With a rate of 0.16, a
                // subtotal of 250 gives a total of 290.
                double total = aplicaIva ? subtotalBruto * (1 + iva) : subtotalBruto;
                // The singular label is used only for exactly one concept; zero and two or more
                // read "conceptos".
                String etiquetaConcepto = concl.size() == 1 ? "concepto" : "conceptos";
                BottomSheetBuilder sheet = new BottomSheetBuilder(frag.requireContext());
                sheet.setTitle("Desglose");
                sheet.setMessage("Subtotal (" + concl.size() + " " + etiquetaConcepto + "): $" + CotizacionFragment.formatMoneda(subtotalBruto) + "\n" +
                        "IVA 16%: " + (aplicaIva ? "$" + CotizacionFragment.formatMoneda(subtotalBruto * iva) : "no incluido") + "\n" +
                        "Total: $" + CotizacionFragment.formatMoneda(total) +
                        "\n\nLos precios sugeridos por IA son aproximados de mercado.");
                sheet.addToneButton("Listo", ButtonTone.CYAN, true, ValorLazyGemini.SIN_ACCION_1);
                sheet.show();
                return;
            }
            case 2: {
                CotizacionFragment frag = fragment;
                frag.viewBinding.chkIva.toggle();
                return;
            }
            case 3: {
                CotizacionFragment frag = fragment;
                frag.startActivity(new Intent(frag.requireContext(), DatosFacturacionActivity.class));
                return;
            }
            case 4: {
                CotizacionFragment frag = fragment;
                ArrayList<EditableConcept> conl = frag.conceptos;
                Log.d("OBBEVO_IA", "Botón 'Generar precio con IA' presionado");
                // The prompt built below embeds this scope text. With no scope, the user is warned
                // and the scope dialog opens instead of a request being made.
                String alcance = HashUtils.getText(frag.viewBinding.alcance);
                if (alcance.length() == 0) {
                    ObbevoHelpers.showSnackbar(frag.viewBinding.root, "Primero describe el trabajo, la IA lo usa para dar precios", ButtonTone.AMBAR);
                    frag.mostrarDialogoAlcance();
                    return;
                }
                if (!conl.isEmpty()) {
                    Iterator<EditableConcept> it = conl.iterator();
                    // Only continue once at least one concept has a name
                    while (it.hasNext()) {
                        if (StringsKt.isBlank(it.next().name)) continue;
                        // Cancels the previous toast so repeated taps replace the message instead
                        // of stacking it.
                        if (frag.toast != null) frag.toast.cancel();
                        frag.toast = Toast.makeText(frag.requireContext(), "⏳ Obteniendo costos...", Toast.LENGTH_LONG);
                        if (frag.toast != null) frag.toast.show();
                        // Disabling the button blocks a second run while this one is in progress.
                        // The local-only path below restores the UI through resetPendingUi.
                        frag.viewBinding.btnGenerarPrecio.setEnabled(false);
                        // Any earlier animator is cancelled so only one color cycle drives the
                        // button.
                        if (frag.pendingAnimator != null) frag.pendingAnimator.cancel();
                        // The first and last stops are the same color, so each repeat starts where
                        // the last one ended, with no visible jump.
                        ValueAnimator anim = ValueAnimator.ofObject(
                                new ArgbEvaluator(),
                                Color.parseColor("#4285F4"),
                                Color.parseColor("#9B72F3"),
                                Color.parseColor("#D96570"),
                                Color.parseColor("#F9AB00"),
                                Color.parseColor("#4285F4")
                        );
                        anim.setDuration(2200L);
                        anim.setRepeatCount(ValueAnimator.INFINITE);
                        anim.setInterpolator(new LinearInterpolator());
                        anim.addUpdateListener(new AnimatorLambda(frag, 4));
                        anim.start();
                        // The animator is stored on the fragment so a later run, or the code that
                        // resets the UI, can cancel it.
                        frag.pendingAnimator = anim;
                        // Holds the list positions that still need the remote request; the next
                        // list holds positions filled from the local catalogue.
                        ArrayList<Integer> pendientes = new ArrayList<>();
                        ArrayList<Integer> rellenadosLocal = new ArrayList<>();
                        LinkedHashMap<String, ItemData> catalogo = frag.preciosPorConcepto;
                        // The catalogue keys are sorted before matching. Because the first key
                        // that qualifies wins, this order decides which entry is used when several
                        // would match.
                        List<String> clavesCatalogo = CollectionsKt.sortedWith(catalogo.keySet(), new SortComparator(5));
                        int cuantosRellenados = 0;
                        for (EditableConcept c : conl) {
                            // Counts every concept visited, not only filled ones, so it equals the
                            // concept's position and set replaces the right element.
                            int indice = cuantosRellenados++;
                            // Lowercases in the root locale and trims, so the keyword extraction
                            // sees the same text regardless of case or surrounding spaces.
                            String nombreNorm = StringsKt.trim(c.name.toLowerCase(Locale.ROOT)).toString();
                            // Only named concepts with at least one empty field (product price,
                            // install price, sheet or note) are considered. Fully filled concepts
                            // are neither matched nor sent.
                            if (nombreNorm.length() != 0 &&
                                    (c.productPrice.length() <= 0 || c.installPrice.length() <= 0 || c.sheet.length() <= 0 || c.note.length() <= 0)) {
                                // Buscar coincidencia por palabras clave
                                String matchClave = null;
                                for (String clave : clavesCatalogo) {
                                    Set<String> palabrasConcepto = frag.extraerPalabrasClave(nombreNorm);
                                    Set<String> palabrasClave = frag.extraerPalabrasClave(clave);
                                    if (!palabrasConcepto.isEmpty() && !palabrasClave.isEmpty()) {
                                        Set<String> comunes = CollectionsKt.intersect(palabrasConcepto, palabrasClave);
                                        int max = Math.max(palabrasConcepto.size(), palabrasClave.size());
                                        // A key matches when at least two keywords are shared and
                                        // the shared count reaches 75% of the larger set. With 4
                                        // and 3 keywords, 3 in common passes (3 ≥ 3.0) and 2 in
                                        // common fails (2 < 3.0).
                                        if (comunes.size() >= 2 && comunes.size() >= max * 0.75) {
                                            matchClave = clave;
                                            break;
                                        }
                                    }
                                }
                                if (matchClave != null) {
                                    ItemData item = catalogo.get(matchClave);
                                    // Only empty fields are taken from the catalogue; values the
                                    // user typed are kept. The int cast truncates the stored
                                    // price, so 1499.9 becomes "1499".
                                    String prod = c.productPrice.length() == 0 ? String.valueOf((int) item.production) : c.productPrice;
                                    String inst = c.installPrice.length() == 0 ? String.valueOf((int) item.installation) : c.installPrice;
                                    String nota = c.note.length() == 0 ? item.note : c.note;
                                    String ficha = c.sheet.length() == 0 ? item.datasheet : c.sheet;
                                    // Replaces the element in place while iterating. ArrayList.set
                                    // does not change the list's structure, so the for-each
                                    // iterator keeps working.
                                    conl.set(indice, EditableConcept.copy(c, ficha, nota, null, prod, inst, 73));
                                    rellenadosLocal.add(indice);
                                } else {
                                    pendientes.add(indice);
                                }
                            }
                        }
                        // Re-rendering first rebuilds conceptoViews from the updated list.
                        // getOrNull then returns null for any index that has no view, and that
                        // index is skipped.
                        frag.renderConceptos();
                        for (Integer idx : rellenadosLocal) {
                            View vista = (View) CollectionsKt.getOrNull(frag.conceptoViews, idx);
                            if (vista != null) frag.animarBrilloConcepto(vista, AiProvider.LOCAL);
                        }
                        // When nothing is pending, including when no concept needed filling at
                        // all, the UI is reset and no request is made.
                        if (pendientes.isEmpty()) {
                            frag.resetPendingUi();
                            Toast.makeText(frag.requireContext(), "✅ Datos recuperados de tu base local", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Each pending index becomes one line, formatted by CotizacionCallback,
                        // with newline separators and no item limit.
                        String conceptosTexto = CollectionsKt.joinToString(pendientes, "\n", "", "", -1, "...", new CotizacionCallback(frag, 0));
                        Log.d("OBBEVO_IA", "Enviando prompt con " + pendientes.size() + " concepto(s): " + conceptosTexto + " | Ubicación: " + frag.observaciones);
                        // The prompt states this exact line count, and the pending list keeps the
                        // same order as the concepts sent, one line per concept.
                        int lineCount = pendientes.size();
                        // Uses the stored location text when present; otherwise the prompt asks
                        // for national average prices.
                        String ubicacion = frag.observaciones.length() > 0 ?
                                "Ubicación del técnico: " + frag.observaciones + ". Ajusta los precios al costo de mercado real de esa zona en México." :
                                "Ubicación no disponible, usa precios promedio de México.";
                        // trimIndent removes the common leading indentation and the first and last
                        // blank lines, so the embedded template reaches the request without the
                        // source indentation.
                        String prompt = StringsKt.trimIndent("\n            Eres un experto en suministros técnicos, seguridad electrónica, y servicios de reparación/mantenimiento en México.\n            Alcance del proyecto: \"" + alcance + "\"\n            " + ubicacion + "\n\n            Para cada concepto, en el MISMO ORDEN en que aparecen, genera:\n            1. Precio Unitario del Producto/Equipo (MXN). Si el concepto está marcado [SOLO SERVICIO], este valor debe ser 0, ya que no hay producto que cotizar.\n            2. Precio Unitario de Instalación/Mano de obra/Servicio (MXN). Si está marcado [SOLO SERVICIO], este es el precio COMPLETO del servicio (ej. revisión, diagnóstico, reparación). Si está marcado [SERVICIO + EQUIPO], este es solo el costo de mano de obra de instalación.\n            3. Notas profesionales relacionadas al trabajo (ej. Altura máx 3m, o Incluye diagnóstico y prueba de funcionamiento si es un servicio).\n            4. Ficha Técnica: si es [SERVICIO + EQUIPO], especificaciones del equipo (Resolución, Capacidad, etc.). Si es [SOLO SERVICIO], escribe SIEMPRE una descripción breve de lo que incluye el servicio (ej. trazo, montaje, conexión, configuración y pruebas) — nunca lo dejes vacío.\n\n            CONCEPTOS (uno por línea, respeta el orden y la etiqueta entre corchetes):\n            " + conceptosTexto + "\n\n            RESPONDE ÚNICAMENTE con una línea por concepto, EXACTAMENTE en este formato, sin texto extra antes ni después, sin usar comillas ni backticks:\n            Nombre | Precio Prod | Precio Inst | Notas | Ficha Técnica\n\n            Reglas:\n            - Debes responder exactamente " + lineCount + " línea(s), una por cada concepto, en el mismo orden.\n            - Los precios son SIEMPRE por UNA sola pieza/unidad, sin multiplicar por cantidad.\n            - IMPORTANTE sobre qué es \"una unidad\": si el concepto ya incluye una medida o cantidad total escrita por el usuario (ej. \"Tubo PVC 1/2, 108 metros\", \"Cableado UTP 80m\"), el precio que das debe cubrir ESA CANTIDAD COMPLETA como si fuera una sola pieza — NO la dividas en tramos, lotes, rollos ni ninguna otra sub-unidad más chica (ej. NO \"precio por tramo de 3 metros\" para un concepto de 108 metros). La app multiplica el precio que das por un campo de \"veces\" que el usuario llena aparte para repetir ESE MISMO concepto completo tal cual, nunca para fraccionarlo en partes más chicas.\n            - EXCEPCIÓN a la regla anterior: si el concepto lleva la etiqueta [POR METRO], es al revés — da el precio de UN SOLO METRO (material y/o instalación), NO el de los metros totales que menciona el nombre. La app ya multiplica ese precio por metro por la cantidad real de metros aparte, así que aquí SÍ quieres el precio unitario más chico posible (1 metro), no el del tramo completo.\n            - Por la misma razón, en las Notas nunca menciones una base de cobro distinta (como \"por tramo de X metros\" o \"por rollo de X\") — esas notas confunden al usuario sobre qué está pagando. Las notas son solo para información técnica de instalación (altura, separación, cuidados), no para explicar cómo se calculó el precio.\n            - Solo números en precios (sin signo $ ni comas).\n            - Respeta marcas si el usuario las puso en el nombre.\n            - Cuidado con palabras ambiguas que aplican a varios oficios distintos (ej. \"cableado\", \"cable\", \"instalación\" pueden ser de red, eléctricos, de alarma, etc.). Usa siempre el \"Alcance del proyecto\" de arriba para saber a qué oficio pertenece cada concepto antes de asignar precio o ficha técnica.\n        ");
                        // Hands off the prompt and the pending index list together with the
                        // fragment's lifecycle scope.
                        nc.g0_2.u(LifecycleOwnerKt.getLifecycleScope(frag), null, new androidx.lifecycle.s0_2(frag, prompt, pendientes, null, 9), 3);
                        return;
                    }
                }
                // Reached when the list is empty or every concept name is blank.
                ObbevoHelpers.showSnackbar(frag.viewBinding.root, "Agrega al menos un concepto con nombre", ButtonTone.AMBAR);
                return;
            }
            case 5: {
                CotizacionFragment frag = fragment;
                // The invoice checkbox stays checked only if the stored billing data has a
                // non-empty RFC. Otherwise it is unchecked again and the user is told to fill that
                // data in.
                if (!frag.viewBinding.chkFactura.isChecked() || frag.cargarDatosFacturacion().rfc.length() > 0) return;
                frag.viewBinding.chkFactura.setChecked(false);
                ObbevoHelpers.showSnackbar(frag.viewBinding.root, "Primero llena tus datos de facturación (toca el renglón)", ButtonTone.AMBAR);
                return;
            }
            case 6: {
                CotizacionFragment frag = fragment;
                // Saves before rendering, so the list that opens includes the quote currently
                // being edited.
                frag.guardarCotizacionActual();
                frag.renderCotizaciones();
                frag.viewBinding.listaCotizaciones.open();
                return;
            }
            case 7: {
                CotizacionFragment frag = fragment;
                frag.guardarCotizacionActual();
                // Saves before leaving. Passing false pops back to FirstFragment while keeping
                // that destination on the stack.
                NavHostFragment.findNavController(frag).popBackStack(R.id.FirstFragment, false);
                return;
            }
            case 8: {
                CotizacionFragment frag = fragment;
                // The current quote is saved before any field is cleared, so resetting does not
                // lose it.
                frag.guardarCotizacionActual();
                frag.conceptos.clear();
                // A fresh id makes the next save create a new quote instead of overwriting the one
                // just saved.
                frag.cotizacionId = UUID.randomUUID().toString();
                frag.viewBinding.nombreCliente.setText("");
                frag.viewBinding.telefono.setText("");
                frag.viewBinding.direccion.setText("");
                frag.viewBinding.alcance.setText("");
                frag.viewBinding.empresa.setText("");
                frag.viewBinding.vigencia.setText("");
                frag.viewBinding.chkFactura.setChecked(false);
                frag.viewBinding.chkIva.setChecked(false);
                frag.clienteRfc = "";
                frag.clienteRazonSocial = "";
                frag.clienteRegimen = "";
                frag.clienteCodigoPostal = "";
                frag.clienteUsoCfdi = "";
                // Re-renders and refreshes the client summary so the now-empty list and cleared
                // client fields appear on screen.
                frag.renderConceptos();
                frag.actualizarResumenCliente();
                frag.viewBinding.listaCotizaciones.close();
                return;
            }
            case 9: {
                CotizacionFragment frag = fragment;
                String nombreCliente = HashUtils.getText(frag.viewBinding.nombreCliente);
                // A client name is required. Without one, the user is warned and the client dialog
                // opens so it can be entered.
                if (nombreCliente.length() == 0) {
                    ObbevoHelpers.showSnackbar(frag.viewBinding.root, "Falta el nombre del cliente", ButtonTone.AMBAR);
                    frag.mostrarDialogoCliente();
                    return;
                }
                String telCliente = HashUtils.getText(frag.viewBinding.telefono);
                String dirCliente = HashUtils.getText(frag.viewBinding.direccion);
                String alcanceTrabajo = HashUtils.getText(frag.viewBinding.alcance);
                String empresa = HashUtils.getText(frag.viewBinding.empresa);
                String vigenciaStr = HashUtils.getText(frag.viewBinding.vigencia);
                // An empty validity falls back to the same default the validity sheet promises.
                if (vigenciaStr.length() == 0) vigenciaStr = "15 días naturales";
                ArrayList<PdfLine> pdfLineas = new ArrayList<>();
                ArrayList<EditableConcept> opl = frag.conceptos;
                for (EditableConcept concepto : opl) {
                    // Concepts with blank names are left out of the PDF. If that leaves nothing,
                    // the warning below is shown.
                    if (StringsKt.isBlank(concepto.name)) continue;
                    // Service-only concepts always get a product price of 0. Text that does not
                    // parse, such as "abc" or "", also becomes 0.0 rather than failing.
                    Double prodParsed = concepto.serviceOnly ? null : StringsKt.toDoubleOrNull(concepto.productPrice);
                    double prod = prodParsed != null ? prodParsed : 0.0;
                    Double instParsed = StringsKt.toDoubleOrNull(concepto.installPrice);
                    double inst = instParsed != null ? instParsed : 0.0;
                    pdfLineas.add(new PdfLine(concepto.name, concepto.sheet, concepto.note, CotizacionFragment.cantidadConcepto(concepto), prod, inst, concepto.serviceOnly));
                }
                if (pdfLineas.isEmpty()) {
                    ObbevoHelpers.showSnackbar(frag.viewBinding.root, "Agrega al menos un concepto antes de generar el PDF", ButtonTone.AMBAR);
                    return;
                }
                try {
                    InvoiceData invoice = frag.cargarDatosFacturacion();
                    // An invoice section is requested only when the checkbox is checked and the
                    // stored billing data has an RFC.
                    boolean requiereFactura = frag.viewBinding.chkFactura.isChecked() && invoice.rfc.length() > 0;
                    ClientInfo cliente = new ClientInfo(frag.clienteRfc, frag.clienteRazonSocial, frag.clienteRegimen, frag.clienteCodigoPostal, frag.clienteUsoCfdi);
                    frag.compartirPdf(frag.generarPdf(nombreCliente, telCliente, dirCliente, alcanceTrabajo, empresa, vigenciaStr, pdfLineas, invoice, requiereFactura, cliente, frag.viewBinding.chkIva.isChecked()));
                } catch (Exception e) {
                    Log.e("OBBEVO_PDF", "Error generando PDF: " + e.getMessage(), e);
                    Toast.makeText(frag.requireContext(), "❌ Error al generar el PDF: " + e.getMessage(), Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 10: {
                CotizacionFragment frag = fragment;
                frag.mostrarHojaConcepto(-1);
                return;
            }
            case 11: {
                CotizacionFragment frag = fragment;
                frag.mostrarDialogoCliente();
                return;
            }
            default: {
                CotizacionFragment frag = fragment;
                frag.mostrarDialogoAlcance();
                return;
            }
        }
    }
}

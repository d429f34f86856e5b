/*
 * Routes every click to one of thirty handlers chosen by an integer id, so one listener class
 * serves dialogs, adapters, activities and fragments across the app. Each instance carries the id
 * plus two untyped values, target and argument. onClick casts them to the types the chosen case
 * expects, so whoever creates the listener must pair each id with matching objects or the cast
 * throws ClassCastException. Several cases restore a saved balance project, quote or material
 * project into a screen's shared lists and views and then refresh it. Others dismiss a dialog and
 * run a callback, or forward the clicked item to an adapter's listener. Ids 0 to 28 have their own
 * cases, and any other id, including the 29 set by the PopupWindow constructor, runs the default
 * branch.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Adapter;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;

import com.example.obbevo.AjustesPermisosActivity;
import com.example.obbevo.CalcBalanceCargasActivity;
import com.example.obbevo.CalcPoeActivity;
import com.example.obbevo.CotizacionFragment;
import com.example.obbevo.CuantificadorActivity;
import com.example.obbevo.FirstFragment;
import com.example.obbevo.MainActivity;
import com.example.obbevo.PlanoCanvasView;
import com.example.obbevo.PlanoEditorActivity;
import com.example.obbevo.PlanosListaActivity;
import com.example.obbevo.R;
import com.example.obbevo.ObbevoJob;
import com.example.obbevo.VisorDiagramasActivity;
import com.example.obbevo.VisorPlanosDwgActivity;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.auth.FirebaseAuth;

import app.ui.ActionLambda;
import app.ui3.CuantificadorBinding;
import app.ui3.CalcPoeBinding;
import app.ui3.CotizacionBinding;
import app.ui3.DrawingScreenBinding;
import app.ui3.EquipmentRow;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The three public final fields are set once in the constructor and read again on every click, so
 * one instance always performs the same action with the same objects.
 */
public final class ViewClickAction implements View.OnClickListener {

    /**
     * Ids 0 to 28 select a dedicated branch; every other value falls through to the PopupWindow
     * handler at the end of the switch.
     */
    public final int actionId;
    /**
     * Its required runtime type depends on actionId: an activity, fragment, adapter, view holder,
     * dialog, view, popup or callback.
     */
    public final Object target;
    /**
     * Also cast per case. It may be a saved record to load, a row to remove, a message, or an
     * action to run.
     */
    public final Object argument;

    /**
     * No check is made that target and argument fit actionId, so a wrong pairing only fails when
     * the view is clicked.
     */
    public ViewClickAction(int actionId, Object target, Object argument) {
        this.actionId = actionId;
        this.target = target;
        this.argument = argument;
    }

    // actionId picks the handler; target and argument are the values it works on.
    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                h.f_2 dialog = (h.f_2) target;
                AjustesPermisosActivity this$0 = (AjustesPermisosActivity) argument;
                int i = AjustesPermisosActivity.defaultFlag;
                // The parameter checks throw at once if either captured value is null, before the
                // dialog is touched.
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The dialog is dismissed before the settings screen starts, so it is not left
                // showing when the user returns.
                dialog.dismiss();
                // APPLICATION_DETAILS_SETTINGS takes a URI of the form package:<name>, built here
                // from this app's own package name, to open that app's details page.
                Uri uri = Uri.parse("package:" + this$0.getPackageName());
                this$0.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri));
                return;
            }
            case 1: {
                AutoCompleteTextView this_avisarSiDependeDeOtro = (AutoCompleteTextView) target;
                String mensaje = (String) argument;
                Intrinsics.checkNotNullParameter(this_avisarSiDependeDeOtro, "$this_avisarSiDependeDeOtro");
                Adapter adapter = this_avisarSiDependeDeOtro.getAdapter();
                // A warning appears only when there is nothing to pick from: a null adapter or one
                // with zero items shows mensaje in an amber snackbar. With one or more suggestions
                // the click does nothing.
                if (adapter == null || adapter.getCount() == 0) {
                    ObbevoHelpers.showSnackbar(this_avisarSiDependeDeOtro, mensaje, ButtonTone.AMBAR);
                    return;
                }
                return;
            }
            case 2: {
                // Replaces the balance screen's state with a saved project, then syncs the
                // spinners, visibility, text fields and drawer to match.
                CalcBalanceCargasActivity this$02 = (CalcBalanceCargasActivity) target;
                SavedBalanceProject project = (SavedBalanceProject) argument;
                int i = CalcBalanceCargasActivity.VALOR_POR_DEFECTO;
                int phases = project.phaseCount;
                String poloSel = project.boardName;
                String nombre = project.projectName;
                // The phase count and total spaces are stored first because the spinner selections
                // and visibility checks below read them from the activity.
                this$02.numFases = phases;
                this$02.totalEspacios = project.totalSpaces;
                ArrayList arrayList = this$02.circuitos;
                // The current circuit list is emptied, then refilled with the results of
                // CircuitLoad.copy for each saved circuit, in the saved order.
                arrayList.clear();
                ArrayList arrayList2 = project.circuits;
                // collectionSizeOrDefault uses the saved list's size as the initial capacity, so
                // the buffer fits all copies up front.
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
                int size = arrayList2.size();
                int i2 = 0;
                while (i2 < size) {
                    Object item = arrayList2.get(i2);
                    i2++;
                    arrayList3.add(CircuitLoad.copy((CircuitLoad) item));
                }
                arrayList.addAll(arrayList3);
                // The next id is one past the highest id among the loaded circuits.
                Iterator it = arrayList.iterator();
                Comparable comparable = null;
                if (it.hasNext()) {
                    comparable = ((CircuitLoad) it.next()).id;
                    while (it.hasNext()) {
                        Long l2 = ((CircuitLoad) it.next()).id;
                        if (comparable.compareTo(l2) < 0) {
                            comparable = l2;
                        }
                    }
                }
                Long l = (Long) comparable;
                // With no circuits the maximum stays null and -1 is used, so lastTimestamp becomes
                // 0. With ids 3, 9 and 5 it becomes 10.
                long longValue = l != null ? l.longValue() : -1L;
                this$02.lastTimestamp = longValue + 1;
                ((Spinner) this$02.findViewById(R.id.spinnerTipoPanel)).setSelection(this$02.numFases == 3 ? 1 : 0);
                Spinner spinner = (Spinner) this$02.findViewById(R.id.spinnerTamanoPanel);
                int indexOf = this$02.tamanosPanel.indexOf(this$02.totalEspacios);
                // indexOf gives -1 when the saved total spaces is not one of the listed panel
                // sizes, and the spinner then falls back to the first size.
                if (indexOf < 0) {
                    indexOf = 0;
                }
                spinner.setSelection(indexOf);
                // The phase-3 row and pole-3 button appear only for three-phase boards.
                this$02.findViewById(R.id.filaFase3).setVisibility(this$02.numFases == 3 ? View.VISIBLE : View.GONE);
                View button = this$02.btnPolo3;
                // Reading a view field that has not been assigned yet throws
                // UninitializedPropertyAccessException here, and the same pattern guards the other
                // fields below.
                if (button == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("btnPolo3");
                    throw null;
                }
                button.setVisibility(this$02.numFases == 3 ? View.VISIBLE : View.GONE);
                // A two-phase board cannot keep three poles selected, so the choice is reset to 1
                // before actualizarBotonesPolo runs with the corrected value.
                if (this$02.numFases == 2 && this$02.polosSeleccionados == 3) {
                    this$02.polosSeleccionados = 1;
                }
                this$02.actualizarBotonesPolo();
                TextView textView = this$02.etAmperajeTablero;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etAmperajeTablero");
                    throw null;
                }
                int amperage = project.ampRating;
                // Zero or a negative rating leaves the field empty instead of showing 0. A rating
                // of 125 shows "125".
                textView.setText(amperage > 0 ? String.valueOf(amperage) : "");
                TextView textView2 = this$02.etNombreProyectoBalance;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etNombreProyectoBalance");
                    throw null;
                }
                textView2.setText(nombre);
                TextView textView3 = this$02.etNombreTableroBalance;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("etNombreTableroBalance");
                    throw null;
                }
                textView3.setText(poloSel);
                // actualizarUI runs only after every field has been restored, and the drawer
                // closes after that, just before the confirmation toast.
                this$02.actualizarUI();
                DrawerLayout drawerLayout = this$02.drawerLayoutBalance;
                if (drawerLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("drawerLayoutBalance");
                    throw null;
                }
                drawerLayout.closeDrawers();
                Toast.makeText(this$02, "📂 \"" + nombre + " — " + poloSel + "\" cargado", Toast.LENGTH_SHORT).show();
                return;
            }
            case 3: {
                // Removes one equipment row from the PoE calculator.
                CalcPoeActivity this$03 = (CalcPoeActivity) target;
                EquipmentRow row = (EquipmentRow) argument;
                int i3 = CalcPoeActivity.DEFAULT_INDEX;
                ArrayList arrayList4 = this$03.equipos;
                // A row is removed only when at least two remain, so the list never drops below
                // one equipment entry.
                if (arrayList4.size() <= 1) {
                    Toast.makeText(this$03, "Debe quedar al menos un equipo", Toast.LENGTH_SHORT).show();
                    return;
                }
                CalcPoeBinding browserBinding = this$03.binding;
                if (browserBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout linearLayout = (LinearLayout) browserBinding.listContainer;
                View view2 = row.root;
                // The row's view leaves the container and the row leaves equipos in the same step,
                // keeping the screen and the list aligned. renumberEquipos then runs over the rows
                // that are left.
                linearLayout.removeView(view2);
                arrayList4.remove(row);
                this$03.renumberEquipos();
                return;
            }
            case 4: {
                CategoryAdapter this$04 = (CategoryAdapter) target;
                DiagramCategory category = (DiagramCategory) argument;
                // Hands the tapped category to the adapter's listener, which decides what opening
                // it means.
                this$04.listener.invoke(category);
                return;
            }
            case 5: {
                // Loads a saved quote into the fragment, replacing its concepts and client data.
                CotizacionFragment this$05 = (CotizacionFragment) target;
                SavedQuote quote = (SavedQuote) argument;
                ArrayList arrayList5 = this$05.conceptos;
                // conceptos is cleared before the loop so the saved items replace the current ones
                // instead of being appended.
                arrayList5.clear();
                this$05.cotizacionId = quote.quoteId;
                CotizacionBinding cotizacionBinding = this$05.viewBinding;
                // Every access re-reads viewBinding and asserts it is non-null, throwing if the
                // fragment's binding is gone.
                Intrinsics.checkNotNull(cotizacionBinding);
                TextView textView5 = cotizacionBinding.titleView;
                String titulo = quote.title;
                textView5.setText(titulo);
                CotizacionBinding cotizacionBinding2 = this$05.viewBinding;
                Intrinsics.checkNotNull(cotizacionBinding2);
                cotizacionBinding2.clientAddressInput.setText(quote.clientAddress);
                CotizacionBinding cotizacionBinding3 = this$05.viewBinding;
                Intrinsics.checkNotNull(cotizacionBinding3);
                cotizacionBinding3.clientEmailInput.setText(quote.clientEmail);
                CotizacionBinding cotizacionBinding4 = this$05.viewBinding;
                Intrinsics.checkNotNull(cotizacionBinding4);
                cotizacionBinding4.scopeInput.setText(quote.scope);
                CotizacionBinding cotizacionBinding5 = this$05.viewBinding;
                Intrinsics.checkNotNull(cotizacionBinding5);
                cotizacionBinding5.executionTimeInput.setText(quote.executionTime);
                CotizacionBinding cotizacionBinding6 = this$05.viewBinding;
                Intrinsics.checkNotNull(cotizacionBinding6);
                cotizacionBinding6.validityInput.setText(quote.validity);
                CotizacionBinding cotizacionBinding7 = this$05.viewBinding;
                Intrinsics.checkNotNull(cotizacionBinding7);
                cotizacionBinding7.includeBillingCheck.setChecked(quote.includeBilling);
                CotizacionBinding cotizacionBinding8 = this$05.viewBinding;
                Intrinsics.checkNotNull(cotizacionBinding8);
                cotizacionBinding8.includeVatCheck.setChecked(quote.includeVat);
                // The client's tax data is stored in fragment fields rather than written to any
                // view here.
                this$05.clienteRfc = quote.clientTaxId;
                this$05.clienteRazonSocial = quote.clientTaxName;
                this$05.clienteRegimen = quote.clientTaxRegime;
                this$05.clienteCodigoPostal = quote.clientTaxZip;
                this$05.clienteUsoCfdi = quote.clientCfdiUse;
                ArrayList arrayList6 = quote.items;
                int size2 = arrayList6.size();
                int i4 = 0;
                while (i4 < size2) {
                    Object item2 = arrayList6.get(i4);
                    i4++;
                    ConceptoGuardado concepto = (ConceptoGuardado) item2;
                    String nombre2 = concepto.nombre;
                    String ficha = concepto.ficha;
                    String nota = concepto.nota;
                    String cantidad = concepto.cantidad;
                    // A blank quantity, whether empty or whitespace only, loads as "1". For
                    // example, "  " becomes "1" while "3" stays "3".
                    if (StringsKt.isBlank(cantidad)) {
                        cantidad = "1";
                    }
                    String precioProd = concepto.precioProd;
                    String precioInst = concepto.precioInst;
                    boolean esSoloServicio = concepto.esSoloServicio;
                    arrayList5.add(new EditableConcept(nombre2, ficha, nota, cantidad, precioProd, precioInst, esSoloServicio));
                }
                // renderConceptos and actualizarResumenCliente run only after the concept list and
                // the client fields have been fully rebuilt.
                this$05.renderConceptos();
                this$05.actualizarResumenCliente();
                CotizacionBinding cotizacionBinding9 = this$05.viewBinding;
                Intrinsics.checkNotNull(cotizacionBinding9);
                cotizacionBinding9.conceptsList.closeDrawers();
                CotizacionBinding cotizacionBinding10 = this$05.viewBinding;
                Intrinsics.checkNotNull(cotizacionBinding10);
                DrawerLayout root = cotizacionBinding10.root;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                // The snackbar is attached to the binding's root DrawerLayout and names the opened
                // quote's title.
                ObbevoHelpers.showSnackbar(root, "Cotización \"" + titulo + "\" abierta", ButtonTone.CYAN);
                return;
            }
            case 6: {
                kotlin.jvm.internal.Ref.ObjectRef escrito = (kotlin.jvm.internal.Ref.ObjectRef) target;
                String texto = (String) argument;
                Intrinsics.checkNotNullParameter(escrito, "$escrito");
                Intrinsics.checkNotNullParameter(texto, "$texto");
                // The EditText comes from a shared reference that may still be empty; in that case
                // the click leaves everything unchanged.
                EditText editText = (EditText) escrito.element;
                if (editText != null) {
                    editText.setText(texto);
                    return;
                }
                return;
            }
            case 7: {
                CotizacionFragment this$06 = (CotizacionFragment) target;
                EditableConcept concept = (EditableConcept) argument;
                // The sheet is opened for the concept's current position. indexOf returns -1 if
                // that concept is no longer in conceptos.
                this$06.mostrarHojaConcepto(this$06.conceptos.indexOf(concept));
                return;
            }
            case 8: {
                // Loads a saved material project into the quantifier, then rebuilds its catalog
                // from the loaded items.
                CuantificadorActivity this$07 = (CuantificadorActivity) target;
                SavedProject project2 = (SavedProject) argument;
                int i5 = CuantificadorActivity.DEFAULT_INDEX;
                ArrayList arrayList7 = this$07.items;
                arrayList7.clear();
                ArrayList arrayList8 = project2.items;
                String proyectoNombre = project2.title;
                ArrayList arrayList9 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList8, 10));
                int size3 = arrayList8.size();
                int i6 = 0;
                while (i6 < size3) {
                    Object item3 = arrayList8.get(i6);
                    i6++;
                    // Each saved item is copied through CuantificadorActivity.copyItem before it
                    // joins the activity's list, keeping the saved order.
                    arrayList9.add(CuantificadorActivity.copyItem((MaterialItem) item3));
                }
                arrayList7.addAll(arrayList9);
                // Make sure the list keeps at least one entry block.
                int size4 = arrayList7.size();
                int i7 = 0;
                while (true) {
                    if (i7 >= size4) {
                        // The scan stops at the first item flagged isEntryBlock. Only when it
                        // reaches the end without one, including for an empty project, is a new
                        // MaterialItem appended.
                        arrayList7.add(new MaterialItem());
                        break;
                    }
                    Object item4 = arrayList7.get(i7);
                    i7++;
                    if (((MaterialItem) item4).isEntryBlock) {
                        break;
                    }
                }
                CuantificadorBinding browserBinding2 = this$07.binding;
                if (browserBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextInputEditText) browserBinding2.titleInput).setText(proyectoNombre);
                // The catalog is rebuilt from scratch: it is cleared, then filled from the
                // contributions of every item that is not an entry block.
                this$07.catalog.clear();
                ArrayList arrayList10 = new ArrayList();
                int size5 = arrayList7.size();
                int i8 = 0;
                while (i8 < size5) {
                    Object item5 = arrayList7.get(i8);
                    i8++;
                    if (!((MaterialItem) item5).isEntryBlock) {
                        arrayList10.add(item5);
                    }
                }
                int size6 = arrayList10.size();
                int i9 = 0;
                while (i9 < size6) {
                    Object item6 = arrayList10.get(i9);
                    i9++;
                    MaterialItem material = (MaterialItem) item6;
                    // The concept is lower-cased with Locale.ROOT and trimmed, so " Cable " is
                    // compared as "cable" against the contribution keys.
                    String lowerCase = material.concept.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                    String query = StringsKt.trim(lowerCase).toString();
                    for (Map.Entry entry : (Set<Map.Entry>) material.contributions.entrySet()) {
                        String area = (String) entry.getKey();
                        double value = ((Number) entry.getValue()).doubleValue();
                        // A key equal to the normalized concept keeps the item's own concept and
                        // unit and passes false as the last flag. Any other key is added under its
                        // own name with unit "Pza" and passes true.
                        boolean esEntrada = Intrinsics.areEqual(area, query);
                        String concepto2 = esEntrada ? material.concept : area;
                        String unit = esEntrada ? material.unit : "Pza";
                        boolean z = !esEntrada;
                        this$07.addToCatalog(value, concepto2, unit, z);
                    }
                }
                ItemAdapter itemAdapter = this$07.adapter;
                if (itemAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The adapter is notified only after the list and the catalog are both complete,
                // so the redraw shows the loaded project.
                itemAdapter.notifyDataSetChanged();
                CuantificadorBinding browserBinding3 = this$07.binding;
                if (browserBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                DrawerLayout drawerLayout3 = (DrawerLayout) browserBinding3.drawerLayout;
                drawerLayout3.closeDrawers();
                Toast.makeText(this$07, "📂 Proyecto \"" + proyectoNombre + "\" cargado", Toast.LENGTH_SHORT).show();
                return;
            }
            case 9: {
                MultiSectionAdapter this$08 = (MultiSectionAdapter) target;
                PdfDiagram item7 = (PdfDiagram) argument;
                ((kotlin.jvm.functions.Function1) this$08.labels).invoke(item7);
                return;
            }
            case 10: {
                ItemAdapter this$09 = (ItemAdapter) target;
                DwgDocument doc = (DwgDocument) argument;
                Intrinsics.checkNotNullParameter(doc, "$doc");
                ((DocumentoAccionesListener) this$09.items).invoke(doc);
                return;
            }
            case 11: {
                DocumentListAdapter this$010 = (DocumentListAdapter) target;
                PdfDocument2 doc2 = (PdfDocument2) argument;
                Intrinsics.checkNotNullParameter(doc2, "$doc");
                String id = doc2.id;
                // In selection mode a tap toggles the id. remove returns false when the id was not
                // selected, and the id is then added, so two taps restore the starting state.
                if (this$010.selectionMode) {
                    Set set = this$010.selectedIds;
                    if (!set.remove(id)) {
                        set.add(id);
                    }
                    ItemClickListener2 itemClickListener2 = (ItemClickListener2) this$010.callback;
                    if (itemClickListener2 != null) {
                        // The callback, if set, receives the new selection size. For example,
                        // selecting a third document reports 3. d() runs after that.
                        itemClickListener2.invoke(set.size());
                    }
                    this$010.d();
                    return;
                }
                ((kotlin.jvm.functions.Function1) this$010.onToggle).invoke(doc2);
                return;
            }
            case 12: {
                ItemAdapter this$011 = (ItemAdapter) target;
                DiscoveredDevice device = (DiscoveredDevice) argument;
                ((PingModeAction) this$011.items).invoke(device);
                return;
            }
            case 13: {
                h.f_2 dialog2 = (h.f_2) target;
                FirstFragment this$012 = (FirstFragment) argument;
                Intrinsics.checkNotNullParameter(dialog2, "$dialog");
                Intrinsics.checkNotNullParameter(this$012, "this$0");
                // Dismisses the dialog, then calls navigate on the result of a.a_2.t for this
                // fragment to open LoginFragment.
                dialog2.dismiss();
                a.a_2.t(this$012).navigate(R.id.LoginFragment, null, null);
                return;
            }
            case 14: {
                MixedListAdapter this$013 = (MixedListAdapter) target;
                FuenteDiagramas source = (FuenteDiagramas) argument;
                ((DiagramasCallback) this$013.payload).invoke(source);
                return;
            }
            case 15: {
                SheetDialog this$022 = (SheetDialog) target;
                kotlin.jvm.functions.Function0 alTocar = (kotlin.jvm.functions.Function0) argument;
                Intrinsics.checkNotNullParameter(this$022, "this$0");
                Intrinsics.checkNotNullParameter(alTocar, "$alTocar");
                // The sheet's dialog closes before alTocar runs, so the action runs with the sheet
                // already gone.
                this$022.dialog.dismiss();
                alTocar.invoke();
                return;
            }
            case 16: {
                HostAdapter this$014 = (HostAdapter) target;
                NetworkHost host = (NetworkHost) argument;
                // Hands the tapped network host to the adapter's sourceOne function.
                this$014.sourceOne.invoke(host);
                return;
            }
            case 17: {
                JobCardViewHolder jobCardViewHolder = (JobCardViewHolder) target;
                ObbevoJob job = (ObbevoJob) argument;
                // When FirebaseAuth.getInstance().f is null, the user only sees a message asking
                // them to sign in before contacting the advertiser, and nothing else happens.
                if (FirebaseAuth.getInstance().f == null) {
                    Context ctx = jobCardViewHolder.a.getContext();
                    Intrinsics.checkNotNullExpressionValue(ctx, "getContext(...)");
                    ActivityUtils.showMessage(ctx, "Para contactar al anunciante, necesitas iniciar sesión.");
                    return;
                }
                String id2 = job.getId();
                // A job without an id is ignored. Otherwise its contacts are loaded by id, and the
                // result goes to ManejadorEventos in mode 0 with the view holder and the job.
                if (id2 != null) {
                    n8.d_2 repo = FirebaseRepo.database;
                    FirebaseRepo.loadContacts(id2, new ManejadorEventos(0, jobCardViewHolder, job));
                    return;
                }
                return;
            }
            case 18: {
                h.f_2 dialog3 = (h.f_2) target;
                Context context = (Context) argument;
                Intrinsics.checkNotNullParameter(dialog3, "$dialog");
                Intrinsics.checkNotNullParameter(context, "$context");
                // The dialog is dismissed first. A fresh MainActivity intent is then started from
                // the given context, and setFlags replaces any flags the intent had.
                dialog3.dismiss();
                Intent intent = new Intent(context, (Class<?>) MainActivity.class);
                intent.setFlags(268468224);
                context.startActivity(intent);
                return;
            }
            case 19: {
                h.f_2 dialog4 = (h.f_2) target;
                MainActivity this$015 = (MainActivity) argument;
                int i10 = MainActivity.NO_FLAGS;
                dialog4.dismiss();
                NavController navController = this$015.navController;
                if (navController != null) {
                    // Dismisses the dialog, then navigates to LoginFragment. If navController was
                    // never assigned, it throws instead.
                    navController.navigate(R.id.LoginFragment, null, null);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("navController");
                    throw null;
                }
            }
            case 20: {
                MainActivity this$016 = (MainActivity) target;
                String urlApk = (String) argument;
                Intrinsics.checkNotNullParameter(this$016, "this$0");
                Intrinsics.checkNotNullParameter(urlApk, "$urlApk");
                // Both captured values are checked for null before the download of the given APK
                // URL begins.
                this$016.startApkDownload(urlApk);
                return;
            }
            case 21: {
                ActionLambda accion = (ActionLambda) target;
                Dialog dialogo = (Dialog) argument;
                // This case runs the action before dismissing the dialog, the reverse of the order
                // used in cases 15 and 27 and in the default branch.
                accion.invoke();
                dialogo.dismiss();
                return;
            }
            case 22: {
                PlanoEditorActivity this$017 = (PlanoEditorActivity) target;
                final LinearLayout container = (LinearLayout) argument;
                int i11 = PlanoEditorActivity.DEFAULT_FLAG;
                // Opens the wall-material dialog titled "Agregar material". Its result goes to
                // ManejadorEventos mode 1, which wraps ActionLambda 13 bound to this activity and
                // the same container.
                this$017.showWallMaterialDialog("Agregar material", "Agregar", new ManejadorEventos(1, this$017, new ActionLambda(13, this$017, container)));
                return;
            }
            case 23: {
                PlanoEditorActivity this$018 = (PlanoEditorActivity) target;
                // Switches the canvas's current color and stroke to those of the chosen element
                // type.
                ElementType tipo = (ElementType) argument;
                int i12 = PlanoEditorActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(this$018, "this$0");
                Intrinsics.checkNotNullParameter(tipo, "$tipo");
                DrawingScreenBinding drawingScreenBinding = this$018.binding;
                if (drawingScreenBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((PlanoCanvasView) drawingScreenBinding.planoCanvas).setColorActualHex(tipo.colorHex);
                DrawingScreenBinding drawingScreenBinding2 = this$018.binding;
                if (drawingScreenBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((PlanoCanvasView) drawingScreenBinding2.planoCanvas).setGrosorActual(nd.d_2.h((((float) tipo.thicknessCm) * 0.4f) + 6.0f, 4.0f, 30.0f));
                // updateStrokeControls runs after both the color and the width are set, and the
                // notice then shows the type's name.
                this$018.updateStrokeControls();
                this$018.mostrarAviso(tipo.name, false);
                return;
            }
            case 24: {
                DocumentListAdapter this$019 = (DocumentListAdapter) target;
                PlanoProyecto plano = (PlanoProyecto) argument;
                String id3 = plano.planoId;
                // Uses the same toggle as the document case, keyed by planoId. Outside selection
                // mode the plan goes to clickHandler instead.
                if (this$019.selectionMode) {
                    Set set2 = this$019.selectedIds;
                    if (!set2.remove(id3)) {
                        set2.add(id3);
                    }
                    PlanosListaCallback planosListaCallback = (PlanosListaCallback) this$019.callback;
                    if (planosListaCallback != null) {
                        planosListaCallback.invoke(set2.size());
                    }
                    this$019.d();
                    return;
                }
                ((PlanosListaCallback) this$019.clickHandler).invoke(plano);
                return;
            }
            case 25: {
                kotlin.jvm.functions.Function0 accion2 = (kotlin.jvm.functions.Function0) target;
                kotlin.jvm.internal.Ref.ObjectRef dialogo2 = (kotlin.jvm.internal.Ref.ObjectRef) argument;
                int i13 = PlanosListaActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(accion2, "$accion");
                Intrinsics.checkNotNullParameter(dialogo2, "$dialogo");
                // accion runs first. If the shared dialog reference was never filled, the throw
                // comes after accion has already taken effect.
                accion2.invoke();
                Object obj = dialogo2.element;
                if (obj != null) {
                    ((androidx.appcompat.app.AlertDialog) obj).dismiss();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dialogo");
                    throw null;
                }
            }
            case 26: {
                ProyectosAdapter this$020 = (ProyectosAdapter) target;
                String otroUid = (String) argument;
                Intrinsics.checkNotNullParameter(otroUid, "$otroUid");
                // Passes the captured uid to the adapter's listener, after checking that it is
                // non-null.
                this$020.listener.invoke(otroUid);
                return;
            }
            case 27: {
                h.f_2 dialog5 = (h.f_2) target;
                kotlin.jvm.functions.Function0 accion3 = (kotlin.jvm.functions.Function0) argument;
                // Dismisses before running the action. This is the branch built by the
                // dialog-and-action constructor.
                dialog5.dismiss();
                accion3.invoke();
                return;
            }
            case 28: {
                // Adds a new annotation layer and makes it the active one.
                VisorDiagramasActivity this$021 = (VisorDiagramasActivity) target;
                t7.g_2 panel = (t7.g_2) argument;
                int i14 = VisorDiagramasActivity.DEFAULT_FLAG;
                long currentTimeMillis = System.currentTimeMillis();
                kotlin.ranges.IntRange range = new kotlin.ranges.IntRange(100, 999);
                kotlin.random.Random random = kotlin.random.Random.Default;
                // The id joins "capa_", the current time in milliseconds and the value nd.d_2.B
                // returns for the range 100 to 999.
                String id4 = "capa_" + currentTimeMillis + "_" + nd.d_2.B(range);
                // The display number comes from the count before adding, so with two layers the
                // new one is named "Capa 3".
                String nombreCapa = "Capa " + (this$021.layers.size() + 1);
                PageItem pageItem = new PageItem(id4, nombreCapa);
                this$021.layers.add(pageItem);
                // The new layer is added and made active before pushStateToPageView and
                // saveAnnotations, so both see it. renderLayerList then runs on the panel.
                this$021.activeLayerId = id4;
                this$021.pushStateToPageView();
                this$021.saveAnnotations();
                VisorDiagramasActivity.renderLayerList(panel, this$021);
                return;
            }
            default: {
                // Reached for id 29 and for any id without its own case. target must be a
                // PopupWindow and argument a Function0.
                PopupWindow dialogo3 = (PopupWindow) target;
                kotlin.jvm.functions.Function0 accion4 = (kotlin.jvm.functions.Function0) argument;
                int i15 = VisorPlanosDwgActivity.baseValue;
                // The popup closes before the action runs, in the same order as case 27.
                dialogo3.dismiss();
                accion4.invoke();
                return;
            }
        }
    }

    /**
     * Builds the id-27 listener: a click dismisses the dialog, then runs accion.
     */
    public ViewClickAction(h.f_2 dialog, kotlin.jvm.functions.Function0 accion) {
        this(27, dialog, accion);
    }

    /**
     * Builds the id-29 listener. Id 29 has no case of its own, so its clicks take the default
     * branch.
     */
    public ViewClickAction(PopupWindow dialogo, kotlin.jvm.functions.Function0 accion) {
        this(29, dialogo, accion);
    }
}

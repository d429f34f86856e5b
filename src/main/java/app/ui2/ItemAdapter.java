/*
 * Drives one RecyclerView with four different row kinds, chosen once by the constructor and kept
 * in mode: month-grouped document cards, discovered network devices, editable material blocks, and
 * user reports. The generic fields items, extra, source and state hold different objects in each
 * mode, and every adapter callback switches on mode before casting them, so a field's meaning
 * depends entirely on which constructor built the adapter. onCreateViewHolder builds the holder
 * type that onBindViewHolder later casts to for the same mode and view type. The static bind and
 * style helpers update an AmountInputBinding for the material-block mode, both while a row is
 * bound and from outside callers.
 */
package app.ui2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.http.DispatchLambda;
import app.ui.ActionLambda;
import app.ui3.AmountInputBinding;
import com.example.obbevo.R;
import com.example.obbevo.Report;
import com.example.techub.User;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import qb.EmptyMap;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 0: planos, 1: equipos descubiertos, 2: bloques de material, 3: reportes
    public final int mode;
    /**
     * Report mode holds the List of Report rows, replaced by updateItems. Material mode holds the
     * ArrayList of MaterialItem blocks, whose size also decides whether delete and swipe are
     * offered. Device mode holds a PingModeAction, and document mode holds a
     * DocumentoAccionesListener. getItemCount reads this field only in modes 2 and 3.
     */
    public Object items;
    /**
     * Report mode holds the Map from reporter user id to User that onBindViewHolder uses for names
     * and avatars. Material mode holds a CuantificadorCallback, device mode a DispatchLambda, and
     * document mode a second DocumentoAccionesListener.
     */
    public Object extra;
    /**
     * Document mode holds the List of DocumentEvent rows, which both getItemCount and
     * getItemViewType index; it starts as an empty list. Report mode holds the
     * ReportDeleteHandler. Device mode holds a PingModeAction, and material mode a second
     * CuantificadorCallback.
     */
    public Object source;
    /**
     * Set once per constructor and never reassigned. It is a SimpleDateFormat in document and
     * report modes, the ArrayList of DiscoveredDevice that device mode counts and binds, and the
     * TextMapper that previews generated materials in material mode. Because the field is final,
     * the device list can change only through changes to this same ArrayList instance.
     */
    public final Serializable state;

    /**
     * Builds report mode (mode 3). Rows stay empty until updateItems supplies the reports and the
     * reporter map. The handler is kept in source and is passed to the long-click listener through
     * this adapter.
     */
    public ItemAdapter(
            ReportDeleteHandler reportDeleteHandler) {
        super();
        this.mode = 3;
        this.items = EmptyList.INSTANCE;
        this.extra = EmptyMap.INSTANCE;
        this.source = reportDeleteHandler;
        // Pattern gives a two-digit day, a two-digit month, a four-digit year and 24-hour time.
        // Unlike document mode, it formats with the device's default locale.
        this.state = new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault());
    }

    /**
     * Shows the clamp-type row only when the material concept mentions "tubo" anywhere, ignoring
     * case. For example, "Tubo conduit" makes the row visible, while "Tubería" stays hidden
     * because it never contains the full word "tubo".
     */
    public static void bindTuboVisibility(
            final AmountInputBinding amountInputBinding,
            final String s) {
        // The values 0 and 8 are View.VISIBLE and View.GONE. GONE also frees the row's layout
        // space.
        int visibility;
        // Lowercasing with Locale.ROOT keeps the match the same on every device language. With the
        // final false argument, the contains check itself is case-sensitive, so only lowercase
        // keywords can match.
        if (StringsKt.contains(
                s.toLowerCase(Locale.ROOT), "tubo", false)) {
            visibility = 0;
        } else {
            visibility = 8;
        }
        amountInputBinding.layoutTipoAbrazadera.setVisibility(visibility);
    }

    /**
     * Decides whether the tray support-type and tray union-type rows are offered, based on the
     * words in the concept. Both rows are shown only when the concept has no "escalerilla", names
     * "charola", "cablofil" or "charofil", and is not an electrical "charola". For example,
     * "Charola malla" shows both rows, "Cablofil 30" shows them, "Charola eléctrica" hides them,
     * and "Cable THW" hides them.
     */
    public static void bindCableTrayVisibility(
            final AmountInputBinding amountInputBinding,
            final String s) {
        final String lowerCase = s.toLowerCase(Locale.ROOT);
        // Accepts the electrical wording with or without the accent, so both "eléctrica" and
        // "electrica" count.
        final boolean b2 = StringsKt.contains(lowerCase,
                "el\u00e9ctrica", false) || StringsKt.contains(lowerCase, "electrica", false);
        int visibility = 0;
        // && binds tighter than ||, so any one of these three clauses hides the rows. A "cablofil"
        // or "charofil" concept that mentions electrical use but never says "charola" still shows
        // the rows, because the second clause requires "charola".
        if (StringsKt.contains(lowerCase, "escalerilla", false)
                || StringsKt.contains(lowerCase, "charola", false) && b2
                || !StringsKt.contains(lowerCase, "charola", false) && !StringsKt.contains(lowerCase, "cablofil", false) && !StringsKt.contains(lowerCase, "charofil", false)) {
            visibility = 8;
        }
        // Support and union rows always share one visibility, so they appear and disappear
        // together.
        amountInputBinding.layoutTipoSoporteCharola.setVisibility(visibility);
        amountInputBinding.layoutTipoUnionCharola.setVisibility(visibility);
    }

    /**
     * Shows the connector-type row only when the lowercased concept contains "condulet". A longer
     * word such as "conduleta" also matches.
     */
    public static void bindCondueletVisibility(
            final AmountInputBinding amountInputBinding,
            final String s) {
        int visibility;
        if (StringsKt.contains(
                s.toLowerCase(Locale.ROOT), "condulet", false)) {
            visibility = 0;
        } else {
            visibility = 8;
        }
        amountInputBinding.layoutTipoConector.setVisibility(visibility);
    }

    /**
     * Shows the cover-type row only when the lowercased concept contains "registro".
     */
    public static void bindRegistroVisibility(
            final AmountInputBinding amountInputBinding,
            final String s) {
        int visibility;
        if (StringsKt.contains(
                s.toLowerCase(Locale.ROOT), "registro", false)) {
            visibility = 0;
        } else {
            visibility = 8;
        }
        amountInputBinding.layoutTipoTapa.setVisibility(visibility);
    }

    /**
     * Paints one button of a two-option pair as selected or unselected. This changes only colours:
     * it does not check the button in its toggle group, so onBindViewHolder also calls check
     * separately. A selected button gets a light grey fill with black text. An unselected button
     * gets a tint of 0, which is fully transparent ARGB, so no fill shows, and its text is grey.
     */
    public static void styleSelectableButton(
            final MaterialButton materialButton,
            final boolean b) {
        if (b) {
            materialButton.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#E8E8EA")));
            materialButton.setTextColor(Color.parseColor("#000000"));
            return;
        }
        materialButton.setBackgroundTintList(ColorStateList.valueOf(0));
        materialButton.setTextColor(Color.parseColor("#AEAEB2"));
    }

    /**
     * Exactly one of the two clamp buttons is styled as selected. Only the exact value "clip"
     * selects clip. Any other value, including null or "Clip" with a capital letter, highlights
     * omega. Intrinsics.areEqual compares without throwing on null.
     */
    public static void bindClampType(
            final AmountInputBinding amountInputBinding,
            final String s) {
        final boolean equal = Intrinsics.areEqual(s, "clip");
        styleSelectableButton(amountInputBinding.btnAbrazaderaOmega, !equal);
        styleSelectableButton(amountInputBinding.btnAbrazaderaClip, equal);
    }

    /**
     * Only the exact value "pvc" selects the PVC connector. Any other value, including null,
     * highlights galvanized.
     */
    public static void bindConnectorType(
            final AmountInputBinding amountInputBinding,
            final String s) {
        final boolean equal = Intrinsics.areEqual(s, "pvc");
        styleSelectableButton(amountInputBinding.btnConectorGalvanizado, !equal);
        styleSelectableButton(amountInputBinding.btnConectorPvc, equal);
    }

    /**
     * Only the exact value "muro" selects the wall support. Anything else highlights the ceiling
     * support, which is the same fallback that onBindViewHolder uses when it checks the toggle.
     */
    public static void bindWallType(
            final AmountInputBinding amountInputBinding,
            final String s) {
        final boolean equal = Intrinsics.areEqual(s, "muro");
        styleSelectableButton(amountInputBinding.btnSoporteTecho, !equal);
        styleSelectableButton(amountInputBinding.btnSoporteMuro, equal);
    }

    /**
     * Only the exact value "sobretapa" selects that cover. Any other value, including null,
     * highlights the blind cover.
     */
    public static void bindCoverType(
            final AmountInputBinding amountInputBinding,
            final String s) {
        final boolean equal = Intrinsics.areEqual(s, "sobretapa");
        styleSelectableButton(amountInputBinding.btnTapaCiega, !equal);
        styleSelectableButton(amountInputBinding.btnTapaSobretapa, equal);
    }

    /**
     * Only the exact, case-sensitive value "Mt" selects metres. "mt" or null fall back to pieces,
     * matching the toggle check in onBindViewHolder.
     */
    public static void bindUnitType(
            final AmountInputBinding amountInputBinding,
            final String s) {
        final boolean equal = Intrinsics.areEqual(s, "Mt");
        styleSelectableButton(amountInputBinding.btnUnidadPza, !equal);
        styleSelectableButton(amountInputBinding.btnUnidadMt, equal);
    }

    /**
     * Only the exact value "simple" selects the simple union. Anything else highlights the quick
     * union.
     */
    public static void bindUnionType(
            final AmountInputBinding amountInputBinding,
            final String s) {
        final boolean equal = Intrinsics.areEqual(s, "simple");
        styleSelectableButton(amountInputBinding.btnUnionRapida, !equal);
        styleSelectableButton(amountInputBinding.btnUnionSimple, equal);
    }

    /**
     * Rebuilds the row of quantity chips from scratch. The list must hold kotlin Pairs of a String
     * name and a Number, or the casts below throw. When b is true the chips are a cyan preview
     * labelled "SE GENERARÁ"; when false they are amber chips for already generated amounts,
     * labelled "GENERÓ". An empty list hides both the label and the scroll strip, so no empty
     * strip is left behind.
     */
    public static void bindChips(
            final AmountInputBinding amountInputBinding,
            final List list,
            final boolean b) {
        final LinearLayout containerChips = amountInputBinding.containerChips;
        final HorizontalScrollView scrollChips = amountInputBinding.scrollChips;
        final TextView tvMiniLabelChips = amountInputBinding.tvMiniLabelChips;
        // Clearing first is what keeps a recycled holder from piling up chips from earlier binds,
        // including the empty-list case.
        containerChips.removeAllViews();
        if (list.isEmpty()) {
            tvMiniLabelChips.setVisibility(View.GONE);
            scrollChips.setVisibility(View.GONE);
        } else {
            tvMiniLabelChips.setText(b ? "SE GENERAR\u00c1" : "GENER\u00d3");
            tvMiniLabelChips.setVisibility(View.VISIBLE);
            scrollChips.setVisibility(View.VISIBLE);
            // Density converts the dp sizes below into pixels for this screen.
            final Context context = amountInputBinding.getRoot().getContext();
            final float density = context.getResources().getDisplayMetrics().density;
            final int id;
            if (b) {
                id = R.drawable.bg_chip_cyan;
            } else {
                id = R.drawable.bg_chip_amber;
            }
            final int color;
            if (b) {
                color = Color.parseColor("#00E5FF");
            } else {
                color = Color.parseColor("#FFC107");
            }
            // Each chip reads "<amount> <name>", in the list's own order.
            for (final Pair pair : (List<Pair>) list) {
                final String s = (String) pair.getFirst();
                final double doubleValue = ((Number) pair.getSecond()).doubleValue();
                String valueOf;
                // Whole numbers print without decimals, so 3.0 becomes "3". Other values keep two
                // decimals, so 2.5 becomes "2.50". The (int) cast saturates at Integer.MAX_VALUE
                // for values beyond int range.
                if (doubleValue % 1.0 == 0.0) {
                    valueOf = String.valueOf((int) doubleValue);
                } else {
                    // String.format without a locale uses the default format locale, so on some
                    // devices the decimal separator is a comma, as in "2,50".
                    valueOf = String.format("%.2f", Arrays.copyOf(new Object[]{doubleValue}, 1));
                }
                final TextView textView = new TextView(context);
                textView.setText(valueOf + " " + s);
                textView.setTextSize(10.0f);
                textView.setTextColor(color);
                textView.setBackgroundResource(id);
                // Padding is 10dp across and 5dp vertically. At density 2.75 that is 27px and
                // 13px, because the int cast truncates 27.5 and 13.75.
                final int n = (int) (10 * density);
                final int n2 = (int) (5 * density);
                textView.setPadding(n, n2, n, n2);
                // Both -2 values mean WRAP_CONTENT, so each chip sizes itself to its text. A 6dp
                // end margin separates neighbouring chips.
                final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                layoutParams.setMarginEnd((int) (6 * density));
                textView.setLayoutParams(layoutParams);
                amountInputBinding.containerChips.addView(textView);
            }
        }
    }

    /**
     * The count comes from the same field that onBindViewHolder indexes in each mode. Document
     * mode counts the rows in source, device mode counts the device list in state, and the
     * material and report modes both count items.
     */
    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return ((List) this.source).size();
            case 1:
                return ((ArrayList) this.state).size();
            case 2:
                return ((List) this.items).size();
            default:
                return ((List) this.items).size();
        }
    }

    /**
     * Only document mode has two view types: 0 for a month header and 1 for a document card. An
     * event of any other DocumentEvent subtype throws. Every other mode returns the base value, so
     * onCreateViewHolder receives the same single type for all of its rows.
     */
    @Override
    public int getItemViewType(int n) {
        switch (this.mode) {
            case 0: {
                final DocumentEvent documentEvent = ((List<DocumentEvent>) this.source).get(n);
                if (documentEvent instanceof HeaderItem) {
                    return 0;
                }
                if (!(documentEvent instanceof DocumentHolder)) {
                    throw new NoWhenBranchMatchedException();
                }
                return 1;
            }
            default:
                return super.getItemViewType(n);
        }
    }

    /**
     * Each branch casts the holder to the class that onCreateViewHolder built for the same mode
     * and view type. Rows are recycled, so every view a branch touches gets a value, a visibility
     * and its listeners set on every bind.
     */
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder baseViewHolder, int position) {
        switch (this.mode) {
            case 0: {
                final View itemView = baseViewHolder.itemView;
                final DocumentEvent documentEvent = ((List<DocumentEvent>) this.source).get(position);
                // HeaderItem rows only need their month text.
                if (documentEvent instanceof HeaderItem) {
                    ((MesHeaderViewHolder) baseViewHolder).encabezadoMes.setText(((HeaderItem) documentEvent).texto);
                } else if (documentEvent instanceof DocumentHolder) {
                    final DwgDocument document = ((DocumentHolder) documentEvent).document;
                    final PlanViewHolder2 planViewHolder = (PlanViewHolder2) baseViewHolder;
                    final TextView planName = planViewHolder.tvNombrePlano;
                    final String name = document.name;
                    final String text = document.thumbnailPath;
                    planName.setText(name);
                    // lastOpenedDate is read as epoch milliseconds and formatted with the fixed
                    // es-MX pattern set up in this mode's constructor.
                    planViewHolder.tvFechaPlano.setText(((SimpleDateFormat) this.state).format(new Date(document.lastOpenedDate)));
                    // Clearing the image first means a recycled card never shows another
                    // document's thumbnail when the path is empty or decoding fails.
                    planViewHolder.ivThumbnail.setImageBitmap(null);
                    if (text.length() > 0) {
                        try {
                            final BitmapFactory.Options options = new BitmapFactory.Options();
                            // inSampleSize 2 decodes at half the width and half the height, a
                            // quarter of the pixels. For example, an 800x600 thumbnail loads as
                            // 400x300.
                            options.inSampleSize = 2;
                            // decodeFile gives null for an unreadable or missing file, which
                            // leaves the image empty. Exceptions are swallowed so that a bad
                            // thumbnail never stops the row from binding.
                            final Bitmap decodeFile = BitmapFactory.decodeFile(text, options);
                            ((PlanViewHolder2) baseViewHolder).ivThumbnail.setImageBitmap(decodeFile);
                        } catch (final Exception ex) {}
                    }
                    // Listeners are replaced on each bind so they capture this row's document
                    // rather than whatever the recycled view showed before.
                    itemView.setOnClickListener(new ViewClickAction(10, this, document));
                    itemView.setOnLongClickListener(new LongClickHandler(4, this, document));
                }
                break;
            }
            case 1: {
                final EquipmentViewHolder equipmentViewHolder = (EquipmentViewHolder) baseViewHolder;
                final View itemView2 = equipmentViewHolder.itemView;
                final TextView alertView = equipmentViewHolder.alertView;
                final TextView statusView = equipmentViewHolder.statusView;
                // Device rows are read from the list in state, the same list that getItemCount
                // counts.
                final DiscoveredDevice discoveredDevice = ((List<DiscoveredDevice>) this.state).get(position);
                final TextView titleView = equipmentViewHolder.titleView;
                final String model = discoveredDevice.modelo;
                final String ip = discoveredDevice.ip;
                String string;
                // The model is appended only when present and not blank. For example, brand "A"
                // with model "B" shows "A · B", while a blank model shows only "A".
                if (model != null && !StringsKt.isBlank(model)) {
                    string = discoveredDevice.marca + " \u00b7 " + discoveredDevice.modelo;
                } else {
                    string = discoveredDevice.marca;
                }
                titleView.setText(string);
                // activado has three states. TRUE shows a green "Activada", FALSE shows a red "Sin
                // activar", and null shows empty text.
                if (Intrinsics.areEqual(discoveredDevice.activado, Boolean.TRUE)) {
                    statusView.setText("Activada");
                    statusView.setTextColor(Color.parseColor("#4CAF50"));
                } else if (Intrinsics.areEqual(discoveredDevice.activado, Boolean.FALSE)) {
                    statusView.setText("Sin activar");
                    statusView.setTextColor(Color.parseColor("#FF453A"));
                } else if (discoveredDevice.activado == null) {
                    statusView.setText("");
                }
                final TextView networkView = equipmentViewHolder.networkView;
                final String mac = discoveredDevice.mac;
                String string2;
                // Shows "ip · MAC mac" when the MAC is known, otherwise the IP alone.
                if (mac != null) {
                    string2 = ip + " \u00b7 MAC " + mac;
                } else {
                    string2 = ip;
                }
                networkView.setText(string2);
                final String serial = discoveredDevice.serie;
                String concat;
                // The serial and firmware parts stay null when the device did not report them.
                if (serial != null) {
                    concat = "Serie ".concat(serial);
                } else {
                    concat = null;
                }
                final String firmware = discoveredDevice.firmware;
                String concat2;
                if (firmware != null) {
                    concat2 = "Firmware ".concat(firmware);
                } else {
                    concat2 = null;
                }
                // The detail line is the serial part, the firmware part and the device's protocols
                // joined with " + ", all passed through qb.g_2.b0 and then joined with " · ". A
                // limit of -1 means nothing is truncated.
                equipmentViewHolder.detailView.setText(CollectionsKt.joinToString(qb.g_2.b0(new String[]{concat, concat2, CollectionsKt.joinToString((Iterable) qb.h_2.Y0(discoveredDevice.protocolos), " + ", "", "", -1, "...", null)}), " \u00b7 ", "", "", -1, "...", null));
                // The wrong-network alert appears only for an explicit TRUE. FALSE or null hides
                // it, and hiding is needed on a recycled row.
                if (Intrinsics.areEqual(discoveredDevice.fueraDeMiRed, Boolean.TRUE)) {
                    alertView.setVisibility(View.VISIBLE);
                    alertView.setText("Est\u00e1 en otra red que tu celular. Para abrirla pon tu equipo en esa red, o c\u00e1mbiale la IP a una de tu red.");
                } else {
                    alertView.setVisibility(View.GONE);
                }
                itemView2.setOnClickListener(new ViewClickAction(12, this, discoveredDevice));
                itemView2.setOnLongClickListener(new LongClickHandler(6, this, discoveredDevice));
                break;
            }
            case 2: {
                // Material blocks come from the list in items. Each block is shown either as a
                // collapsed summary or as an open entry form, depending on isEntryBlock.
                final BindingViewHolder bindingViewHolder = (BindingViewHolder) baseViewHolder;
                final List list = (List) this.items;
                final MaterialItem materialItem = (MaterialItem) list.get(position);
                final AmountInputBinding binding = bindingViewHolder.binding;
                final EditTextWatcher helper = bindingViewHolder.helper;
                // The watcher from this holder's previous bind is removed before etConcepto
                // changes. Otherwise the setText calls below would report an edit to the block
                // that the view used to show.
                if (helper != null) {
                    binding.etConcepto.removeTextChangedListener(helper);
                }
                final TextView tvNumeroBloque = binding.tvNumeroBloque;
                final TextView tvCantidadResumen = binding.tvCantidadResumen;
                final TextView tvNombreResumen = binding.tvNombreResumen;
                final ImageView ivChevronBloque = binding.ivChevronBloque;
                final LinearLayout cuerpoBloqueEntrada = binding.cuerpoBloqueEntrada;
                final AppCompatImageButton btnEliminarBloque = binding.btnEliminarBloque;
                final MaterialButton btnGuardar = binding.btnGuardar;
                final MaterialSwitch switchMaterialAutomatico = binding.switchMaterialAutomatico;
                final MaterialButtonToggleGroup toggleUnionCharola = binding.toggleUnionCharola;
                final MaterialButtonToggleGroup toggleSoporteCharola = binding.toggleSoporteCharola;
                final MaterialButtonToggleGroup toggleConector = binding.toggleConector;
                final MaterialButtonToggleGroup toggleTapa = binding.toggleTapa;
                final MaterialButtonToggleGroup toggleAbrazadera = binding.toggleAbrazadera;
                final MaterialButtonToggleGroup toggleUnidad = binding.toggleUnidad;
                final TextInputEditText etConcepto = binding.etConcepto;
                final LinearLayout filaResumenBloque = binding.filaResumenBloque;
                // Blocks are numbered from one, so position 0 shows "1".
                tvNumeroBloque.setText(String.valueOf(position + 1));
                btnGuardar.setEnabled(true);
                // The summary row's click, touch and clickable state are reset first, because only
                // a summary block with siblings gets them back further down.
                filaResumenBloque.setOnClickListener(null);
                filaResumenBloque.setOnTouchListener(null);
                filaResumenBloque.setClickable(false);
                // Listeners are cleared before clearChecked and the check calls that follow. That
                // way, restoring the saved options does not fire OptionSelectListener and write
                // back into the model. They are re-added only in the entry branch, after all
                // checks are done.
                toggleUnidad.clearOnButtonCheckedListeners();
                toggleAbrazadera.clearOnButtonCheckedListeners();
                toggleTapa.clearOnButtonCheckedListeners();
                toggleConector.clearOnButtonCheckedListeners();
                toggleSoporteCharola.clearOnButtonCheckedListeners();
                toggleUnionCharola.clearOnButtonCheckedListeners();
                toggleUnidad.clearChecked();
                toggleAbrazadera.clearChecked();
                toggleTapa.clearChecked();
                toggleConector.clearChecked();
                toggleSoporteCharola.clearChecked();
                toggleUnionCharola.clearChecked();
                // The switch listener is dropped before setChecked for the same reason. It comes
                // back only for entry blocks.
                switchMaterialAutomatico.setOnCheckedChangeListener(null);
                switchMaterialAutomatico.setChecked(materialItem.autoGenerate);
                // Each option is painted with its bind helper and checked in its toggle group.
                // Both use the same exact-string test, so the colours and the checked button
                // agree.
                bindClampType(binding, materialItem.clampType);
                if (Intrinsics.areEqual(materialItem.clampType, "clip")) {
                    toggleAbrazadera.check(binding.btnAbrazaderaClip.getId());
                }
                else {
                    toggleAbrazadera.check(binding.btnAbrazaderaOmega.getId());
                }
                bindCoverType(binding, materialItem.coverType);
                if (Intrinsics.areEqual(materialItem.coverType, "sobretapa")) {
                    toggleTapa.check(binding.btnTapaSobretapa.getId());
                }
                else {
                    toggleTapa.check(binding.btnTapaCiega.getId());
                }
                bindConnectorType(binding, materialItem.connectorType);
                if (Intrinsics.areEqual(materialItem.connectorType, "pvc")) {
                    toggleConector.check(binding.btnConectorPvc.getId());
                }
                else {
                    toggleConector.check(binding.btnConectorGalvanizado.getId());
                }
                bindWallType(binding, materialItem.trayHangerType);
                if (Intrinsics.areEqual(materialItem.trayHangerType, "muro")) {
                    toggleSoporteCharola.check(binding.btnSoporteMuro.getId());
                }
                else {
                    toggleSoporteCharola.check(binding.btnSoporteTecho.getId());
                }
                bindUnionType(binding, materialItem.trayJoinType);
                if (Intrinsics.areEqual(materialItem.trayJoinType, "simple")) {
                    toggleUnionCharola.check(binding.btnUnionSimple.getId());
                }
                else {
                    toggleUnionCharola.check(binding.btnUnionRapida.getId());
                }
                int visibility;
                // The delete button shows only when there are at least two blocks, so a single
                // block cannot remove itself through it.
                if (list.size() > 1) {
                    visibility = 0;
                }
                else {
                    visibility = 8;
                }
                btnEliminarBloque.setVisibility(visibility);
                // The delete listener gets the holder and this adapter.
                btnEliminarBloque.setOnClickListener(new ItemClickListener(bindingViewHolder, this, 0));
                if (Intrinsics.areEqual(materialItem.unit, "Mt")) {
                    toggleUnidad.check(binding.btnUnidadMt.getId());
                }
                else {
                    toggleUnidad.check(binding.btnUnidadPza.getId());
                }
                bindUnitType(binding, materialItem.unit);
                // Summary state: the concept cannot be edited, the entry body collapses and the
                // chevron shows.
                if (!materialItem.isEntryBlock) {
                    etConcepto.setEnabled(false);
                    cuerpoBloqueEntrada.setVisibility(View.GONE);
                    ivChevronBloque.setVisibility(View.VISIBLE);
                    etConcepto.setText(materialItem.concept);
                    tvNombreResumen.setText(materialItem.concept);
                    final double quantity = materialItem.quantity;
                    String valueOf;
                    // Whole quantities drop the decimal, so 12.0 shows "12". Others print with
                    // Java's default double text, so 12.5 shows "12.5". This differs from the
                    // two-decimal chips.
                    if (quantity % 1.0 == 0.0) {
                        valueOf = String.valueOf((int) quantity);
                    }
                    else {
                        valueOf = String.valueOf(quantity);
                    }
                    // For example, a quantity of 12 in metres reads "12 Mt".
                    tvCantidadResumen.setText(valueOf + " " + materialItem.unit);
                    // The block's stored contributions become name and amount pairs in the map's
                    // own iteration order. They are shown as amber "GENERÓ" chips.
                    final Iterable entrySet = materialItem.contributions.entrySet();
                    // collectionSizeOrDefault takes the entry set's size as the starting capacity,
                    // so the list does not grow while it is filled.
                    final ArrayList<Pair> list2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(entrySet, 10));
                    for (final Map.Entry entry : (Iterable<Map.Entry>) entrySet) {
                        list2.add(new Pair(entry.getKey(), entry.getValue()));
                    }
                    bindChips(binding, list2, false);
                    // Tapping the collapsed summary row runs ItemClickListener with the holder and
                    // this adapter.
                    filaResumenBloque.setOnClickListener(new ItemClickListener(bindingViewHolder, this, 1));
                    // Swipe handling is attached only when the list has another block. With a
                    // single block, the touch listener stays null from the reset above.
                    if (list.size() > 1) {
                        final MaterialCardView root = binding.getRoot();
                        final ActionLambda actionLambda = new ActionLambda(12, bindingViewHolder, this);
                        final float density = filaResumenBloque.getResources().getDisplayMetrics().density;
                        // These mutable boxes carry values and a flag from one touch event to the
                        // next, all within a single listener instance.
                        final kotlin.jvm.internal.Ref.FloatRef floatRef = new kotlin.jvm.internal.Ref.FloatRef();
                        final kotlin.jvm.internal.Ref.FloatRef floatRef2 = new kotlin.jvm.internal.Ref.FloatRef();
                        final kotlin.jvm.internal.Ref.BooleanRef mutableFlag = new kotlin.jvm.internal.Ref.BooleanRef();
                        // The two distances, 12dp and 70dp, are converted to pixels here. At
                        // density 3 they become 36px and 210px.
                        filaResumenBloque.setOnTouchListener(new SwipeDismissTouchListener(floatRef, floatRef2, mutableFlag, 12 * density, root, 70 * density, this, filaResumenBloque, actionLambda));
                    }
                }
                else {
                    // Entry state: the concept can be edited, the form body shows and the chevron
                    // hides.
                    etConcepto.setEnabled(true);
                    cuerpoBloqueEntrada.setVisibility(View.VISIBLE);
                    ivChevronBloque.setVisibility(View.GONE);
                    etConcepto.setText(materialItem.concept);
                    final String concept = materialItem.concept;
                    String text;
                    // A blank concept shows the placeholder "Nuevo material…" in the summary line.
                    // The text field itself keeps the blank text.
                    if (StringsKt.isBlank(concept)) {
                        text = "Nuevo material\u2026";
                    }
                    else {
                        text = concept;
                    }
                    tvNombreResumen.setText(text);
                    // The quantity is concatenated as a raw double, so 2 metres reads "Editando ·
                    // 2.0 Mt".
                    tvCantidadResumen.setText("Editando \u00b7 " + materialItem.quantity + " " + materialItem.unit);
                    // The optional option rows are shown or hidden according to the current
                    // concept text. Only the entry form is visible in this state.
                    bindTuboVisibility(binding, materialItem.concept);
                    bindRegistroVisibility(binding, materialItem.concept);
                    bindCondueletVisibility(binding, materialItem.concept);
                    bindCableTrayVisibility(binding, materialItem.concept);
                    // In this mode state is the TextMapper. Its result for this block must be a
                    // List of name and Number pairs, which are shown as the cyan "SE GENERARÁ"
                    // preview.
                    bindChips(binding, (List) ((TextMapper) this.state).invoke(materialItem), true);
                    switchMaterialAutomatico.setOnCheckedChangeListener(new CheckedListener(materialItem, this, binding));
                    // Each option group gets an OptionSelectListener for its own block and
                    // binding. These are attached only now, after every check above, so restoring
                    // saved options never triggers them.
                    toggleUnidad.addOnButtonCheckedListener(new OptionSelectListener(1, this, materialItem, binding));
                    toggleAbrazadera.addOnButtonCheckedListener(new OptionSelectListener(2, this, materialItem, binding));
                    toggleTapa.addOnButtonCheckedListener(new OptionSelectListener(3, this, materialItem, binding));
                    toggleConector.addOnButtonCheckedListener(new OptionSelectListener(4, this, materialItem, binding));
                    toggleSoporteCharola.addOnButtonCheckedListener(new OptionSelectListener(5, this, materialItem, binding));
                    toggleUnionCharola.addOnButtonCheckedListener(new OptionSelectListener(0, this, materialItem, binding));
                    // The watcher is stored on the holder so the next bind of this view can detach
                    // it. It is attached after setText, so the concept set during bind is not
                    // reported as an edit.
                    final EditTextWatcher helper2 = new EditTextWatcher(bindingViewHolder, this, binding, 1);
                    bindingViewHolder.helper = helper2;
                    etConcepto.addTextChangedListener(helper2);
                    // The plus and minus buttons share AmountClickListener, each with its own
                    // first argument, and both capture this block and binding.
                    binding.btnSumar.setOnClickListener(new AmountClickListener(0, this, materialItem, binding));
                    binding.btnRestar.setOnClickListener(new AmountClickListener(1, this, materialItem, binding));
                    btnGuardar.setOnClickListener(new ActionClickListener(bindingViewHolder, binding, materialItem, this, 2));
                }
                break;
            }
            default: {
                final ReportViewHolder reportViewHolder = (ReportViewHolder) baseViewHolder;
                final ImageView avatar = reportViewHolder.avatar;
                final TextView reporterName = reportViewHolder.reporterName;
                final TextView comment = reportViewHolder.comment;
                // Report rows come from items. The reporter is looked up in the extra map by
                // reporter user id.
                final Report report2 = ((List<Report>) this.items).get(position);
                final User user = ((Map<String, User>) this.extra).get(report2.getReporterUserId());
                // A known reporter shows "name (@username)", and the avatar loads from the stored
                // base64 image or URL.
                if (user != null) {
                    reporterName.setText(user.getNombre() + " (@" + user.getUsername() + ")");
                    ObbevoHelpers.loadProfileImage(avatar, user.getProfileImageBase64(), user.getProfileImageUrl());
                } else {
                    String text2;
                    // An unknown reporter is shown as anonymous when the id is exactly "anonimo",
                    // otherwise as a deleted user. In both cases the default profile icon is used.
                    if (Intrinsics.areEqual(report2.getReporterUserId(), "anonimo")) {
                        text2 = "Usuario an\u00f3nimo";
                    } else {
                        text2 = "Usuario eliminado";
                    }
                    reporterName.setText(text2);
                    avatar.setImageResource(R.drawable.ic_user_profile);
                }
                // The timestamp is passed as a boxed Long, which DateFormat.format accepts as
                // epoch milliseconds. It uses the default-locale pattern from the report
                // constructor.
                reportViewHolder.date.setText(((SimpleDateFormat) this.state).format(Long.valueOf(report2.getTimestamp())));
                int visibility2;
                // The "new" badge shows only for reports not yet seen.
                if (report2.getVisto()) {
                    visibility2 = 8;
                }
                else {
                    visibility2 = 0;
                }
                reportViewHolder.newBadge.setVisibility(visibility2);
                String joinedReasons;
                // Reasons are joined with ", ", for example "spam, ofensivo". An empty list shows
                // "Sin motivo seleccionado".
                if (!report2.getReasons().isEmpty()) {
                    joinedReasons = CollectionsKt.joinToString(report2.getReasons(), ", ", "", "", -1, "...", null);
                }
                else {
                    joinedReasons = "Sin motivo seleccionado";
                }
                reportViewHolder.reasons.setText(joinedReasons);
                // The comment view shows only when there is comment text, and is hidden otherwise
                // so a recycled row does not keep old text.
                if (report2.getComments().length() > 0) {
                    comment.setVisibility(View.VISIBLE);
                    comment.setText(report2.getComments());
                } else {
                    comment.setVisibility(View.GONE);
                }
                // Report rows react only to a long press, which passes the report to
                // LongClickHandler.
                reportViewHolder.itemView.setOnLongClickListener(new LongClickHandler(10, this, report2));
                break;
            }
        }
    }

    /**
     * n is the view type from getItemViewType, and it matters only in document mode. Each branch
     * inflates its own layout without attaching it to the parent, as RecyclerView requires.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, final int n) {
        switch (this.mode) {
            case 0: {
                // View type 0 is a month header. Any other type gets a document card.
                if (n == 0) {
                    final View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_encabezado_mes, viewGroup, false);
                    return new MesHeaderViewHolder(inflate);
                }
                final View inflate2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_plano_card, viewGroup, false);
                return new PlanViewHolder2(inflate2);
            }
            case 1: {
                final View inflate3 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_equipo_descubierto, viewGroup, false);
                return new EquipmentViewHolder(inflate3);
            }
            case 2: {
                // Material blocks build their AmountInputBinding by hand. Each required child view
                // is looked up by id in a fixed order, and the first one missing ends the chain.
                final View inflate5 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_material_bloque, viewGroup, false);
                // id always holds the id of the last lookup, so when a view is missing the
                // exception can name it.
                int id = R.id.btnAbrazaderaClip;
                final MaterialButton clipButton = (MaterialButton) ViewBindings.findChildViewById(inflate5, id);
                if (clipButton != null) {
                    id = R.id.btnAbrazaderaOmega;
                    final MaterialButton omegaButton = (MaterialButton) ViewBindings.findChildViewById(inflate5, id);
                    if (omegaButton != null) {
                        id = R.id.btnConectorGalvanizado;
                        final MaterialButton galvanizadoButton = (MaterialButton) ViewBindings.findChildViewById(inflate5, id);
                        if (galvanizadoButton != null) {
                            id = R.id.btnConectorPvc;
                            final MaterialButton pvcButton = (MaterialButton) ViewBindings.findChildViewById(inflate5, id);
                            if (pvcButton != null) {
                                id = R.id.btnEliminarBloque;
                                final AppCompatImageButton deleteButton = (AppCompatImageButton) ViewBindings.findChildViewById(inflate5, id);
                                if (deleteButton != null) {
                                    id = R.id.btnGuardar;
                                    final MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(inflate5, id);
                                    if (saveButton != null) {
                                        id = R.id.btnRestar;
                                        final MaterialButton restarButton = (MaterialButton) ViewBindings.findChildViewById(inflate5, id);
                                        if (restarButton != null) {
                                            id = R.id.btnSoporteMuro;
                                            final MaterialButton soporteMuroButton = (MaterialButton) ViewBindings.findChildViewById(inflate5, id);
                                            if (soporteMuroButton != null) {
                                                id = R.id.btnSoporteTecho;
                                                final MaterialButton soporteTechoButton = (MaterialButton) ViewBindings.findChildViewById(inflate5, id);
                                                if (soporteTechoButton != null) {
                                                    id = R.id.btnSumar;
                                                    final MaterialButton sumarButton = (MaterialButton) ViewBindings.findChildViewById(inflate5, id);
                                                    if (sumarButton != null) {
                                                        id = R.id.btnTapaCiega;
                                                        final MaterialButton tapaCiegaButton = (MaterialButton) ViewBindings.findChildViewById(inflate5, id);
                                                        if (tapaCiegaButton != null) {
                                                            id = R.id.btnTapaSobretapa;
                                                            final MaterialButton tapaSobretapaButton = (MaterialButton) ViewBindings.findChildViewById(inflate5, id);
                                                            if (tapaSobretapaButton != null) {
                                                                id = R.id.btnUnidadMt;
                                                                final MaterialButton unidadMtButton = (MaterialButton) ViewBindings.findChildViewById(inflate5, id);
                                                                if (unidadMtButton != null) {
                                                                    id = R.id.btnUnidadPza;
                                                                    final MaterialButton unidadPzaButton = (MaterialButton) ViewBindings.findChildViewById(inflate5, id);
                                                                    if (unidadPzaButton != null) {
                                                                        id = R.id.btnUnionRapida;
                                                                        final MaterialButton unionRapidaButton = (MaterialButton) ViewBindings.findChildViewById(inflate5, id);
                                                                        if (unionRapidaButton != null) {
                                                                            id = R.id.btnUnionSimple;
                                                                            final MaterialButton unionSimpleButton = (MaterialButton) ViewBindings.findChildViewById(inflate5, id);
                                                                            if (unionSimpleButton != null) {
                                                                                id = R.id.containerChips;
                                                                                final LinearLayout containerChips = (LinearLayout) ViewBindings.findChildViewById(inflate5, id);
                                                                                if (containerChips != null) {
                                                                                    id = R.id.cuerpoBloqueEntrada;
                                                                                    final LinearLayout cuerpoBloqueEntrada = (LinearLayout) ViewBindings.findChildViewById(inflate5, id);
                                                                                    if (cuerpoBloqueEntrada != null) {
                                                                                        id = R.id.etConcepto;
                                                                                        final TextInputEditText etConcepto = (TextInputEditText) ViewBindings.findChildViewById(inflate5, id);
                                                                                        if (etConcepto != null) {
                                                                                            id = R.id.etNuevaMedicion;
                                                                                            final TextInputEditText etNuevaMedicion = (TextInputEditText) ViewBindings.findChildViewById(inflate5, id);
                                                                                            if (etNuevaMedicion != null) {
                                                                                                id = R.id.filaResumenBloque;
                                                                                                final LinearLayout filaResumenBloque = (LinearLayout) ViewBindings.findChildViewById(inflate5, id);
                                                                                                if (filaResumenBloque != null) {
                                                                                                    id = R.id.ivChevronBloque;
                                                                                                    final ImageView ivChevronBloque = (ImageView) ViewBindings.findChildViewById(inflate5, id);
                                                                                                    if (ivChevronBloque != null) {
                                                                                                        id = R.id.layoutMedicion;
                                                                                                        // layoutMedicion, layoutUnidad and tilConcepto must
                                                                                                        // be present but are not kept in the binding.
                                                                                                        if (ViewBindings.findChildViewById(inflate5, id) != null) {
                                                                                                            id = R.id.layoutTipoAbrazadera;
                                                                                                            final LinearLayout layoutTipoAbrazadera = (LinearLayout) ViewBindings.findChildViewById(inflate5, id);
                                                                                                            if (layoutTipoAbrazadera != null) {
                                                                                                                id = R.id.layoutTipoConector;
                                                                                                                final LinearLayout layoutTipoConector = (LinearLayout) ViewBindings.findChildViewById(inflate5, id);
                                                                                                                if (layoutTipoConector != null) {
                                                                                                                    id = R.id.layoutTipoSoporteCharola;
                                                                                                                    final LinearLayout layoutTipoSoporteCharola = (LinearLayout) ViewBindings.findChildViewById(inflate5, id);
                                                                                                                    if (layoutTipoSoporteCharola != null) {
                                                                                                                        id = R.id.layoutTipoTapa;
                                                                                                                        final LinearLayout layoutTipoTapa = (LinearLayout) ViewBindings.findChildViewById(inflate5, id);
                                                                                                                        if (layoutTipoTapa != null) {
                                                                                                                            id = R.id.layoutTipoUnionCharola;
                                                                                                                            final LinearLayout layoutTipoUnionCharola = (LinearLayout) ViewBindings.findChildViewById(inflate5, id);
                                                                                                                            if (layoutTipoUnionCharola != null) {
                                                                                                                                id = R.id.layoutUnidad;
                                                                                                                                if (ViewBindings.findChildViewById(inflate5, id) != null) {
                                                                                                                                    id = R.id.scrollChips;
                                                                                                                                    final HorizontalScrollView scrollChips = (HorizontalScrollView) ViewBindings.findChildViewById(inflate5, id);
                                                                                                                                    if (scrollChips != null) {
                                                                                                                                        id = R.id.switchMaterialAutomatico;
                                                                                                                                        final MaterialSwitch switchMaterialAutomatico = (MaterialSwitch) ViewBindings.findChildViewById(inflate5, id);
                                                                                                                                        if (switchMaterialAutomatico != null) {
                                                                                                                                            id = R.id.tilConcepto;
                                                                                                                                            if (ViewBindings.findChildViewById(inflate5, id) != null) {
                                                                                                                                                id = R.id.toggleAbrazadera;
                                                                                                                                                final MaterialButtonToggleGroup toggleAbrazadera = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(inflate5, id);
                                                                                                                                                if (toggleAbrazadera != null) {
                                                                                                                                                    id = R.id.toggleConector;
                                                                                                                                                    final MaterialButtonToggleGroup toggleConector = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(inflate5, id);
                                                                                                                                                    if (toggleConector != null) {
                                                                                                                                                        id = R.id.toggleSoporteCharola;
                                                                                                                                                        final MaterialButtonToggleGroup toggleSoporteCharola = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(inflate5, id);
                                                                                                                                                        if (toggleSoporteCharola != null) {
                                                                                                                                                            id = R.id.toggleTapa;
                                                                                                                                                            final MaterialButtonToggleGroup toggleTapa = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(inflate5, id);
                                                                                                                                                            if (toggleTapa != null) {
                                                                                                                                                                id = R.id.toggleUnidad;
                                                                                                                                                                final MaterialButtonToggleGroup toggleUnidad = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(inflate5, id);
                                                                                                                                                                if (toggleUnidad != null) {
                                                                                                                                                                    id = R.id.toggleUnionCharola;
                                                                                                                                                                    final MaterialButtonToggleGroup toggleUnionCharola = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(inflate5, id);
                                                                                                                                                                    if (toggleUnionCharola != null) {
                                                                                                                                                                        id = R.id.tvCantidadResumen;
                                                                                                                                                                        final TextView tvCantidadResumen = (TextView) ViewBindings.findChildViewById(inflate5, id);
                                                                                                                                                                        if (tvCantidadResumen != null) {
                                                                                                                                                                            id = R.id.tvMiniLabelChips;
                                                                                                                                                                            final TextView tvMiniLabelChips = (TextView) ViewBindings.findChildViewById(inflate5, id);
                                                                                                                                                                            if (tvMiniLabelChips != null) {
                                                                                                                                                                                id = R.id.tvNombreResumen;
                                                                                                                                                                                final TextView tvNombreResumen = (TextView) ViewBindings.findChildViewById(inflate5, id);
                                                                                                                                                                                if (tvNombreResumen != null) {
                                                                                                                                                                                    id = R.id.tvNumeroBloque;
                                                                                                                                                                                    final TextView tvNumeroBloque = (TextView) ViewBindings.findChildViewById(inflate5, id);
                                                                                                                                                                                    if (tvNumeroBloque != null) {
                                                                                                                                                                                        // The root view is cast to MaterialCardView, so the
                                                                                                                                                                                        // block layout's root must be a card.
                                                                                                                                                                                        return new BindingViewHolder(new AmountInputBinding((MaterialCardView) inflate5, clipButton, omegaButton, galvanizadoButton, pvcButton, deleteButton, saveButton, restarButton, soporteMuroButton, soporteTechoButton, sumarButton, tapaCiegaButton, tapaSobretapaButton, unidadMtButton, unidadPzaButton, unionRapidaButton, unionSimpleButton, containerChips, cuerpoBloqueEntrada, etConcepto, etNuevaMedicion, filaResumenBloque, ivChevronBloque, layoutTipoAbrazadera, layoutTipoConector, layoutTipoSoporteCharola, layoutTipoTapa, layoutTipoUnionCharola, scrollChips, switchMaterialAutomatico, toggleAbrazadera, toggleConector, toggleSoporteCharola, toggleTapa, toggleUnidad, toggleUnionCharola, tvCantidadResumen, tvMiniLabelChips, tvNombreResumen, tvNumeroBloque));
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup above returned null. getResourceName turns the id
                // into its full "package:type/name" form.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate5.getResources().getResourceName(id)));
            }
            default: {
                final View inflate4 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_reporte_usuario, viewGroup, false);
                return new ReportViewHolder(inflate4);
            }
        }
    }

    /**
     * Meant for report mode. It swaps in new reports and the reporter map together, then rebinds
     * every row. Other modes read items and extra as different types, so calling it there breaks
     * their casts on the next bind.
     */
    public void updateItems(ArrayList items, LinkedHashMap nuevosReporteros) {
        this.items = items;
        this.extra = nuevosReporteros;
        notifyDataSetChanged();
    }

    /**
     * Builds device mode (mode 1). The device list in state starts empty, and getItemCount reads
     * it, so rows appear only as devices are added to this same list.
     */
    public ItemAdapter(final PingModeAction items, final DispatchLambda lambda, final PingModeAction lambda2) {
        super();
        this.mode = 1;
        this.items = items;
        this.extra = lambda;
        this.source = lambda2;
        this.state = new ArrayList();
    }

    /**
     * Builds material mode (mode 2). The caller's ArrayList is the block list that is counted and
     * bound, and textMapper produces the preview chips for blocks being edited.
     */
    public ItemAdapter(
            ArrayList items,
            CuantificadorCallback cuantificadorCallback,
            CuantificadorCallback cuantificadorCallback2,
            TextMapper textMapper) {
        super();
        this.mode = 2;
        this.items = items;
        this.extra = cuantificadorCallback;
        this.source = cuantificadorCallback2;
        this.state = textMapper;
    }

    /**
     * Builds document mode (mode 0). The row list starts empty, so nothing shows until source is
     * given a list of DocumentEvent rows.
     */
    public ItemAdapter(final DocumentoAccionesListener documentoAccionesListener, final DocumentoAccionesListener documentoAccionesListener2) {
        super();
        this.mode = 0;
        this.items = documentoAccionesListener;
        this.extra = documentoAccionesListener2;
        this.source = EmptyList.INSTANCE;
        // Card dates always use the es-MX locale, whatever language the device uses.
        this.state = new SimpleDateFormat("dd/MM/yyyy HH:mm", new Locale("es", "MX"));
    }
}

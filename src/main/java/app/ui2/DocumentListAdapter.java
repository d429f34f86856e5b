/*
 * Feeds a RecyclerView in one of two modes, fixed by which constructor runs. Mode 0 shows a mixed
 * list of Header and Documento rows, each Documento wrapping a PdfDocument2. Mode 1 shows
 * PlanoProyecto plans. Both modes share selectedIds and selectionMode, which are read only while
 * binding, so a caller that changes them must call refresh() or d() to rebind every row. Each bind
 * fills a row's name, formatted date, selection overlay, check icon and a quarter-scale thumbnail,
 * then attaches new click and long-click listeners that capture that row's item. getSelectedItems
 * turns the id set back into items from the current data.
 */
package app.ui2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.obbevo.R;

import u3.HashUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DocumentListAdapter extends RecyclerView.Adapter {
    /**
     * Mode selector: 0 from the Function1 constructor, 1 from the list constructor. Every method
     * branches on it, and any value but 0 takes the plan path.
     */
    public final int volumeId;
    /**
     * Plans shown in mode 1. It is null in mode 0, where no branch reads it.
     */
    public final ArrayList sourceItems;
    /** Mode 0: what a tap outside selection mode does with the document. */
    public final Lambda onToggle;
    /**
     * In mode 1 this holds the first PlanosListaCallback; in mode 0 it holds the second Function1.
     */
    public final Lambda clickHandler;
    /**
     * In mode 0, a List of DocumentItem rows that callers replace wholesale. In mode 1 the
     * constructor stores the second callback here, and no mode-1 branch reads it as a list.
     */
    public Object rows;
    /**
     * Formats every row's timestamp as day/month/year hour:minute under the es-MX locale. One
     * instance is reused for all binds.
     */
    public final SimpleDateFormat cursor;
    /**
     * When true, each bound row shows its check icon. It only takes effect at the next bind.
     */
    public boolean selectionMode;
    public Lambda callback;
    /**
     * Ids of selected rows: PdfDocument2.id in mode 0, PlanoProyecto.planoId in mode 1. Being a
     * set, adding an id twice selects it once, and it keeps insertion order.
     */
    public final LinkedHashSet selectedIds;

    /**
     * Builds the plan-list mode (volumeId 1); onToggle stays null.
     */
    public DocumentListAdapter(ArrayList arrayList, PlanosListaCallback planosListaCallback, PlanosListaCallback planosListaCallback2) {
        this.volumeId = 1;
        this.sourceItems = arrayList;
        this.onToggle = null;
        this.clickHandler = planosListaCallback;
        this.rows = planosListaCallback2;
        this.cursor = new SimpleDateFormat("dd/MM/yyyy HH:mm", new Locale("es", "MX"));
        this.selectedIds = new LinkedHashSet();
    }

    @Override
    public final int getItemCount() {
        switch (this.volumeId) {
            case 0:
                return ((List) this.rows).size();
            default:
                return this.sourceItems.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.volumeId) {
            case 0:
                DocumentItem item = (DocumentItem) ((List) this.rows).get(position);
                if (item instanceof Header) {
                    return 0;
                }
                if (!(item instanceof Documento)) {
                    // Any other DocumentItem subtype is rejected here rather than bound with the
                    // wrong holder.
                    throw new NoWhenBranchMatchedException();
                }
                return 1;
            default:
                // Mode 1 returns the default type for every row, so all plans share one holder
                // kind.
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int switchingField = this.volumeId;
        switch (switchingField) {
            case 0:
                View view = holder.itemView;
                DocumentItem documentItem = (DocumentItem) ((List) this.rows).get(position);
                // Header rows only set their label text. The Documento branch below assumes a
                // PlanoViewHolder, which onCreateViewHolder guarantees for type 1.
                if (documentItem instanceof Header) {
                    ((ViewHolderMes) holder).textoMes.setText(((Header) documentItem).text);
                } else if (documentItem instanceof Documento) {
                    PdfDocument2 pdf = ((Documento) documentItem).doc;
                    PlanoViewHolder holder2 = (PlanoViewHolder) holder;
                    ImageView img = holder2.checkIcon;
                    TextView text = holder2.nameText;
                    String name = pdf.name;
                    String path = pdf.thumbnailPath;
                    text.setText(name);
                    TextView name2 = holder2.dateText;
                    // lastOpenedAt is read as milliseconds since the epoch, as java.util.Date
                    // expects.
                    Date date = new Date(pdf.lastOpenedAt);
                    name2.setText(this.cursor.format(date));
                    boolean contains = this.selectedIds.contains(pdf.id);
                    // Selection is decided by id, not position, so it survives list reordering.
                    holder2.selectionOverlay.setVisibility(contains ? View.VISIBLE : View.GONE);
                    img.setVisibility(this.selectionMode ? View.VISIBLE : View.GONE);
                    // Unselected check icons are drawn at 40% opacity and selected ones at full
                    // opacity.
                    img.setAlpha(contains ? 1.0f : 0.4f);
                    // Cleared first so a recycled holder never keeps the previous row's picture
                    // when the path is empty or decoding fails.
                    holder2.thumbnail.setImageBitmap(null);
                    if (path.length() > 0) {
                        try {
                            BitmapFactory.Options opts = new BitmapFactory.Options();
                            // A sample size of 4 decodes at a quarter of each side: a 2000x1600
                            // image loads as 500x400, one sixteenth of the pixels.
                            opts.inSampleSize = 4;
                            // decodeFile yields null for an unreadable file, which leaves the
                            // thumbnail blank. Thrown exceptions are swallowed, so one bad image
                            // never breaks the list.
                            Bitmap targetW = BitmapFactory.decodeFile(path, opts);
                            ((PlanoViewHolder) holder).thumbnail.setImageBitmap(targetW);
                        } catch (Exception unused) {
                        }
                    }
                    // New listeners are made on every bind so they capture this row's document,
                    // not the one the recycled view showed before.
                    view.setOnClickListener(new ViewClickAction(11, this, pdf));
                    view.setOnLongClickListener(new LongClickHandler(5, this, pdf));
                }
                break;
            default:
                PlanViewHolder holder1 = (PlanViewHolder) holder;
                View view1 = holder1.itemView;
                ImageView thumbnail = holder1.thumbnail;
                ImageView img1 = holder1.selectionCheck;
                TextView text1 = holder1.formatText;
                PlanoProyecto plane = (PlanoProyecto) this.sourceItems.get(position);
                TextView text2 = holder1.nameText;
                String name3 = plane.nombre;
                String data = plane.imagenPath;
                text2.setText(name3);
                TextView text4 = holder1.dateText;
                Date date2 = new Date(plane.fechaModificacion);
                text4.setText(this.cursor.format(date2));
                Pair evidenceBundle;
                // Badge precedence: DWG if origenDwgRuta is non-empty, else PDF if origenPdf, else
                // IMG. A plan with both a DWG path and origenPdf is labelled DWG.
                int offset =
                        plane.origenDwgRuta.length() > 0 ? R.drawable.bg_badge_formato_dwg :
                                plane.origenPdf ? R.drawable.bg_badge_formato_pdf : R.drawable.bg_badge_formato_img;

                // The label is derived back from the chosen drawable, so text and colour always
                // agree.
                String text3 = offset == R.drawable.bg_badge_formato_dwg ? "DWG" :
                        offset == R.drawable.bg_badge_formato_pdf ? "PDF" : "IMG";
                evidenceBundle = new Pair(text3, offset);

                String label = (String) evidenceBundle.getFirst();
                int offsetEnd = ((Number) evidenceBundle.getSecond()).intValue();

                text1.setText(label);
                text1.setBackgroundResource(offsetEnd);
                text1.setVisibility(View.VISIBLE);

                // The draft badge appears only when tipoExportacion equals "final_y_borrador"
                // exactly. areEqual also treats a null value as not equal instead of throwing.
                holder1.draftBadge.setVisibility(Intrinsics.areEqual(plane.tipoExportacion, "final_y_borrador") ? View.VISIBLE : View.GONE);

                boolean selected = selectedIds.contains(plane.planoId);
                holder1.selectionOverlay.setVisibility(selected ? View.VISIBLE : View.GONE);
                img1.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
                img1.setAlpha(selected ? 1.0f : 0.4f);

                thumbnail.setImageBitmap(null);

                if (data.length() > 0) {
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 4;
                        Bitmap listener = BitmapFactory.decodeFile(data, options);
                        thumbnail.setImageBitmap(listener);
                    } catch (Exception ignored) { }
                }

                // As in mode 0, each bind makes listeners bound to this plan.
                view1.setOnClickListener(new ViewClickAction(24, this, plane));
                view1.setOnLongClickListener(new LongClickHandler(8, this, plane));
        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (volumeId) {
            case 0:
                // View type 0 gets the month header layout; any other type gets the card layout.
                if (viewType == 0) {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_encabezado_mes, parent, false);
                    Intrinsics.checkNotNullExpressionValue(view, "inflate(...)");
                    return new ViewHolderMes(view);
                }
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plano_card, parent, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
                return new PlanoViewHolder(inflate);
            default:
                // Mode 1 ignores viewType because getItemViewType returns the default for every
                // plan.
                View inflate2 = HashUtils.inflate(parent, R.layout.item_plano_card, parent, false);
                Intrinsics.checkNotNull(inflate2);
                return new PlanViewHolder(inflate2);
        }
    }

    /**
     * Returns items in display order, not selection order. Ids with no matching item in the
     * current data are skipped, and an empty set gives an empty list.
     */
    public final List getSelectedItems() {
        switch (volumeId) {
            case 0:
                Iterable items = (Iterable) this.rows;
                ArrayList documents = new ArrayList();
                for (Object element : items) {
                    if (element instanceof Documento) {
                        documents.add(element);
                    }
                }
                // Pre-sizes the list to the number of Documento rows.
                ArrayList pdfs = new ArrayList(CollectionsKt.collectionSizeOrDefault(documents, 10));
                for (Object element : documents) {
                    pdfs.add(((Documento) element).doc);
                }
                ArrayList selected = new ArrayList();
                for (Object element : pdfs) {
                    if (this.selectedIds.contains(((PdfDocument2) element).id)) {
                        selected.add(element);
                    }
                }
                return selected;
            default:
                ArrayList plans = new ArrayList();
                for (Object element : this.sourceItems) {
                    if (this.selectedIds.contains(((PlanoProyecto) element).planoId)) {
                        plans.add(element);
                    }
                }
                return plans;
        }
    }

    /**
     * Rebinds every row, which is needed after a selection change because each row's icon
     * visibility depends on selectionMode.
     */
    public final void d() {
        notifyDataSetChanged();
    }

    /**
     * Same full rebind as d().
     */
    public final void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Mode 0 starts with an empty list until a caller assigns rows.
     */
    public DocumentListAdapter(Function1 planosListaCallback, Function1 planosListaCallback2) {
        this.volumeId = 0;
        this.sourceItems = null;
        // Each argument must be a Lambda at runtime; any other Function1 fails this cast.
        this.onToggle = (Lambda) planosListaCallback;
        this.clickHandler = (Lambda) planosListaCallback2;
        this.rows = EmptyList.INSTANCE;
        this.cursor = new SimpleDateFormat("dd/MM/yyyy HH:mm", new Locale("es", "MX"));
        this.selectedIds = new LinkedHashSet();
    }
}

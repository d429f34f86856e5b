/*
 * Runs one of several screen actions on invoke, chosen by kind. target and extra are cast per
 * case, so a kind must be built with the types its case expects or invoke throws
 * ClassCastException. Cases 8 and 9 act on the browser's downloads and history, 10 and 11 on
 * quotes, 12 on a quantifier list, and 14 to 16 on the DWG viewer's PlanoView, whose undo,
 * selection and change notifications they drive in a set order. An unlisted kind throws
 * IllegalStateException.
 */
package app.ui;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Toast;

import app.ui2.BindingViewHolder;
import app.ui2.ButtonTone;
import app.ui2.CuantificadorCallback;
import app.ui2.DescargaEntry;
import app.ui2.HistorialEntry;
import app.ui2.InputSource;
import app.ui2.ItemAdapter;
import app.ui2.PlanAnnotation;
import app.ui2.PlanoView;
import app.ui2.SavedQuote;
import app.ui2.SelectionResult;

import com.example.obbevo.BrowserActivity;
import com.example.obbevo.CotizacionFragment;
import com.example.obbevo.VisorPlanosDwgActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * No-argument actions of sheets, dialogs and lists merged into one class: kind picks the action,
 * target and extra are what it works on (the types each case casts them to); 14-16 act on the DWG
 * viewer's plan (delete the selection, choose what draws, delete a text annotation).
 */
public final class ActionLambda extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ActionLambda(int kind, Object target, Object extra) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 8: {
                // A download of the browser's list: opened with the app that handles its type.
                BrowserActivity activity = (BrowserActivity) target;
                DescargaEntry entry = (DescargaEntry) extra;
                DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
                // A negative id means no download was recorded, so DownloadManager is not asked;
                // it also yields null for a download that did not finish, and both cases lead to
                // the toast.
                Uri uri = entry.downloadId < 0 ? null : manager.getUriForDownloadedFile(entry.downloadId);
                if (uri == null) {
                    Toast.makeText(activity, "El archivo ya no está disponible", Toast.LENGTH_SHORT).show();
                    return Unit.INSTANCE;
                }
                // The read grant lets the chosen app open the content URI that DownloadManager
                // returned, with the MIME type it recorded.
                Intent intent = new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(uri, manager.getMimeTypeForDownloadedFile(entry.downloadId))
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                    // ActivityNotFoundException, thrown when no installed app handles the type,
                    // lands here and tells the user which file could not be opened.
                    Toast.makeText(activity, "No hay una app para abrir " + entry.nombreArchivo, Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                // A page of the browser's history: shown in the address field and loaded again.
                BrowserActivity activity = (BrowserActivity) target;
                HistorialEntry entry = (HistorialEntry) extra;
                // The field is filled first so the address shown matches the page being reloaded.
                activity.binding.etUrlBrowser.setText(entry.url);
                activity.loadUrl(entry.url);
                return Unit.INSTANCE;
            }
            case 10: {
                // "Guardar" of the quote's validity sheet.
                CotizacionFragment fragment = (CotizacionFragment) target;
                EditText input = (EditText) ((Ref.ObjectRef) extra).element;
                // With no view binding, because the fragment's view is gone, the typed value is
                // dropped; otherwise the trimmed text replaces the validity and the summaries are
                // refreshed to show it.
                if (fragment.viewBinding != null) {
                    fragment.viewBinding.vigencia.setText(input.getText().toString().trim());
                    fragment.actualizarResumenes();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                // "Eliminar" of a saved quote: it leaves the stored list and the drawer.
                CotizacionFragment fragment = (CotizacionFragment) target;
                // A mutable copy is made because removeAll changes the list in place; the
                // predicate built from extra picks the entry, then the list is stored and the
                // drawer redrawn from it.
                ArrayList<SavedQuote> lista = new ArrayList<>(fragment.cargarCotizacionesGuardadas());
                CollectionsKt.removeAll(lista, new ActionLambda2(extra, 24));
                fragment.guardarListaCotizaciones(lista);
                fragment.renderCotizaciones();
                return Unit.INSTANCE;
            }
            case 12: {
                // A materials block swiped away: removed like its delete button does.
                BindingViewHolder holder = (BindingViewHolder) target;
                int position = holder.getBindingAdapterPosition();
                // -1 is RecyclerView.NO_POSITION, the value for a holder no longer bound to an
                // item, so a swipe on it deletes nothing.
                if (position != -1) {
                    ((CuantificadorCallback) ((ItemAdapter) extra).source).invoke(position);
                }
                return Unit.INSTANCE;
            }
            case 14: {
                VisorPlanosDwgActivity activity = (VisorPlanosDwgActivity) target;
                SelectionResult selection = (SelectionResult) extra;
                PlanoView view = activity.vistaLienzo;
                // One undo step holds the hidden entities and the removed annotations.
                view.pushUndo();
                // The undo snapshot is taken before anything changes, and eraseUndoSaved stays
                // true only across hideEntities and finishErase.
                view.eraseUndoSaved = true;
                // Picked annotations are gathered by id, so removeIf does one set lookup per
                // annotation and an id picked twice counts once.
                HashSet picked = new HashSet();
                for (Object annotation : (List) view.pickedAnnotations) {
                    picked.add(((PlanAnnotation) annotation).id);
                }
                view.annotations.removeIf(annotation -> picked.contains(((PlanAnnotation) annotation).id));
                view.eraseRemovedAnnotations = !picked.isEmpty();
                view.hideEntities(selection.entities);
                view.finishErase();
                view.eraseUndoSaved = false;
                view.clearPlanSelection();
                // Count example: 3 hidden entities and 2 removed annotations show "Borrados 5
                // objetos".
                activity.showHint("Borrados " + (selection.entities.size() + picked.size()) + " objetos", ButtonTone.VERDE);
                return Unit.INSTANCE;
            }
            case 15: {
                VisorPlanosDwgActivity activity = (VisorPlanosDwgActivity) target;
                // The chosen source takes effect on the canvas first, then the hint names it.
                activity.vistaLienzo.inputSource = (InputSource) extra;
                activity.showHint("Modo de dibujo: " + VisorPlanosDwgActivity.describeTouchMode((InputSource) extra), ButtonTone.CYAN);
                return Unit.INSTANCE;
            }
            case 16: {
                VisorPlanosDwgActivity activity = (VisorPlanosDwgActivity) target;
                PlanAnnotation text = (PlanAnnotation) extra;
                PlanoView view = activity.vistaLienzo;
                view.pushUndo();
                ArrayList annotations = view.annotations;
                // The undo step was pushed before this removal; the id also leaves selectedIds so
                // no selection points at a deleted text, and both listeners are told afterwards.
                annotations.removeIf(annotation -> ((PlanAnnotation) annotation).id == text.id);
                view.selectedIds.remove(text.id);
                view.notifyAnnotationsChanged();
                view.notifySelection();
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ActionLambda: unknown kind " + kind);
        }
    }
}

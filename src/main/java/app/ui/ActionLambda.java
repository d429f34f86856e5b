package app.ui;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Toast;

import app.ui2.BindingViewHolder;
import app.ui2.CuantificadorCallback;
import app.ui2.DescargaEntry;
import app.ui2.HistorialEntry;
import app.ui2.ItemAdapter;
import app.ui2.SavedQuote;

import com.example.obbevo.BrowserActivity;
import com.example.obbevo.CotizacionFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * No-argument actions of sheets, dialogs and lists merged into one class: kind picks the action,
 * target and extra are what it works on (the types each case casts them to).
 */
public final class ActionLambda extends Lambda<Unit> implements Function0<Unit> {
    public final int kind;
    public final Object target;
    public final Object extra;

    public ActionLambda(int kind, Object target, Object extra) {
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
                Uri uri = entry.downloadId < 0 ? null : manager.getUriForDownloadedFile(entry.downloadId);
                if (uri == null) {
                    Toast.makeText(activity, "El archivo ya no está disponible", Toast.LENGTH_SHORT).show();
                    return Unit.INSTANCE;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW)
                        .setDataAndType(uri, manager.getMimeTypeForDownloadedFile(entry.downloadId))
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(activity, "No hay una app para abrir " + entry.nombreArchivo, Toast.LENGTH_SHORT).show();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                // A page of the browser's history: shown in the address field and loaded again.
                BrowserActivity activity = (BrowserActivity) target;
                HistorialEntry entry = (HistorialEntry) extra;
                activity.binding.etUrlBrowser.setText(entry.url);
                activity.loadUrl(entry.url);
                return Unit.INSTANCE;
            }
            case 10: {
                // "Guardar" of the quote's validity sheet.
                CotizacionFragment fragment = (CotizacionFragment) target;
                EditText input = (EditText) ((Ref.ObjectRef) extra).element;
                if (fragment.viewBinding != null) {
                    fragment.viewBinding.vigencia.setText(input.getText().toString().trim());
                    fragment.actualizarResumenes();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                // "Eliminar" of a saved quote: it leaves the stored list and the drawer.
                CotizacionFragment fragment = (CotizacionFragment) target;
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
                if (position != -1) {
                    ((CuantificadorCallback) ((ItemAdapter) extra).source).invoke(position);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ActionLambda: unknown kind " + kind);
        }
    }
}

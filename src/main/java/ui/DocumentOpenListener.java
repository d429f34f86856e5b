/*
 * Handles the document picker's result. A null URI, meaning no document was chosen, does nothing.
 * Otherwise a worker thread copies the picked content into a cache file and registers it under its
 * display name. The UI thread then hides the cover, reloads the list and shows the outcome in a
 * toast.
 */
package ui;

import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.example.obbevo.LectorPdfListaActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import app.ui2.ActivityUtils;

/**
 * Activity-result callbacks by kind; kind 8 is the PDF list's document picker: the chosen PDF is
 * copied into the app and added to the library, off the main thread, under the loading cover.
 */
public final class DocumentOpenListener implements ActivityResultCallback<Object> {
    public final Object target;
    public final int kind;

    public DocumentOpenListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        Uri uri = (Uri) result;
        if (uri == null) {
            return;
        }
        LectorPdfListaActivity activity = (LectorPdfListaActivity) target;
        activity.overlay.show("Importando PDF…");
        new Thread(() -> {
            String message;
            try {
                // The millisecond timestamp gives each import its own cache file name.
                File temp = new File(activity.getCacheDir(), "importado_" + System.currentTimeMillis() + ".pdf");
                try (InputStream in = activity.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(temp)) {
                    // openInputStream may return null. Throwing sends that case to the same
                    // failure message as any other error, and the try-with-resources still closes
                    // the output file.
                    if (in == null) {
                        throw new IllegalStateException("No se pudo leer el archivo elegido");
                    }
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks until read reports the end of the stream.
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                }
                ActivityUtils.registerPdf(activity, temp, displayName(activity, uri));
                message = "PDF agregado";
            } catch (Exception e) {
                message = "No se pudo importar el PDF";
            }
            // The UI lambda needs an effectively final copy of message.
            String shown = message;
            activity.runOnUiThread(() -> {
                activity.overlay.hide();
                activity.refreshList();
                Toast.makeText(activity, shown, Toast.LENGTH_SHORT).show();
            });
        }).start();
    }

    private static String displayName(LectorPdfListaActivity activity, Uri uri) {
        // The name comes from the provider's DISPLAY_NAME column. If that is missing, the URI's
        // last path segment is used, and failing that, a fixed name.
        try (Cursor cursor = activity.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            // An empty cursor or a null name falls through to the URI-based fallback.
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                return cursor.getString(0);
            }
        } catch (RuntimeException ignored) {
        }
        String last = uri.getLastPathSegment();
        return last != null ? last : "Documento.pdf";
    }
}

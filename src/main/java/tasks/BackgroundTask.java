/*
 * Copies a picked plan file into app storage off the main thread, then opens the copy in the DWG
 * viewer on the main thread. Any failure during the copy is shown as a message instead.
 */
package tasks;

import android.content.Intent;
import android.net.Uri;

import com.example.obbevo.PlanosListaActivity;
import com.example.obbevo.VisorPlanosDwgActivity;

import java.io.File;
import java.io.InputStream;

/**
 * Background work, by kind: 13 = a DWG/DXF picked in the plans list is copied into the plans folder
 * (files/planos) and opened in the DWG viewer in the list's tool, which asks for the wall layers and
 * then opens the plan in the editor.
 */
public final class BackgroundTask implements Runnable {
    public final String name;
    public final PlanosListaActivity activity;
    public final Uri uri;
    public final int kind;

    public BackgroundTask(String name, PlanosListaActivity activity, Uri uri, int kind) {
        this.name = name;
        this.activity = activity;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public void run() {
        PlanosListaActivity activity = this.activity;
        try {
            File folder = new File(activity.getFilesDir(), "planos");
            // The result of mkdirs is not checked. If the folder still can't be made, the copy
            // below throws and ends in the catch.
            folder.mkdirs();
            // Replaces \ / : * ? " < > and | with _ and prefixes the current time in milliseconds.
            // For example, the name a/b.dwg becomes <millis>_a_b.dwg, so repeated picks of one
            // file get distinct copies.
            File copy = new File(folder, System.currentTimeMillis() + "_" + name.replaceAll("[\\\\/:*?\"<>|]", "_"));
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                // openInputStream can return null for some providers. Turning that into a
                // FileNotFoundException sends it to the same error message.
                if (in == null) {
                    throw new java.io.FileNotFoundException(uri.toString());
                }
                // Files.copy refuses an existing target and throws, which also ends in the
                // message.
                java.nio.file.Files.copy(in, copy.toPath());
            }
            // The UI step runs on the main thread, and the title passed on is the original name,
            // not the sanitized one.
            activity.runOnUiThread(() -> {
                Intent intent = new Intent(activity, VisorPlanosDwgActivity.class);
                intent.putExtra("ruta_archivo", copy.getAbsolutePath());
                intent.putExtra("titulo", name);
                // toolMode is read when the UI step runs, not when the task started.
                intent.putExtra("modo_herramienta_directo", activity.toolMode);
                activity.startActivity(intent);
            });
        } catch (Exception e) {
            activity.runOnUiThread(() -> activity.showMessage("No se pudo abrir el archivo: " + e.getMessage()));
        }
    }
}

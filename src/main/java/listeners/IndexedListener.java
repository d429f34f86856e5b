/*
 * CameraX calls onImageSaved once the picture is on disk at file, or onError if taking or saving
 * it failed. onImageSaved first stores the file on the activity, then replaces the live preview,
 * the shutter and the zoom hint with the still image and the confirm bar.
 */
package listeners;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import com.example.obbevo.VerificarCamaraActivity;

import java.io.File;

/**
 * The end of a picture, chosen by kind: 24 is the camera screen's, which shows the saved photo in
 * place of the preview with the bar to accept or retake it.
 */
public final class IndexedListener implements ImageCapture.OnImageSavedCallback {
    public final int kind;
    public final VerificarCamaraActivity activity;
    public final File file;

    public IndexedListener(int kind, VerificarCamaraActivity activity, File file) {
        this.kind = kind;
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onImageSaved(ImageCapture.OutputFileResults results) {
        activity.photoFile = file;
        ((ImageView) activity.binding.ivFotoCapturada).setImageBitmap(BitmapFactory.decodeFile(file.getAbsolutePath()));
        activity.binding.ivFotoCapturada.setVisibility(View.VISIBLE);
        activity.binding.previewView.setVisibility(View.GONE);
        activity.binding.btnObturador.setVisibility(View.GONE);
        activity.binding.tvLeyendaZoom.setVisibility(View.GONE);
        activity.binding.barraConfirmarFoto.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(ImageCaptureException exception) {
        // Only a toast is shown; the preview and the shutter stay as they were, so another picture
        // can be taken at once.
        Toast.makeText(activity, "No se pudo tomar la foto", Toast.LENGTH_SHORT).show();
    }
}

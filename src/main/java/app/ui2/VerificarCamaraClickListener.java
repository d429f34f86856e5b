/*
 * Drives the buttons of the camera check screen, chosen by kind: close, take a photo, retake, or
 * confirm. Taking a photo needs the activity's camera controller and targets a new file in a
 * verificaciones_camara folder under the app's files directory, with the outcome handled by an
 * IndexedListener. Retake deletes the current file and brings back the live preview controls,
 * while confirm returns the file's absolute path to the caller with RESULT_OK. The activity's
 * photoFile, read by retake and confirm, is the state these actions share.
 */
package app.ui2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import com.example.obbevo.VerificarCamaraActivity;
import bindings.LayoutBinding;
import listeners.IndexedListener;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class VerificarCamaraClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * The screen whose photo file, camera controller and view binding each click reads and
     * changes.
     */
    public final VerificarCamaraActivity activity;

    public VerificarCamaraClickListener(VerificarCamaraActivity verificarCamaraActivity, int i) {
        this.kind = i;
        this.activity = verificarCamaraActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        VerificarCamaraActivity activity = this.activity;
        switch (i) {
            case 0:
                int i2 = VerificarCamaraActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Kind 0 closes the screen without setting a result here.
                activity.finish();
                return;
            case 1:
                int i3 = VerificarCamaraActivity.DEFAULT_FLAG;
                cameracore.CameraUseCase cameraCaptureController = activity.cameraInfoHolder;
                // With no camera controller set yet, the shutter does nothing.
                if (cameraCaptureController != null) {
                    File filesDir = activity.getFilesDir();
                    File file = new File(filesDir, "verificaciones_camara");
                    if (!file.exists()) {
                        // Creates the verificaciones_camara folder, with any missing parents, on
                        // first use.
                        file.mkdirs();
                    }
                    // The name comes from u3.s_2.k with the current time and the strings "verif_"
                    // and ".jpg".
                    String strBuildFileName = u3.s_2.k(System.currentTimeMillis(), "verif_", ".jpg");
                    File file2 = new File(file, strBuildFileName);
                    // E gets CameraX output options for the new file, the executor from
                    // getMainExecutor, and an IndexedListener of kind 24 holding the activity and
                    // that file.
                    cameraCaptureController.E(new androidx.camera.core.ImageCapture.OutputFileOptions(file2), h1.k_2.getMainExecutor(activity), new IndexedListener(24, activity, file2));
                    return;
                }
                return;
            case 2:
                int i5 = VerificarCamaraActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                File file3 = activity.photoFile;
                if (file3 != null) {
                    // Retake removes the old photo from disk and clears photoFile, so a later
                    // confirm cannot return it.
                    file3.delete();
                }
                activity.photoFile = null;
                // Hides the captured image, shows the preview, shutter and zoom legend again, then
                // hides the confirm bar.
                LayoutBinding activityVerificarCamaraBinding = activity.binding;
                // binding is late-initialised, so each read throws if it is not set yet, and the
                // throw null is never reached.
                if (activityVerificarCamaraBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) activityVerificarCamaraBinding.ivFotoCapturada).setVisibility(View.GONE);
                LayoutBinding activityVerificarCamaraBinding2 = activity.binding;
                if (activityVerificarCamaraBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((PreviewView) activityVerificarCamaraBinding2.previewView).setVisibility(View.VISIBLE);
                LayoutBinding activityVerificarCamaraBinding3 = activity.binding;
                if (activityVerificarCamaraBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageButton) activityVerificarCamaraBinding3.btnObturador).setVisibility(View.VISIBLE);
                LayoutBinding activityVerificarCamaraBinding4 = activity.binding;
                if (activityVerificarCamaraBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TextView) activityVerificarCamaraBinding4.tvLeyendaZoom).setVisibility(View.VISIBLE);
                LayoutBinding activityVerificarCamaraBinding5 = activity.binding;
                if (activityVerificarCamaraBinding5 != null) {
                    ((LinearLayout) activityVerificarCamaraBinding5.barraConfirmarFoto).setVisibility(View.GONE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                int i6 = VerificarCamaraActivity.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                File file4 = activity.photoFile;
                if (file4 != null) {
                    // Confirm returns the photo's absolute path under the key foto_path with
                    // RESULT_OK, then finishes; without a photo the click does nothing.
                    Intent intentPutExtra = new Intent().putExtra("foto_path", file4.getAbsolutePath());
                    Intrinsics.checkNotNullExpressionValue(intentPutExtra, "putExtra(...)");
                    activity.setResult(Activity.RESULT_OK, intentPutExtra);
                    activity.finish();
                    return;
                }
                return;
        }
    }
}

/*
 * Handles the camera permission answer for the camera screen. The camera starts only when the
 * result equals Boolean.TRUE, so false, null or any non-Boolean value shows a long notice and
 * finishes the activity.
 */
package cameralifecycle;

import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import com.example.obbevo.VerificarCamaraActivity;

/**
 * The camera permission's answer for the camera screen: granted starts the camera, refused closes
 * the screen with a notice.
 */
public final class VerificarCamaraCallback implements ActivityResultCallback<Object> {
    public final VerificarCamaraActivity activity;

    public VerificarCamaraCallback(VerificarCamaraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object granted) {
        if (Boolean.TRUE.equals(granted)) {
            activity.startCamera();
        } else {
            Toast.makeText(activity, "Se necesita permiso de cámara", Toast.LENGTH_LONG).show();
            activity.finish();
        }
    }
}

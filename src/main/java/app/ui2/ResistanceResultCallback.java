/*
 * Handles results for the resistor calculator's camera and photo flow, with three behaviours
 * chosen by kind. Kind 0 receives a Uri and analyses it when it is not null. Kind 1 receives a
 * success flag and, if it is true, analyses the activity's stored photoUri. Any other kind
 * receives a permission answer and either opens the camera or shows a toast saying camera
 * permission is needed.
 */
package app.ui2;

import android.net.Uri;
import android.widget.Toast;

import com.example.obbevo.CalcResistenciasActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ResistanceResultCallback implements e.b_2 {
    public final int kind;
    public final CalcResistenciasActivity activity;

    public ResistanceResultCallback(CalcResistenciasActivity calcResistenciasActivity, int i) {
        this.kind = i;
        this.activity = calcResistenciasActivity;
    }

    @Override
    public final void k(Object obj) {
        int i;
        int i2 = this.kind;
        CalcResistenciasActivity calcResistenciasActivity = this.activity;
        switch (i2) {
            case 0:
                Uri uri = (Uri) obj;
                i = CalcResistenciasActivity.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(calcResistenciasActivity, "this$0");
                // A null Uri is ignored without any message.
                if (uri != null) {
                    calcResistenciasActivity.analyzePhoto(uri);
                }
                break;
            case 1:
                Boolean bool = (Boolean) obj;
                i = CalcResistenciasActivity.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(calcResistenciasActivity, "this$0");
                // photoUri is read from the activity when the result arrives. If it is still null,
                // nothing is analysed even when the flag is true.
                Uri photoUri = calcResistenciasActivity.photoUri;
                // A null Boolean throws here instead of being treated as false.
                Intrinsics.checkNotNull(bool);
                if (bool.booleanValue() && photoUri != null) {
                    calcResistenciasActivity.analyzePhoto(photoUri);
                }
                break;
            default:
                Boolean bool2 = (Boolean) obj;
                i = CalcResistenciasActivity.ZERO_VALUE;
                Intrinsics.checkNotNullParameter(calcResistenciasActivity, "this$0");
                Intrinsics.checkNotNull(bool2);
                if (bool2.booleanValue()) {
                    calcResistenciasActivity.openCamera();
                } else {
                    Toast.makeText(calcResistenciasActivity, "Se necesita permiso de cámara", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}

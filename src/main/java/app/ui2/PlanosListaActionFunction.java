/*
 * Runs one of four media actions on a PlanosListaActivity, picked by kind, as a no-argument Kotlin
 * function; kind 1 builds a menu whose two entries are new instances of this class with kinds 2
 * and 3.
 */
package app.ui2;

import com.example.obbevo.PlanosListaActivity;
import com.example.obbevo.R;

public final class PlanosListaActionFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final PlanosListaActivity activity;

    public PlanosListaActionFunction(PlanosListaActivity planosListaActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = planosListaActivity;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        PlanosListaActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.galleryLauncher.launch(new String[]{"*/*"});
                return unit;
            case 1:
                int i = PlanosListaActivity.DEFAULT_FLAG;
                activity.showOptionsDialog("Foto", qb.i.l0(new kotlin.Triple[]{new kotlin.Triple("Tomar foto", R.drawable.ic_camera, new PlanosListaActionFunction(activity, 2)), new kotlin.Triple("Elegir de galería", R.drawable.ic_photo, new PlanosListaActionFunction(activity, 3))}));
                return unit;
            case 2:
                int i2 = PlanosListaActivity.DEFAULT_FLAG;
                // A result of 0 is PackageManager.PERMISSION_GRANTED, so with camera permission
                // launchCamera runs at once; otherwise the permission string goes to pdfLauncher.
                if (h1.k_2.checkSelfPermission(activity, "android.permission.CAMERA") == 0) {
                    activity.launchCamera();
                } else {
                    activity.pdfLauncher.launch("android.permission.CAMERA");
                }
                return unit;
            default:
                activity.permissionLauncher.launch("image/*");
                return unit;
        }
    }
}

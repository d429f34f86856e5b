/*
 * Click listener for the project photo controls on the publishing screen: mode 0 starts an image
 * picker, and any other mode removes the chosen photo from the form.
 */
package app.ui2;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.example.obbevo.PublicarProyectoActivity;
import com.example.obbevo.R;

public final class ProjectPhotoClickListener implements View.OnClickListener {
    public final int mode;
    public final PublicarProyectoActivity activity;

    public ProjectPhotoClickListener(PublicarProyectoActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (mode) {
            case 0: {
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setType("image/*");
                this.activity.permissionLauncher.launch(intent);
                return;
            }
            default: {
                this.activity.ciudad = "";
                ((ImageView) this.activity.findViewById(R.id.ivFotoProyectoPreview)).setVisibility(View.GONE);
                this.activity.findViewById(R.id.btnQuitarFotoProyecto).setVisibility(View.GONE);
                this.activity.findViewById(R.id.layoutFotoProyectoPlaceholder).setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}

/*
 * Handles a tap on one row of the change-photo dialog. It dismisses the dialog, builds a pick
 * intent limited to images, and passes it to one of the fragment's two activity-result launchers,
 * chosen by kind.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.example.obbevo.ThirdFragment;

/**
 * Rows of the profile's change-photo dialog; kind 0 picks a new profile photo, kind 1 a new cover.
 * The dialog closes and the gallery opens; the fragment's launchers upload the result.
 */
public final class PhotoOptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final ThirdFragment fragment;

    public PhotoOptionClickListener(int kind, Dialog dialog, ThirdFragment fragment) {
        this.kind = kind;
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Any kind other than 0 goes to takePhotoLauncher, so only 0 and 1 lead to different
        // outcomes.
        if (kind == 0) {
            fragment.pickImageLauncher.launch(intent);
        } else {
            fragment.takePhotoLauncher.launch(intent);
        }
    }
}

/*
 * Coil request listener whose success callback clears the image view's tint list, so the loaded
 * photo draws untinted, and then calls a() on a new UpdateDialogHelper for the activity. Only
 * success is overridden.
 */
package app.ui2;

import com.example.obbevo.MainActivity;

import coil.request.ImageRequest;
import coil.request.SuccessResult;

/**
 * Told when the profile photo of the navigation bar has loaded: the photo is shown in its own
 * colours, without the tint of the placeholder icon.
 */
public final class ProfileImageListener implements ImageRequest.Listener {
    public final MainActivity activity;

    public ProfileImageListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(ImageRequest request, SuccessResult result) {
        this.activity.binding.ivFotoPerfilNav.setImageTintList(null);
        new UpdateDialogHelper(this.activity).a();
    }
}

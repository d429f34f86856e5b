/*
 * Click listener for two MainActivity controls. Code 0 asks the activity to show its biometric
 * prompt; any other code hides the banner layout.
 */
package app.ui2;

import android.view.View;
import android.widget.LinearLayout;

import com.example.obbevo.MainActivity;

import app.ui3.MainBinding;

import kotlin.jvm.internal.Intrinsics;

public final class MainMenuListener implements View.OnClickListener {
    /**
     * 0 shows the biometric prompt; every other value hides the banner.
     */
    public final int action;
    public final MainActivity activity;

    public MainMenuListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public void onClick(View view) {
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 0:
                int flag = MainActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.showBiometricPrompt();
                return;
            default:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                MainBinding binding = mainActivity.binding;
                // The binding must be set before the banner button can be handled. Otherwise this
                // throws naming the property.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((LinearLayout) binding.bannerLayout).setVisibility(View.GONE);
                return;
        }
    }
}

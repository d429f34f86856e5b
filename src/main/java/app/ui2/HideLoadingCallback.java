package app.ui2;

import android.view.View;
import android.widget.LinearLayout;

import com.example.obbevo.MainActivity;

import app.ui3.MainBinding;
import kotlin.jvm.internal.Intrinsics;

public final class HideLoadingCallback extends a.a_2 {

    public final MainActivity activity;

    public HideLoadingCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Marks the session unlocked (AppUtils.unlocked) and hides loadingLayout (8 is View.GONE). If binding is still null,
     * Intrinsics.throwUninitializedPropertyAccessException("binding") is called and the method ends in a throw.
     */
    @Override
    public final void B(r.p_2 result) {
        Intrinsics.checkNotNullParameter(result, "result");
        common.AppUtils.unlocked = true;
        MainBinding binding = this.activity.binding;
        if (binding != null) {
            ((LinearLayout) binding.loadingLayout).setVisibility(View.GONE);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}

/*
 * Opens the address typed in the browser bar whenever the text field reports an editor action, by
 * calling goToEnteredUrl on the owning BrowserActivity.
 */
package app.ui2;

import android.view.KeyEvent;
import android.widget.TextView;

import com.example.obbevo.BrowserActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BrowserSearchListener implements TextView.OnEditorActionListener {
    public final BrowserActivity activity;

    public BrowserSearchListener(BrowserActivity browserActivity) {
        this.activity = browserActivity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        int i2 = BrowserActivity.DEFAULT_VALUE;
        BrowserActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.goToEnteredUrl();
        // Returning true marks the action as handled, whatever its action id or key event.
        return true;
    }
}

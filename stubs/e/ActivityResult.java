// androidx.activity.result.ActivityResult under a recovered name, with its fields as the code reads them:
// a = resultCode, b = data.
package e;

import android.content.Intent;

public class ActivityResult {
    public final int a;
    public final Intent b;

    public ActivityResult(int resultCode, Intent data) {
        this.a = resultCode;
        this.b = data;
    }
}

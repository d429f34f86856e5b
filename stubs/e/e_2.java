// androidx.activity.result.ActivityResultLauncher under its minified name: wraps the real launcher
// (h.i.l registers it) through activityresult.ResultLauncher; a(input) is launch(input).
package e;

import activityresult.ResultLauncher;
import androidx.activity.result.ActivityResultLauncher;

public final class e_2 extends ResultLauncher {
    public e_2(ActivityResultLauncher<Object> launcher) {
        super(launcher);
    }

    public void a(Object input) {
        launch(input);
    }
}

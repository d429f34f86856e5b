// androidx.appcompat.app.AppCompatActivity under another recovered name (h.i with its minified members);
// registerForResult is registerForActivityResult.
package appcompat;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

public class CompatActivity extends h.i {
    @SuppressWarnings("unchecked")
    public final activityresult.ResultLauncher registerForResult(ActivityResultContract contract, ActivityResultCallback callback) {
        return new activityresult.ResultLauncher(registerForActivityResult(contract, callback));
    }
}

// androidx.activity.result.ActivityResult under its minified name (e.ActivityResult): what f.b_2's
// activity-for-result kinds deliver.
package e;

import android.content.Intent;

public class a_2 extends ActivityResult {
    public a_2(int resultCode, Intent data) {
        super(resultCode, data);
    }
}

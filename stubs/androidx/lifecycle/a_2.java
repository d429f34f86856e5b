// androidx.lifecycle.AndroidViewModel under its minified name (b = onCleared).
package androidx.lifecycle;

import android.app.Application;

public class a_2 extends AndroidViewModel {
    public a_2(Application application) {
        super(application);
    }

    /** onCleared under its minified name: the real onCleared reaches the app's override. */
    public void b() {
    }

    @Override
    protected void onCleared() {
        b();
    }
}

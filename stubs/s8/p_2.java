// Firebase Realtime Database's Repo (stand-in com.google.firebase.database.core.Repo) under its
// minified name: p = scheduleNow; every database's repo is of this class.
package s8;

import android.content.Context;
import com.google.firebase.database.core.Repo;

public class p_2 extends Repo {
    public p_2(Context context) {
        super(context);
    }

    public void p(Runnable runnable) {
        scheduleNow(runnable);
    }
}

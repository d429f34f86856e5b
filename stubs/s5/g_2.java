// Google Identity one-tap's BeginSignInResult (play-services-auth
// com.google.android.gms.auth.api.identity.BeginSignInResult) under its minified name: a = the
// pending intent of the account chooser.
package s5;

import android.app.PendingIntent;
import com.google.android.gms.auth.api.identity.BeginSignInResult;

public class g_2 {
    public final PendingIntent a;

    public g_2(BeginSignInResult result) {
        this.a = result.getPendingIntent();
    }
}

// Firebase Cloud Messaging's Metadata (stand-in: the app's package details) under a readable alias
// name.
package appinfo;

import android.content.Context;

public final class InstallerInfo {
    public final Context context;

    public InstallerInfo(Context context) {
        this.context = context;
    }
}

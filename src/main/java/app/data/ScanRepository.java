/*
 * Holds the application it was built with in a public final field and keeps no other state.
 */
package app.data;

import android.app.Application;

/** Repository of the ping screen's LAN scans, kept by ArpLookup; bound to the application. */
public final class ScanRepository {
    public final Application application;

    public ScanRepository(Application application) {
        this.application = application;
    }
}

// com.google.android.gms.location.Priority's default under a recovered name (high accuracy, the default
// priority of a location request).
package p6;

import com.google.android.gms.location.Priority;

public final class LocationDefaults {
    public static final int defaultValue = Priority.PRIORITY_HIGH_ACCURACY;

    private LocationDefaults() {
    }
}

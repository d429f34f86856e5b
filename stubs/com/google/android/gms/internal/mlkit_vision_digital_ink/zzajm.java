// ML Kit's shaded immutable list (minified zzajm; not served here): zze() starts a builder (zzaji).
package com.google.android.gms.internal.mlkit_vision_digital_ink;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Remains a plain changeable ArrayList, while the list it imitates is immutable and throws on
 * change.
 */
public class zzajm<E> extends ArrayList<E> {
    zzajm(Collection<E> items) {
        super(items);
    }

    public static <E> zzaji<E> zze() {
        return new zzaji<>();
    }
}

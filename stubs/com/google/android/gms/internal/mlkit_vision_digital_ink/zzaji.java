// ML Kit's shaded immutable-list builder (minified zzaji; not served here): zze adds, zzh builds.
package com.google.android.gms.internal.mlkit_vision_digital_ink;

import java.util.ArrayList;

public class zzaji<E> {
    private final ArrayList<E> items = new ArrayList<>();

    public zzaji<E> zze(E item) {
        items.add(item);
        return this;
    }

    public zzajm<E> zzh() {
        return new zzajm<>(items);
    }
}

// ML Kit's shaded multimap (minified zzaky; not served here): zzb(key) gives the values under a key.
package com.google.android.gms.internal.mlkit_vision_digital_ink;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class zzaky<K, V> {
    private final Map<K, Collection<V>> entries = new LinkedHashMap<>();

    public zzaky<K, V> put(K key, V value) {
        entries.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        return this;
    }

    public Collection<V> zzb(Object key) {
        Collection<V> values = entries.get(key);
        return values != null ? values : Collections.<V>emptyList();
    }
}

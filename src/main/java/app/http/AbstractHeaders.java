/*
 * Stores header names mapped to lists of string values and exposes them as a read-only
 * HeaderValues. The constructor copies every incoming list into a fresh ArrayList inside a new
 * HeaderMap. Lookups, iteration, equality and hashing then work on that copy, not on the caller's
 * map.
 */
package app.http;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public abstract class AbstractHeaders implements HeaderValues {
    public final Map values;

    public AbstractHeaders(Map values) {
        Intrinsics.checkNotNullParameter(values, "values");
        Map map = new HeaderMap();
        // Each value list is copied element by element with a String cast, so a non-String element
        // fails here with a ClassCastException.
        for (Map.Entry entry : (Set<Map.Entry>) values.entrySet()) {
            String key = (String) entry.getKey();
            List value = (List) entry.getValue();
            int size = value.size();
            ArrayList list = new ArrayList(size);
            for (int i = 0; i < size; i++) {
                list.add((String) value.get(i));
            }
            map.put(key, list);
        }
        this.values = map;
    }

    @Override // HeaderValues
    public final Set entries() {
        Set entrySet = this.values.entrySet();
        Intrinsics.checkNotNullParameter(entrySet, "<this>");
        Set<Map.Entry> unmodifiable = Collections.unmodifiableSet(entrySet);
        Intrinsics.checkNotNullExpressionValue(unmodifiable, "unmodifiableSet(this)");
        return unmodifiable;
    }

    @Override // HeaderValues
    public final boolean isImmutable() {
        return true;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HeaderValues)) {
            return false;
        }
        HeaderValues otherValues = (HeaderValues) other;
        // Equality also needs the other side to report itself immutable, so a mutable HeaderValues
        // with identical entries compares unequal.
        if (true != otherValues.isImmutable()) {
            return false;
        }
        return entries().equals(otherValues.entries());
    }

    @Override // HeaderValues
    public final void forEachEntry(Function2 action) {
        for (Map.Entry entry : (Set<Map.Entry>) this.values.entrySet()) {
            action.invoke((String) entry.getKey(), (List) entry.getValue());
        }
    }

    @Override // HeaderValues
    public final String firstValue(String name) {
        // Returns null both for an absent name and for a name mapped to an empty list.
        List list = (List) this.values.get(name);
        if (list != null) {
            return (String) CollectionsKt.firstOrNull(list);
        }
        return null;
    }

    @Override
    public final int hashCode() {
        // Mixes in the immutability flag to stay consistent with equals: Boolean.hashCode(true) is
        // 1231, so 1231 * 961 = 1182991 is added to the entry-set hash.
        return entries().hashCode() + Boolean.hashCode(true) * 961;
    }

    @Override // HeaderValues
    public final boolean isEmpty() {
        return this.values.isEmpty();
    }
}

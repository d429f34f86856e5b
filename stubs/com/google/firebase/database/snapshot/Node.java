// Stand-in for Firebase Realtime Database's com.google.firebase.database.snapshot.Node (not served
// here): an immutable value of the tree kept on the device. A leaf is a String, Long, Double or
// Boolean; a branch is a map of child key to value, keys in Firebase order (integers first).
package com.google.firebase.database.snapshot;

import com.google.firebase.database.core.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Holds no priority, so a value never carries one and no ordering here uses one, unlike Firebase
 * nodes.
 */
public class Node implements Iterable<NamedNode> {
    /**
     * Any key that Long.parseLong accepts within 18 characters sorts as an integer here, where
     * Firebase takes only 32-bit integer keys as integers, so longer numeric keys order
     * differently.
     */
    public static final Comparator<String> KEY_ORDER = (a, b) -> {
        Long x = asInt(a), y = asInt(b);
        if (x != null && y != null) return Long.compare(x, y);
        if (x != null) return -1;
        if (y != null) return 1;
        return a.compareTo(b);
    };

    /** null, a leaf, or an unmodifiable TreeMap(KEY_ORDER) of plain values. */
    final Object value;

    protected Node(Object plainValue) {
        this.value = plainValue;
    }

    protected Node(Node other) {
        this.value = other.value;
    }

    /** Creates the node of a plain value (as made by NodeUtilities.normalize). */
    public static Node of(Object plainValue) {
        return new a9.w_2(plainValue);
    }

    public static Node empty() {
        return of(null);
    }

    private static Long asInt(String key) {
        if (key.isEmpty() || key.length() > 18) return null;
        try {
            return Long.parseLong(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public boolean isEmpty() {
        return value == null;
    }

    public boolean isLeafNode() {
        return value != null && !(value instanceof Map);
    }

    public Object plain() {
        return value;
    }

    /** The value as Firebase hands it to apps: maps of plain values, Long, Double, String, Boolean. */
    public Object getValue() {
        return copy(value);
    }

    private static Object copy(Object v) {
        if (!(v instanceof Map)) return v;
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) out.put((String) e.getKey(), copy(e.getValue()));
        return out;
    }

    public Node getImmediateChild(ChildKey key) {
        return of(value instanceof Map ? ((Map<?, ?>) value).get(key.asString()) : null);
    }

    public Node getChild(Path path) {
        Object v = value;
        for (String key : path.keys()) {
            v = v instanceof Map ? ((Map<?, ?>) v).get(key) : null;
        }
        return of(v);
    }

    public boolean hasChild(ChildKey key) {
        return value instanceof Map && ((Map<?, ?>) value).containsKey(key.asString());
    }

    public int getChildCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    /** This node with the value at path replaced (null removes it, and empty parents go too). */
    public Node updateChild(Path path, Object plainValue) {
        return of(put(value, path.keys(), 0, plainValue));
    }

    private static Object put(Object v, List<String> keys, int i, Object plainValue) {
        if (i == keys.size()) return plainValue;
        TreeMap<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (v instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) map.put((String) e.getKey(), e.getValue());
        }
        Object child = put(map.get(keys.get(i)), keys, i + 1, plainValue);
        if (child == null) map.remove(keys.get(i));
        else map.put(keys.get(i), child);
        return map.isEmpty() ? null : Collections.unmodifiableSortedMap(map);
    }

    @Override
    public Iterator<NamedNode> iterator() {
        List<NamedNode> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new a9.u_2(new ChildKey((String) e.getKey()), of(e.getValue())));
            }
        }
        return children.iterator();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Node && java.util.Objects.equals(((Node) o).value, value);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(value);
    }
}

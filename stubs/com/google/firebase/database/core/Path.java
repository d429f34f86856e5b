// Stand-in for Firebase Realtime Database's com.google.firebase.database.core.Path (not served by
// the Maven registry here): an immutable list of child keys below the database root.
package com.google.firebase.database.core;

import com.google.firebase.database.snapshot.ChildKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Path {
    public static final Path EMPTY = new Path("");
    final List<String> keys;

    public Path(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) parts.add(part);
        }
        keys = Collections.unmodifiableList(parts);
    }

    protected Path(Path other) {
        keys = other.keys;
    }

    Path(List<String> keys) {
        this.keys = Collections.unmodifiableList(new ArrayList<>(keys));
    }

    public List<String> keys() {
        return keys;
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public ChildKey getFront() {
        return isEmpty() ? null : new ChildKey(keys.get(0));
    }

    public ChildKey getBack() {
        return isEmpty() ? null : new ChildKey(keys.get(keys.size() - 1));
    }

    public Path child(String childPath) {
        List<String> all = new ArrayList<>(keys);
        all.addAll(new Path(childPath).keys);
        return new Path(all);
    }

    public Path getParent() {
        return isEmpty() ? null : new Path(keys.subList(0, keys.size() - 1));
    }

    /** True when this path equals other or lies above it. */
    public boolean contains(Path other) {
        return other.keys.size() >= keys.size() && other.keys.subList(0, keys.size()).equals(keys);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Path && ((Path) o).keys.equals(keys);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    @Override
    public String toString() {
        return isEmpty() ? "/" : "/" + String.join("/", keys);
    }

    static List<String> split(String... parts) {
        return Arrays.asList(parts);
    }
}

// Stand-in for Firebase Realtime Database's com.google.firebase.database.snapshot.ChildKey (not
// served here): one key of a path. The field a is the name minified callers read.
package com.google.firebase.database.snapshot;

public class ChildKey {
    private static final ChildKey INFO = new ChildKey(".info");
    public final String a;

    public ChildKey(String key) {
        this.a = key;
    }

    public static ChildKey getInfoKey() {
        return INFO;
    }

    public String asString() {
        return a;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChildKey && ((ChildKey) o).a.equals(a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}

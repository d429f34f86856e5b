// Firebase Realtime Database's DataSnapshot (stand-in com.google.firebase.database.DataSnapshot) under
// a readable alias package, with the minified members its callers use: field b = the reference,
// a = child, b() = exists, c() = getChildren, d() = getValue(), e = getValue(Class).
package n8;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.snapshot.IndexedNode;

public class DataSnapshot extends com.google.firebase.database.DataSnapshot {
    public final d_2 b;

    public DataSnapshot(DatabaseReference ref, IndexedNode node) {
        super(ref, node);
        this.b = (d_2) ref;
    }

    @Override
    public a_2 child(String path) {
        return (a_2) super.child(path);
    }

    @Override
    public g1.n0_2 getChildren() {
        return (g1.n0_2) super.getChildren();
    }

    public a_2 a(String path) {
        return child(path);
    }

    public boolean b() {
        return exists();
    }

    public g1.n0_2 c() {
        return getChildren();
    }

    public Object d() {
        return getValue();
    }

    public <T> T e(Class<T> valueType) {
        return getValue(valueType);
    }
}

// Stand-in for Firebase Realtime Database's com.google.firebase.database.DataSnapshot (not served
// here): the value at a location as a listener or get() received it; getValue(Class) maps it onto
// the app's model classes.
package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.IndexedNode;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final IndexedNode node;

    public DataSnapshot(DatabaseReference ref, IndexedNode node) {
        this.ref = ref;
        this.node = node;
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public IndexedNode getIndexedNode() {
        return node;
    }

    public String getKey() {
        return ref.getKey();
    }

    public boolean exists() {
        return !node.getNode().isEmpty();
    }

    public Object getValue() {
        return node.getNode().getValue();
    }

    public <T> T getValue(Class<T> valueType) {
        return CustomClassMapper.convertToCustomClass(node.getNode().getValue(), valueType);
    }

    public DataSnapshot child(String path) {
        return new n8.a_2(ref.child(path), IndexedNode.from(node.getNode().getChild(new Path(path))));
    }

    public boolean hasChild(String path) {
        return !node.getNode().getChild(new Path(path)).isEmpty();
    }

    public boolean hasChildren() {
        return node.getNode().getChildCount() > 0;
    }

    public long getChildrenCount() {
        return node.getNode().getChildCount();
    }

    /** The children in query order. */
    public Iterable<DataSnapshot> getChildren() {
        return new g1.n0_2(node.getNode().iterator(), this);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + getValue() + " }";
    }

    static ChildKey key(String k) {
        return new ChildKey(k);
    }
}

// Stand-in for Firebase Realtime Database's com.google.firebase.database.MutableData (not served
// here): the value a transaction reads and sets.
package com.google.firebase.database;

import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.google.firebase.database.snapshot.Node;

public class MutableData {
    private Node node;

    public MutableData(Object plainValue) {
        node = Node.of(CustomClassMapper.convertToPlainJavaTypes(plainValue));
    }

    public Object getValue() {
        return node.getValue();
    }

    public <T> T getValue(Class<T> valueType) {
        return CustomClassMapper.convertToCustomClass(node.getValue(), valueType);
    }

    public void setValue(Object value) {
        node = Node.of(CustomClassMapper.convertToPlainJavaTypes(value));
    }

    public Node getNode() {
        return node;
    }
}

// Stand-in for firebase-storage's com.google.firebase.storage.StorageRegistrar (not served here; the app keeps no
// files in Firebase Storage): a is the factory of its component, and the stand-in has no storage to hand out.
package com.google.firebase.storage;

public class StorageRegistrar {
    public static Object a(StorageRegistrar registrar, Object container) {
        return null;
    }
}

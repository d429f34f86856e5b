// Stand-in for firebase-common's com.google.firebase.FirebaseCommonRegistrar (not served here): a is
// safeValue, a version text with its slashes and spaces made underscores.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    public static String a(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}

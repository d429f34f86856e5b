// com.google.android.gms.common.internal.Preconditions under its minified name: e = checkNotEmpty,
// h = checkNotNull, i = checkNotNull with a message, j = checkState with a message, k = checkState.
package com.google.android.gms.common.internal;

public final class h0_2 {
    private h0_2() {
    }

    public static String e(String string) {
        return Preconditions.checkNotEmpty(string);
    }

    public static <T> T h(T reference) {
        return Preconditions.checkNotNull(reference);
    }

    public static <T> T i(T reference, Object errorMessage) {
        return Preconditions.checkNotNull(reference, errorMessage);
    }

    public static void j(String errorMessage, boolean expression) {
        Preconditions.checkState(expression, errorMessage);
    }

    public static void k(boolean expression) {
        Preconditions.checkState(expression);
    }
}

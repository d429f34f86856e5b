/*
 * Value object whose equality and hash use only message; hashCode dereferences message, so it
 * needs a non-null value.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

/** A tester step in progress, with the text shown beside the spinner. */
public final class LoadingState extends TesterState {
    public final String message;

    public LoadingState(String str) {
        this.message = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        LoadingState loading = (LoadingState) obj;
        return Intrinsics.areEqual(this.message, loading.message);
    }

    @Override
    public int hashCode() {
        return this.message.hashCode();
    }

    @Override
    public String toString() {
        return eg.d_2.h("Loading(mensaje=", this.message, ")");
    }
}

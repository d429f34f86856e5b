// Kotlin's ULong as the decompiled DWG bindings (uniffi.obbevo_dwg) use it from Java: a box whose raw
// bits sit in a public field "data" (kotlin.ULong keeps them private and cannot be built from Java).
package core;

/**
 * No toString here, so it prints as an Object, unlike kotlin.ULong, which prints its unsigned
 * value.
 */
public final class ULong {
    public final long data;

    public ULong(long data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ULong && ((ULong) other).data == data;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(data);
    }
}

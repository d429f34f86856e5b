// Kotlin's UInt as the decompiled DWG bindings (uniffi.obbevo_dwg) use it from Java: a box whose raw
// bits sit in a public field "data" (kotlin.UInt keeps them private and cannot be built from Java).
package core;

public final class UInt {
    public final int data;

    public UInt(int data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UInt && ((UInt) other).data == data;
    }

    /**
     * Differs from kotlin.UInt, which hashes as the signed Int value: for data -1 this gives 0,
     * kotlin -1.
     */
    @Override
    public int hashCode() {
        return Long.hashCode(data);
    }
}

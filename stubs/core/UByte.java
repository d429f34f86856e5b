// Kotlin's UByte as the decompiled DWG bindings (uniffi.obbevo_dwg) use it from Java: a box whose raw
// bits sit in a public field "data" (kotlin.UByte keeps them private and cannot be built from Java).
package core;

public final class UByte {
    public final byte data;

    public UByte(byte data) {
        this.data = data;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UByte && ((UByte) other).data == data;
    }

    /**
     * Differs from kotlin.UByte, which hashes as the signed Byte value: for data -1 this gives 0,
     * kotlin -1.
     */
    @Override
    public int hashCode() {
        return Long.hashCode(data);
    }
}

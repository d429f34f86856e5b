/*
 * A one-argument function over a fixed long: given a bit shift, it returns the 8-bit field at that
 * shift. Both mode branches compute the same thing.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LongByteSelector extends Lambda implements Function1 {
    public final int mode;
    public final long value;

    public LongByteSelector(long value, int mode) {
        super(1);
        this.mode = mode;
        this.value = value;
    }

    // Returns the byte of the value at the given bit shift as a decimal string.
    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                int shiftAmount = ((Number) obj).intValue();
                long shiftValue = this.value;
                // The mask keeps the result in 0..255 even when the shift brings in sign bits. For
                // example, value 0x1234 shifted by 8 gives 0x12, returned as "18".
                return String.valueOf((shiftValue >> shiftAmount) & 255);
            default:
                int shift = ((Number) obj).intValue();
                return String.valueOf((this.value >> shift) & 255);
        }
    }
}

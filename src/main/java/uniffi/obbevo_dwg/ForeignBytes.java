/*
 * JNA structure laid out natively as an int length followed by a data pointer, with a by-value
 * variant.
 */
package uniffi.obbevo_dwg;

import com.sun.jna.Pointer;
import com.sun.jna.Structure;

@Structure.FieldOrder({"len", "data"})
public class ForeignBytes extends Structure {
    public Pointer data;
    public int len;

    public static final class ByValue extends ForeignBytes implements Structure.ByValue {
    }
}

/*
 * JNA structure pairing a double return value with a call status, in that field order. Both
 * constructors end with a non-null callStatus; the no-argument one uses 0.0 and a new status.
 * UniffiByValue is the by-value form of the same layout. uniffiSetValue copies both fields,
 * sharing the other instance's status object.
 */
package uniffi.obbevo_dwg;

import com.sun.jna.Structure;

import kotlin.jvm.internal.Intrinsics;

@Structure.FieldOrder({"returnValue", "callStatus"})
public class UniffiForeignFutureResultF64 extends Structure {
    public double returnValue;
    public uniffi.obbevo_dwg.UniffiRustCallStatus.ByValue callStatus;

    public UniffiForeignFutureResultF64(
        double returnValue,
        uniffi.obbevo_dwg.UniffiRustCallStatus.ByValue callStatus
    ) {
        super();
        // A null status throws here, before any field is set.
        Intrinsics.checkNotNullParameter(callStatus, "callStatus");
        this.returnValue = returnValue;
        this.callStatus = callStatus;
    }

    public UniffiForeignFutureResultF64() {
        this(0.0,new uniffi.obbevo_dwg.UniffiRustCallStatus.ByValue());
    }

    public static final class UniffiByValue extends UniffiForeignFutureResultF64 implements Structure.ByValue { 
        public UniffiByValue(double returnValue, uniffi.obbevo_dwg.UniffiRustCallStatus.ByValue callStatus) {
            super(returnValue, callStatus);
            // Repeats the check already made in the superclass constructor, so a null status has
            // already thrown there.
            Intrinsics.checkNotNullParameter(callStatus, "callStatus");
        }
        public UniffiByValue() {
            super();
        }
    }

    public final void uniffiSetValue$app_release(UniffiForeignFutureResultF64 other) {
        Intrinsics.checkNotNullParameter(other, "other");
        this.returnValue = other.returnValue;
        // Assigns the reference, so both structures then share one status object.
        this.callStatus = other.callStatus;
    }

}

/*
 * JNA structure laid out as a long handle followed by a callback pointer. The no-argument
 * constructor gives handle 0 and a null callback. UniffiByValue is the same layout marked for
 * passing by value. uniffiSetValue copies both fields from another instance.
 */
package uniffi.obbevo_dwg;

import com.sun.jna.Structure;

import kotlin.jvm.internal.Intrinsics;

/**
 * JNA builds the memory layout from this list, so it must match the native field order.
 */
@Structure.FieldOrder({"handle", "free"})
public class UniffiForeignFutureDroppedCallbackStruct extends Structure {
    public long handle;
    public uniffi.obbevo_dwg.UniffiForeignFutureDroppedCallback free;

    public UniffiForeignFutureDroppedCallbackStruct(
        long handle,
        uniffi.obbevo_dwg.UniffiForeignFutureDroppedCallback free
    ) {
        super();
        this.handle = handle;
        this.free = free;
    }

    public UniffiForeignFutureDroppedCallbackStruct() {
        this(0L, null);
    }

    public static final class UniffiByValue extends UniffiForeignFutureDroppedCallbackStruct implements Structure.ByValue { 
        public UniffiByValue(long handle, uniffi.obbevo_dwg.UniffiForeignFutureDroppedCallback free) {
            super(handle, free);
        }
        public UniffiByValue() {
            super();
        }
    }

    // Copies the callback reference rather than cloning it, so both structures then point to the
    // same callback object.
    public final void uniffiSetValue$app_release(UniffiForeignFutureDroppedCallbackStruct other) {
        Intrinsics.checkNotNullParameter(other, "other");
        this.handle = other.handle;
        this.free = other.free;
    }

}

/*
 * Gives converters whose native form is a serialized RustBuffer their lift and lower. lift reads
 * the value out of the buffer and frees it; lower allocates a buffer and serializes into it. Both
 * go through FfiConverter's shared steps, so an implementer supplies only read, write and
 * allocationSize.
 */
package uniffi.obbevo_dwg;

/**
 * A converter whose native form is a RustBuffer holding the serialized value.
 */
public interface FfiConverterRustBuffer<KotlinType> extends FfiConverter<KotlinType, RustBuffer.ByValue> {
    @Override
    default KotlinType lift(RustBuffer.ByValue value) {
        return DefaultImpls.lift(this, value);
    }

    @Override
    default RustBuffer.ByValue lower(KotlinType value) {
        return DefaultImpls.lower(this, value);
    }

    final class DefaultImpls {
        private DefaultImpls() {
        }

        /**
         * Lifting consumes the buffer: it is freed afterwards and must not be used again.
         */
        public static <K> K lift(FfiConverterRustBuffer<K> converter, RustBuffer.ByValue value) {
            return converter.liftFromRustBuffer(value);
        }

        public static <K> RustBuffer.ByValue lower(FfiConverterRustBuffer<K> converter, K value) {
            return converter.lowerIntoRustBuffer(value);
        }

        public static <K> K liftFromRustBuffer(FfiConverterRustBuffer<K> converter, RustBuffer.ByValue value) {
            return FfiConverter.DefaultImpls.liftFromRustBuffer(converter, value);
        }

        public static <K> RustBuffer.ByValue lowerIntoRustBuffer(FfiConverterRustBuffer<K> converter, K value) {
            return FfiConverter.DefaultImpls.lowerIntoRustBuffer(converter, value);
        }
    }
}

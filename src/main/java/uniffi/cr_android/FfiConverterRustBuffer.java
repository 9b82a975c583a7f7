/*
 * Specializes FfiConverter for types whose FFI form is a RustBuffer.ByValue. The lift and lower
 * defaults forward to the converter's own liftFromRustBuffer and lowerIntoRustBuffer. Those
 * converters route back to FfiConverter.DefaultImpls, which uses their read, write and size
 * methods.
 */
package uniffi.cr_android;

/**
 * KotlinType is the plain type variable name for the Java-side value type.
 */
public interface FfiConverterRustBuffer<KotlinType> extends FfiConverter<KotlinType, RustBuffer.ByValue> {
  KotlinType lift(RustBuffer.ByValue value);

  RustBuffer.ByValue lower(KotlinType value);

  // Shared implementations for converters whose FFI form is a RustBuffer.
  final class DefaultImpls {
    /**
     * This forwards to the converter's own override. The converters shown implement that override
     * by calling liftFromRustBuffer below, so the chain ends in FfiConverter.DefaultImpls.
     */
    public static <KotlinType> KotlinType lift(FfiConverterRustBuffer<KotlinType> converter, RustBuffer.ByValue value) {
      return converter.liftFromRustBuffer(value);
    }

    public static <KotlinType> KotlinType liftFromRustBuffer(FfiConverterRustBuffer<KotlinType> converter,
        RustBuffer.ByValue value) {
      return FfiConverter.DefaultImpls.liftFromRustBuffer(converter, value);
    }

    /**
     * This mirrors lift by forwarding to the converter's lowerIntoRustBuffer override, which the
     * converters shown route through the method below.
     */
    public static <KotlinType> RustBuffer.ByValue lower(FfiConverterRustBuffer<KotlinType> converter, KotlinType value) {
      return converter.lowerIntoRustBuffer(value);
    }

    public static <KotlinType> RustBuffer.ByValue lowerIntoRustBuffer(FfiConverterRustBuffer<KotlinType> converter,
        KotlinType value) {
      return FfiConverter.DefaultImpls.lowerIntoRustBuffer(converter, value);
    }
  }
}

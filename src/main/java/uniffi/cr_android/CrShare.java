/*
 * Wraps a native object reached through JNA as a Java class. Each factory in the nested Companion
 * lowers its arguments through FfiConverter singletons, calls a native constructor, checks the
 * call status and lifts the returned pointer. Each instance method reserves a use, clones the
 * stored pointer, makes one native call, checks the status and lifts the result. One AtomicLong
 * counts running calls plus one for the object's own reference, and an AtomicBoolean makes
 * destroy() drop that reference only once. Whichever decrement takes the counter to zero runs the
 * cleanable, whose action frees the native object; after that, methods log an error and return
 * null, false, 0 or nothing without calling native code.
 */
package uniffi.cr_android;

import com.sun.jna.Pointer;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.internal.Intrinsics;

import unnamed.AppLog;
import unnamed.OptionalUByte;
import unnamed.DefaultConstructorMarker;
import unnamed.StringFormatter;
import unnamed.OptionalULong;
import unnamed.ObjectFunction;

/**
 * Forwards each CrShareInterface method to native code. It also implements Disposable and
 * AutoCloseable, so destroy(), close() or a try-with-resources block can release the native handle
 * as soon as no call is running.
 */
public class CrShare implements Disposable, AutoCloseable, CrShareInterface {
    /**
     * Single instance that holds the factory methods building a CrShare from native constructors;
     * it is created through the marker constructor with a null marker.
     */
    public static final CrShare.Companion Companion = new CrShare.Companion(null);

    /**
     * Set at most once, by the first destroy(). Later destroy() and close() calls see true and
     * leave the counter alone, so the object's own reference is dropped only once.
     */
    private final AtomicBoolean wasDestroyed;
    /**
     * Starts at 1 for the object's own reference; each running call adds 1 and removes it when
     * done, and destroy() removes the initial 1. Example: counter 1, a call starts (2), destroy()
     * runs (1, nothing freed), the call ends (0) and the cleanable runs. Once it reaches 0, the
     * guard loops refuse to raise it again.
     */
    private final AtomicLong callCounter;
    /**
     * Native handle, null only for objects built through the NoPointer constructor. Forwarded
     * methods never hand it to a native method directly; they pass clones made by
     * uniffiClonePointer().
     */
    private final Pointer pointer;
    /**
     * Registration with the shared cleaner. clean() is called from destroy(), and from the finally
     * block of a call, when either one takes the counter to zero.
     */
    private final UniffiCleaner.Cleanable cleanable;

    /**
     * Builds an instance with no native handle. The NoPointer argument only selects this overload,
     * and it must not be null.
     */
    public CrShare(NoPointer noPointer) {
        if (noPointer == null) {
            throw new NullPointerException();
        }
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        // With no handle stored, uniffiClonePointer() throws NullPointerException, so a forwarded
        // method on such an object throws once its guard loop has reserved a use.
        this.pointer = null;
        // The clean action gets a null pointer, so clean() can still be called on this object but
        // frees nothing.
        this.cleanable = UniffiLib.Companion.getCLEANER$sdk_release().register(this, new UniffiCleanAction(null));
    }
    /**
     * Wraps a native pointer and gives the same pointer to the clean action, which frees it when
     * run. A null pointer is rejected before any field is set.
     */
    public CrShare(Pointer pointer) {
        if (pointer == null) {
            throw new NullPointerException();
        }
        this.wasDestroyed = new AtomicBoolean(false);
        this.callCounter = new AtomicLong(1L);
        this.pointer = pointer;
        // The action keeps its own copy of the pointer field, so cleanup does not need this
        // wrapper to still exist.
        this.cleanable = UniffiLib.Companion.getCLEANER$sdk_release().register(this, new UniffiCleanAction(pointer));
    }

    @Override
    public synchronized void close() {
        this.destroy();
    }
    /**
     * Cleanup action run through the cleanable. As a static nested class it holds no reference to
     * the CrShare it frees, only the copied pointer, so registering it does not by itself keep the
     * wrapper reachable.
     */
    public static final class UniffiCleanAction implements Runnable {
        private final Pointer pointer;
        public UniffiCleanAction(Pointer pointer) {
            this.pointer = pointer;
        }

        @Override
        public void run() {
            Pointer pointer = this.pointer;
            // A null pointer comes from the NoPointer constructor, and then there is no native
            // object to free.
            if (pointer != null) {
                UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
                UniffiRustCallStatus status = new UniffiRustCallStatus();
                // Frees the native object using the stored pointer itself rather than a clone,
                // with a fresh status object for this call.
                UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_free_crshare(pointer, status);
                // The status is checked with the null error handler, the same handler the
                // factories and forwarded methods use.
                Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
            }
        }
    }

    /**
     * Drops the object's own reference. If no call is running, the counter goes from 1 to 0 and
     * the native object is freed at once; otherwise the last call to finish frees it from its
     * finally block.
     */
    @Override
    public void destroy() {
        // Only the first caller wins this swap. Repeated destroy() or close() calls therefore
        // cannot decrement the counter twice and free a native object that a running call still
        // uses.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // Reaching zero here means no call held a use when destroy() ran.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    /**
     * Generic form of the guard that each forwarded method repeats inline: it reserves a use,
     * passes a fresh clone of the pointer to the callback, and releases the use afterwards. It
     * logs and returns null when the object is destroyed or the counter is saturated, so callers
     * must allow a null result even for non-null R.
     */
    public final <R> R callWithPointer$sdk_release(ObjectFunction callback) {
        Intrinsics.checkNotNullParameter(callback, "");
        while (true) {
            // Snapshot of the counter; it is only raised if it still holds this value when the
            // swap below runs.
            long c = this.callCounter.get();
            // Zero means destroy() ran and the last call has finished, so the native object may
            // already be freed; no native call is made.
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return null;
            }
            // Stops before c + 1 would wrap past Long.MAX_VALUE into a negative count, which would
            // break the zero test used to decide when to free.
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            // If another thread changed the counter since the read, the swap fails and the loop
            // reads it again. This is what stops a call from reviving a dead object. Example: read
            // 1, destroy() sets 0, the swap from 1 to 2 fails, the next read sees 0 and the call
            // is refused.
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            // The clone is made only after the use is reserved, so the native object cannot be
            // freed between the guard and the clone call.
            return (R) callback.invoke(this.uniffiClonePointer());
        } finally {
            // Runs even if the clone or the callback throws, so a failing call never leaves the
            // counter raised. If destroy() ran meanwhile, this decrement is the one that frees the
            // object.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    /**
     * Asks native code for a new handle to the same object. Each forwarded method passes this
     * clone to its native function, never the stored pointer.
     */
    public final Pointer uniffiClonePointer() {
        UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
        UniffiRustCallStatus status = new UniffiRustCallStatus();
        // Only objects from the NoPointer constructor reach this throw. Callers invoke this method
        // inside their try block, so their finally still releases the use they reserved.
        if (this.pointer == null) {
            throw new NullPointerException();
        }
        // The clone call gets its own status object, separate from the one the calling method
        // later passes to its native function.
        Pointer pointer = UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_clone_crshare(this.pointer, status);
        // The status is checked before the clone is handed back, so a caller only receives a
        // pointer from a clone call whose status has passed the check.
        Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
        return pointer;
    }

    /**
     * Factory for the object's public constructors.
     */
    public static final class Companion {

        /**
         * Takes a DefaultConstructorMarker, ignores it, and delegates to the private no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
        /**
         * Builds a CrShare from an app id, a 16-bit app secret and two device strings. The three
         * strings must be non-null. appSecret is a Java short lowered by FfiConverterUShort, so
         * its bits are read as unsigned: a negative short arrives above 32767, for example -1 as
         * 65535.
         */
        public final CrShare create_HNNcUxY(String appId, short appSecret, String deviceName, String deviceType) {
            Intrinsics.checkNotNullParameter(appId, "");
            Intrinsics.checkNotNullParameter(deviceName, "");
            Intrinsics.checkNotNullParameter(deviceType, "");
            // Fetched before the native call and used after it to lift the returned pointer into a
            // CrShare.
            FfiConverterTypeCrShare ffiConverterTypeCrShare = FfiConverterTypeCrShare.INSTANCE;
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // Arguments are lowered in parameter order, and the status object goes last for the
            // native side to fill in; the order must match the native constructor's signature.
            Pointer pointerInvoke = UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_constructor_crshare_create(
                    FfiConverterString.INSTANCE.lower(appId),
                    FfiConverterUShort.INSTANCE.lower_xj2QHRw(appSecret),
                    FfiConverterString.INSTANCE.lower(deviceName),
                    FfiConverterString.INSTANCE.lower(deviceType),
                    status
            );
            // The status is checked before lifting, so a pointer from a failed constructor call is
            // not wrapped if the check raises.
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
            return ffiConverterTypeCrShare.lift(pointerInvoke);
        }

        /**
         * Same flow as create_HNNcUxY, with four more strings: title, subtitle and two color
         * strings. All are required non-null and are lowered as plain strings; no check of the
         * color format happens on this side.
         */
        public final CrShare createBranded_zvoA_rg(String appId, short appSecret, String deviceName, String deviceType, String title, String subtitle, String primaryColor, String secondaryColor) {
            Intrinsics.checkNotNullParameter(appId, "");
            Intrinsics.checkNotNullParameter(deviceName, "");
            Intrinsics.checkNotNullParameter(deviceType, "");
            Intrinsics.checkNotNullParameter(title, "");
            Intrinsics.checkNotNullParameter(subtitle, "");
            Intrinsics.checkNotNullParameter(primaryColor, "");
            Intrinsics.checkNotNullParameter(secondaryColor, "");
            FfiConverterTypeCrShare ffiConverterTypeCrShare = FfiConverterTypeCrShare.INSTANCE;
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The short and eight strings are each lowered by their own converter before the
            // status argument. Adding or reordering a parameter here must follow the native
            // create_branded signature exactly.
            Pointer pointerInvoke = UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_constructor_crshare_create_branded(
                    FfiConverterString.INSTANCE.lower(appId),
                    FfiConverterUShort.INSTANCE.lower_xj2QHRw(appSecret),
                    FfiConverterString.INSTANCE.lower(deviceName),
                    FfiConverterString.INSTANCE.lower(deviceType),
                    FfiConverterString.INSTANCE.lower(title),
                    FfiConverterString.INSTANCE.lower(subtitle),
                    FfiConverterString.INSTANCE.lower(primaryColor),
                    FfiConverterString.INSTANCE.lower(secondaryColor),
                    status
            );
            // As in the other factories, the status check comes before lifting the pointer.
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
            return ffiConverterTypeCrShare.lift(pointerInvoke);
        }

        /**
         * Same flow as create_HNNcUxY, with one extra non-null tag string passed after the device
         * type.
         */
        public final CrShare createHeadless_ltVAEig(String appId, short appSecret, String deviceName, String deviceType, String tag) {
            Intrinsics.checkNotNullParameter(appId, "");
            Intrinsics.checkNotNullParameter(deviceName, "");
            Intrinsics.checkNotNullParameter(deviceType, "");
            Intrinsics.checkNotNullParameter(tag, "");
            FfiConverterTypeCrShare ffiConverterTypeCrShare = FfiConverterTypeCrShare.INSTANCE;
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The tag is lowered as the fifth argument, right before the status object.
            Pointer pointerInvoke = UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_constructor_crshare_create_headless(
                    FfiConverterString.INSTANCE.lower(appId),
                    FfiConverterUShort.INSTANCE.lower_xj2QHRw(appSecret),
                    FfiConverterString.INSTANCE.lower(deviceName),
                    FfiConverterString.INSTANCE.lower(deviceType),
                    FfiConverterString.INSTANCE.lower(tag),
                    status
            );
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
            return ffiConverterTypeCrShare.lift(pointerInvoke);
        }

        /**
         * Variant that takes structured ConsentColors and ConsentCustomization values instead of
         * loose strings; both are null-checked and lowered by their own type converters.
         */
        public final CrShare createWithBranding_CLC0ZwA(String appId, short appSecret, String deviceName, String deviceType, ConsentColors theme, ConsentCustomization customization) {
            Intrinsics.checkNotNullParameter(appId, "");
            Intrinsics.checkNotNullParameter(deviceName, "");
            Intrinsics.checkNotNullParameter(deviceType, "");
            Intrinsics.checkNotNullParameter(theme, "");
            Intrinsics.checkNotNullParameter(customization, "");
            FfiConverterTypeCrShare ffiConverterTypeCrShare = FfiConverterTypeCrShare.INSTANCE;
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The theme goes through FfiConverterTypeConsentColors, the same converter
            // consentTheme() lifts with, so the value read back there has the same Java type as
            // the one passed in here.
            Pointer pointerInvoke = UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_constructor_crshare_create_with_branding(
                    FfiConverterString.INSTANCE.lower(appId),
                    FfiConverterUShort.INSTANCE.lower_xj2QHRw(appSecret),
                    FfiConverterString.INSTANCE.lower(deviceName),
                    FfiConverterString.INSTANCE.lower(deviceType),
                    FfiConverterTypeConsentColors.INSTANCE.lower(theme),
                    FfiConverterTypeConsentCustomization.INSTANCE.lower(customization),
                    status
            );
            // Checked before the lift, like the other three factories.
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
            return ffiConverterTypeCrShare.lift(pointerInvoke);
        }
    }

    /**
     * Returns the registration built in the constructor. Calling clean() on it directly skips the
     * counter and wasDestroyed checks that destroy() and the forwarded methods go through.
     */
    public final UniffiCleaner.Cleanable getCleanable() {
        return this.cleanable;
    }

    /**
     * Returns the stored handle, or null for NoPointer objects. Unlike the forwarded methods it
     * neither reserves a use nor clones, so the returned value says nothing about whether the
     * native object is still alive.
     */
    public final Pointer getPointer() {
        return this.pointer;
    }

    @Override
    public String appId() {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        // Inline copy of the guard loop in callWithPointer$sdk_release; the forwarded methods
        // below repeat it, changing only the fallback value returned.
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return null;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            // The clone is taken inside the try block, so if cloning fails, the finally still
            // drops the use reserved above.
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // String results come back in a RustBuffer passed by value, which FfiConverterString
            // turns into a Java String after the status check.
            RustBuffer.ByValue byValue = UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_app_id(uniffiClonePointer, status);
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
            return ffiConverterString.lift(byValue);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public OptionalULong applyConsentConfig_JlBESG8(String json) {
        Intrinsics.checkNotNullParameter(json, "");
        FfiConverterOptionalULong ffiConverterOptionalULong = FfiConverterOptionalULong.INSTANCE;
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return null;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            RustBuffer.ByValue byValue = UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_apply_consent_config(
                    uniffiClonePointer,
                    FfiConverterString.INSTANCE.lower(json),
                    status
            );
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
            // The optional converter produces the OptionalULong that is returned; nothing is
            // lifted if the status check raises.
            return (OptionalULong) ffiConverterOptionalULong.lift(byValue);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public CrAuthState authState() {
        FfiConverterTypeCrAuthState ffiConverterTypeCrAuthState = FfiConverterTypeCrAuthState.INSTANCE;
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return null;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            RustBuffer.ByValue byValue = UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_auth_state(uniffiClonePointer, status);
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
            return (CrAuthState) ffiConverterTypeCrAuthState.lift(byValue);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public CrAuthStatus authStatus() {
        FfiConverterTypeCrAuthStatus ffiConverterTypeCrAuthStatus = FfiConverterTypeCrAuthStatus.INSTANCE;
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return null;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            RustBuffer.ByValue byValue = UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_auth_status(uniffiClonePointer, status);
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
            return (CrAuthStatus) ffiConverterTypeCrAuthStatus.lift(byValue);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public boolean autostartEnabled() {
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return false;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return false;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The byte result is held in a local until the status check has passed, and only then
            // converted.
            byte bUniffi_cr_android_fn_method_crshare_autostart_enabled = UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_autostart_enabled(uniffiClonePointer, status);
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
            return ffiConverterBoolean.lift(bUniffi_cr_android_fn_method_crshare_autostart_enabled);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public boolean autostartSupported() {
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return false;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return false;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            byte bUniffi_cr_android_fn_method_crshare_autostart_supported = UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_autostart_supported(uniffiClonePointer, status);
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
            return ffiConverterBoolean.lift(bUniffi_cr_android_fn_method_crshare_autostart_supported);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public CrBattery battery() {
        FfiConverterOptionalTypeCrBattery ffiConverterOptionalTypeCrBattery = FfiConverterOptionalTypeCrBattery.INSTANCE;
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return null;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            RustBuffer.ByValue byValue = UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_battery(uniffiClonePointer, status);
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
            return (CrBattery) ffiConverterOptionalTypeCrBattery.lift(byValue);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public void clearLastError() {
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_clear_last_error(uniffiClonePointer, status);
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public void clearListener() {
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_clear_listener(uniffiClonePointer, status);
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public long consentConfigVersion_s_VKNKU() {
        FfiConverterULong ffiConverterULong = FfiConverterULong.INSTANCE;
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                // Zero is the fallback for a refused call, so a real result of 0 cannot be told
                // apart from a destroyed object here.
                return 0L;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return 0L;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // Native 64-bit results come back as a raw long rather than a buffer; the converter
            // then lifts it after the status check.
            long jUniffi_cr_android_fn_method_crshare_consent_config_version = UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_consent_config_version(uniffiClonePointer, status);
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
            return ffiConverterULong.lift_I7RO_PI(jUniffi_cr_android_fn_method_crshare_consent_config_version);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public ManagedConsentScreen consentScreen() {
        FfiConverterTypeManagedConsentScreen ffiConverterTypeManagedConsentScreen = FfiConverterTypeManagedConsentScreen.INSTANCE;
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return null;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            RustBuffer.ByValue byValue = UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_consent_screen(uniffiClonePointer, status);
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
            return (ManagedConsentScreen) ffiConverterTypeManagedConsentScreen.lift(byValue);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public CrConsentStatus consentStatus() {
        FfiConverterTypeCrConsentStatus ffiConverterTypeCrConsentStatus = FfiConverterTypeCrConsentStatus.INSTANCE;
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return null;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            RustBuffer.ByValue byValue = UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_consent_status(uniffiClonePointer, status);
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
            return (CrConsentStatus) ffiConverterTypeCrConsentStatus.lift(byValue);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public ConsentCopy consentText() {
        FfiConverterTypeConsentCopy ffiConverterTypeConsentCopy = FfiConverterTypeConsentCopy.INSTANCE;
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return null;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            RustBuffer.ByValue byValue = UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_consent_text(uniffiClonePointer, status);
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
            return (ConsentCopy) ffiConverterTypeConsentCopy.lift(byValue);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public ConsentColors consentTheme() {
        FfiConverterTypeConsentColors ffiConverterTypeConsentColors = FfiConverterTypeConsentColors.INSTANCE;
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return null;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            RustBuffer.ByValue byValue = UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_consent_theme(uniffiClonePointer, status);
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
            return (ConsentColors) ffiConverterTypeConsentColors.lift(byValue);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public String deviceId() {
        FfiConverterString ffiConverterString = FfiConverterString.INSTANCE;
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return null;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            RustBuffer.ByValue byValue = UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_device_id(uniffiClonePointer, status);
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
            return ffiConverterString.lift(byValue);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public Earnings earnings() {
        FfiConverterTypeEarnings ffiConverterTypeEarnings = FfiConverterTypeEarnings.INSTANCE;
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return null;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            RustBuffer.ByValue byValue = UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_earnings(uniffiClonePointer, status);
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
            return (Earnings) ffiConverterTypeEarnings.lift(byValue);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public long eventSeq_s_VKNKU() {
        FfiConverterULong ffiConverterULong = FfiConverterULong.INSTANCE;
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return 0L;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return 0L;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            long jUniffi_cr_android_fn_method_crshare_event_seq = UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_event_seq(uniffiClonePointer, status);
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
            return ffiConverterULong.lift_I7RO_PI(jUniffi_cr_android_fn_method_crshare_event_seq);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public List<CrEventInfo> eventsSince_VKZWuLQ(long sinceSeq) {
        FfiConverterSequenceTypeCrEventInfo ffiConverterSequenceTypeCrEventInfo = FfiConverterSequenceTypeCrEventInfo.INSTANCE;
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return null;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // sinceSeq is lowered inside the argument list, after the clone has already been made
            // in this try block.
            RustBuffer.ByValue byValue = UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_events_since(
                    uniffiClonePointer,
                    FfiConverterULong.INSTANCE.lower_VKZWuLQ(sinceSeq),
                    status
            );
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
            // The raw List cast relies on the sequence converter producing CrEventInfo elements.
            return (List) ffiConverterSequenceTypeCrEventInfo.lift(byValue);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public boolean hasConsentDecision() {
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return false;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return false;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            byte bUniffi_cr_android_fn_method_crshare_has_consent_decision = UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_has_consent_decision(uniffiClonePointer, status);
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
            return ffiConverterBoolean.lift(bUniffi_cr_android_fn_method_crshare_has_consent_decision);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public boolean isOptedIn() {
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return false;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return false;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            byte bUniffi_cr_android_fn_method_crshare_is_opted_in = UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_is_opted_in(uniffiClonePointer, status);
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
            return ffiConverterBoolean.lift(bUniffi_cr_android_fn_method_crshare_is_opted_in);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public boolean isPaused() {
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return false;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return false;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            byte bUniffi_cr_android_fn_method_crshare_is_paused = UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_is_paused(uniffiClonePointer, status);
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
            return ffiConverterBoolean.lift(bUniffi_cr_android_fn_method_crshare_is_paused);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public boolean isRunning() {
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return false;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return false;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            byte bUniffi_cr_android_fn_method_crshare_is_running = UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_is_running(uniffiClonePointer, status);
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
            return ffiConverterBoolean.lift(bUniffi_cr_android_fn_method_crshare_is_running);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public boolean isServingAllowed() {
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return false;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return false;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            byte bUniffi_cr_android_fn_method_crshare_is_serving_allowed = UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_is_serving_allowed(uniffiClonePointer, status);
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
            return ffiConverterBoolean.lift(bUniffi_cr_android_fn_method_crshare_is_serving_allowed);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public String lastCashOutId() {
        FfiConverterOptionalString ffiConverterOptionalString = FfiConverterOptionalString.INSTANCE;
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return null;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            RustBuffer.ByValue byValue = UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_last_cash_out_id(uniffiClonePointer, status);
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
            return (String) ffiConverterOptionalString.lift(byValue);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public CrEventInfo lastError() {
        FfiConverterOptionalTypeCrEventInfo ffiConverterOptionalTypeCrEventInfo = FfiConverterOptionalTypeCrEventInfo.INSTANCE;
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return null;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            RustBuffer.ByValue byValue = UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_last_error(uniffiClonePointer, status);
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
            return (CrEventInfo) ffiConverterOptionalTypeCrEventInfo.lift(byValue);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public ShareMetrics metrics() {
        FfiConverterTypeShareMetrics ffiConverterTypeShareMetrics = FfiConverterTypeShareMetrics.INSTANCE;
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return null;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            RustBuffer.ByValue byValue = UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_metrics(uniffiClonePointer, status);
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
            return (ShareMetrics) ffiConverterTypeShareMetrics.lift(byValue);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public void optIn() {
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_opt_in(uniffiClonePointer, status);
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public void optOut() {
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_opt_out(uniffiClonePointer, status);
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public void pause() {
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_pause(uniffiClonePointer, status);
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public void reportBattery_QWPFWSk(OptionalUByte level, CrChargingState charging, OptionalUByte temp) {
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_report_battery(
                    uniffiClonePointer,
                    FfiConverterOptionalUByte.INSTANCE.lower(level),
                    FfiConverterOptionalTypeCrChargingState.INSTANCE.lower(charging),
                    FfiConverterOptionalUByte.INSTANCE.lower(temp),
                    status
            );
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public void reportNetwork(CrNetworkType network) {
        Intrinsics.checkNotNullParameter(network, "");
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            // The network value is lowered by its type converter inside the call, after the clone
            // has been taken.
            UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_report_network(uniffiClonePointer, FfiConverterTypeCrNetworkType.INSTANCE.lower(network), status);
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public Double requestCashOut() {
        FfiConverterOptionalDouble ffiConverterOptionalDouble = FfiConverterOptionalDouble.INSTANCE;
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return null;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            RustBuffer.ByValue byValue = UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_request_cash_out(uniffiClonePointer, status);
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
            return (Double) ffiConverterOptionalDouble.lift(byValue);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public CrCashOutResult requestCashOutDetailed() {
        FfiConverterTypeCrCashOutResult ffiConverterTypeCrCashOutResult = FfiConverterTypeCrCashOutResult.INSTANCE;
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return null;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            RustBuffer.ByValue byValue = UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_request_cash_out_detailed(uniffiClonePointer, status);
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
            return (CrCashOutResult) ffiConverterTypeCrCashOutResult.lift(byValue);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public ResolvedConsentCopy resolvedConsent() {
        FfiConverterTypeResolvedConsentCopy ffiConverterTypeResolvedConsentCopy = FfiConverterTypeResolvedConsentCopy.INSTANCE;
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return null;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            RustBuffer.ByValue byValue = UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_resolved_consent(uniffiClonePointer, status);
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
            return (ResolvedConsentCopy) ffiConverterTypeResolvedConsentCopy.lift(byValue);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public void resume() {
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_resume(uniffiClonePointer, status);
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public CrServingStatus servingStatus() {
        FfiConverterTypeCrServingStatus ffiConverterTypeCrServingStatus = FfiConverterTypeCrServingStatus.INSTANCE;
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return null;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return null;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            RustBuffer.ByValue byValue = UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_serving_status(uniffiClonePointer, status);
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
            return (CrServingStatus) ffiConverterTypeCrServingStatus.lift(byValue);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public void setAppId(String appId) {
        Intrinsics.checkNotNullParameter(appId, "");
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_set_app_id(
                    uniffiClonePointer,
                    FfiConverterString.INSTANCE.lower(appId),
                    status
            );
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public boolean setAutostart(boolean on) {
        FfiConverterBoolean ffiConverterBoolean = FfiConverterBoolean.INSTANCE;
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return false;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return false;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            byte bUniffi_cr_android_fn_method_crshare_set_autostart = UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_set_autostart(
                    uniffiClonePointer,
                    FfiConverterBoolean.INSTANCE.lower(on),
                    status
            );
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
            return ffiConverterBoolean.lift(bUniffi_cr_android_fn_method_crshare_set_autostart);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_set_enabled(
                    uniffiClonePointer,
                    FfiConverterBoolean.INSTANCE.lower(enabled),
                    status
            );
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public void setListener(CrListener listener) {
        Intrinsics.checkNotNullParameter(listener, "");
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_set_listener(
                    uniffiClonePointer,
                    FfiConverterTypeCrListener.INSTANCE.lower(listener),
                    status
            );
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public void setMbps_WZ4Q5Ns(int mbps) {
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_set_mbps(
                    uniffiClonePointer,
                    FfiConverterUInt.INSTANCE.lower_WZ4Q5Ns(mbps),
                    status
            );
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public void start() {
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_start(uniffiClonePointer, status);
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }

    @Override
    public void stop() {
        while (true) {
            long c = this.callCounter.get();
            if (c == 0L) {
                AppLog.error(StringFormatter.concat(this, " object has already been destroyed"));
                return;
            }
            if (c == Long.MAX_VALUE) {
                AppLog.error(StringFormatter.concat(this, " call counter would overflow"));
                return;
            }
            if (this.callCounter.compareAndSet(c, c + 1L)) {
                break;
            }
        }
        try {
            Pointer uniffiClonePointer = uniffiClonePointer();
            UniffiNullRustCallStatusErrorHandler errorHandler = UniffiNullRustCallStatusErrorHandler.INSTANCE;
            UniffiRustCallStatus status = new UniffiRustCallStatus();
            UniffiLib.Companion.getINSTANCE$sdk_release().uniffi_cr_android_fn_method_crshare_stop(uniffiClonePointer, status);
            Cr_androidKt.uniffiCheckCallStatus(errorHandler, status);
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable.clean();
            }
        }
    }
}

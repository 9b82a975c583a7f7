/*
 * Lazy initializer that resolves UnlockManager from the activity's Koin scope on first use.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

/**
 * Initializers of MainActivity's UnlockManager lazies: kind 0 the full-screen ad manager, kind 1 the
 * playback gate; both are the graph's one UnlockManager.
 */
public final class SupplierFactory implements Function0<Object> {
    private final ComponentActivity activity;
    private final int kind;

    public SupplierFactory(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // kind takes no part, and no qualifier or parameters are given, so both kinds get the
        // scope's UnlockManager definition. Resolution throws if Koin has no definition for it.
        return AndroidKoinScopeExtKt.getKoinScope(activity)
                .get(JvmClassMappingKt.getKotlinClass(UnlockManager.class), null, null);
    }
}

/*
 * Plays two roles. Its static helpers wrap Kotlin's lazy as a LazyValue under two interface types.
 * Its instances are initializers whose kind picks what MainActivity's lazy values hold.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;

import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin's lazy(mode, initializer), and the initializers of MainActivity's lazies: kind 0 injects the
 * SharedPreferences of the dependency graph, kind 1 gives the activity's RequestScope view model.
 */
public final class LazyFactory implements Function0<Object> {
    private final ComponentActivity activity;
    private final int kind;

    public LazyFactory(ComponentActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    public static <T> ViewModelLazy<T> create(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyUtils.lazy(mode, initializer);
    }

    public static <T> LazyRef<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyUtils.lazy(mode, initializer);
    }

    @Override
    public Object invoke() {
        // Only kind 0 injects; every other kind returns the RequestScope view model.
        if (kind == 0) {
            // Resolves the value from the activity's Koin scope without a qualifier or parameters.
            return AndroidKoinScopeExtKt.getKoinScope(activity)
                    .get(JvmClassMappingKt.getKotlinClass(SharedPreferences.class), null, null);
        }
        // The activity's view model store returns the same RequestScope on every call and keeps it
        // across configuration changes.
        return new ViewModelProvider(activity).get(RequestScope.class);
    }
}

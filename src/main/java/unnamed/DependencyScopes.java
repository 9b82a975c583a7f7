/*
 * A static bridge from Java to Koin's getKoinScope that returns the scope belonging to an Android
 * component.
 */
package unnamed;

import android.content.ComponentCallbacks;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.core.scope.Scope;

/** The dependency graph's scope of an Android component (Koin's getKoinScope). */
public final class DependencyScopes {
    private DependencyScopes() {
    }

    public static Scope scopeOf(ComponentCallbacks component) {
        return AndroidKoinScopeExtKt.getKoinScope(component);
    }
}

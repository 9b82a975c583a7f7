/*
 * Creates the activity variant of the binding delegate for a binding class; the activity reaches
 * it later as thisRef.
 */
package unnamed;

import android.app.Activity;

/** The view binding delegate of an activity. */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static ViewBindingDelegate viewBinding(Activity activity, Class<?> bindingClass) {
        return new ViewBindingDelegate(bindingClass);
    }
}

/*
 * Gives a fragment a ViewBindingProperty for the binding class; the fragment reaches the property
 * as thisRef on each read.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/** The view binding delegate of a fragment. */
public final class ViewBindingDelegates {
    private ViewBindingDelegates() {
    }

    public static ViewBindingProperty viewBinding(Fragment fragment, Class<?> bindingClass) {
        return new ViewBindingProperty(bindingClass);
    }
}

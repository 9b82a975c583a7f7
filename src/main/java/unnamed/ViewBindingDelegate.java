/*
 * Specialises the binding property for activities by taking the first child of the window's
 * content frame, that is the view given to setContentView, as the root; read before
 * setContentView, there is no child to bind.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/** An activity's view binding, bound to the root of the content view that the activity set. */
public final class ViewBindingDelegate extends ViewBindingProperty {
    public ViewBindingDelegate(Class<?> bindingClass) {
        super(bindingClass);
    }

    @Override
    protected View rootView(Object thisRef) {
        return ((ViewGroup) ((Activity) thisRef).findViewById(android.R.id.content)).getChildAt(0);
    }
}

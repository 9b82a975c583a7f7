/*
 * Caches a binding made by calling the binding class's static bind(View) by reflection, and
 * remakes it whenever the root differs by identity from the one last bound, so a fragment whose
 * view was recreated gets a binding of the new view.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/** A fragment's view binding, bound to its current view on first read and bound anew when the view is remade. */
public class ViewBindingProperty implements ReadOnlyProperty<Object, Object> {
    private final Class<?> bindingClass;
    private Object binding;
    private View boundView;

    public ViewBindingProperty(Class<?> bindingClass) {
        this.bindingClass = bindingClass;
    }

    /** The view the binding is for: the fragment's view. */
    protected View rootView(Object thisRef) {
        // requireView throws while the fragment has no view, so the property can only be read
        // between view creation and destruction.
        return ((Fragment) thisRef).requireView();
    }

    @Override
    public Object getValue(Object thisRef, KProperty<?> property) {
        View root = rootView(thisRef);
        if (binding == null || boundView != root) {
            try {
                // Null receiver because bind is static; an exception thrown inside bind arrives
                // wrapped and is rethrown as IllegalStateException.
                binding = bindingClass.getMethod("bind", View.class).invoke(null, root);
                boundView = root;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot bind " + bindingClass.getName(), e);
            }
        }
        return binding;
    }
}

/*
 * Routes fragment lifecycle into subclass hooks. onCreate calls onCreated after the framework's
 * work, and the final onViewCreated(View, Bundle) calls onViewCreated(View), which by default
 * calls onViewReady. The remaining methods wrap resource and host lookups.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments: the layout is given to the constructor, and subclasses hook in through
 * onViewCreated(View) (or onViewReady(View)) and onCreated(Bundle).
 */
public abstract class BaseFragment extends Fragment {
    public BaseFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreated(savedInstanceState);
    }

    public void onCreated(Bundle savedInstanceState) {
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(view);
    }

    /**
     * An override that does not call super skips onViewReady.
     */
    public void onViewCreated(View view) {
        onViewReady(view);
    }

    public void onViewReady(View view) {
    }

    /**
     * Formats the string resource with args as getString does, so the fragment must be attached.
     */
    public final String formatString(int resId, Object... args) {
        return getString(resId, args);
    }

    public final String resolveString(int resId) {
        return getString(resId);
    }

    public final Activity requireHostActivity() {
        return requireActivity();
    }

    public final Resources requireResources() {
        return requireContext().getResources();
    }
}

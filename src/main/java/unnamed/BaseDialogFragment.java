/*
 * Lets dialog subclasses react only through onViewReady and onStarted, because the framework
 * callbacks are final. Each hook runs right after the framework's own work.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

/** Base of the app's dialog fragments: the layout is given to the constructor; hooks onViewReady(View) and onStarted(). */
public abstract class BaseDialogFragment extends DialogFragment {
    public BaseDialogFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewReady(view);
    }

    public void onViewReady(View view) {
    }

    @Override
    public final void onStart() {
        super.onStart();
        onStarted();
    }

    public void onStarted() {
    }

    /**
     * Throws as requireContext does when the fragment is not attached.
     */
    public final Context requireHostContext() {
        return requireContext();
    }
}

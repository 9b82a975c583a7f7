/*
 * Looks up a child view by id under a root by delegating to ExceptionUtils.
 */
package unnamed;

import android.view.View;

/**
 * Finds a view binding's child view by id.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findById(View rootView, int id) {
        return ExceptionUtils.findChildViewById(rootView, id);
    }
}

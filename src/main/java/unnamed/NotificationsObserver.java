/*
 * Submits each new list to the fragment's notifications adapter, then toggles the empty text
 * through the fragment's binding delegate.
 */
package unnamed;

import android.view.View;

import com.android.vending.fragments.NotificationsFragment;
import com.calrolin.sports.databinding.FragmentRecyclerNewBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Kind 0: the notifications list changed; the list shows them, and the empty text shows when there are none. */
public final class NotificationsObserver implements Function1<Object, Unit> {
    private final NotificationsFragment fragment;

    public NotificationsObserver(NotificationsFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object value) {
        List<?> items = (List<?>) value;
        ((NotificationsAdapter) fragment.notificationsAdapter.getValue()).submitList((List) items);
        // getView is null before the view is created and after it is destroyed. The binding is
        // then not read, but the list has still been submitted to the adapter.
        if (fragment.getView() != null) {
            FragmentRecyclerNewBinding binding = (FragmentRecyclerNewBinding) fragment.bindingDelegate.getValue(fragment, NotificationsFragment.bindingProperties[0]);
            // For example, an empty list shows the empty text and a list of three hides it.
            binding.emptyErrorText.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        }
        return Unit.INSTANCE;
    }
}

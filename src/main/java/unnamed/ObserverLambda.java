/*
 * kind picks one of three branches over the fragment's binding and tab layout. Kind 1 tells the
 * states apart by type. LoadingState shows the spinner, ErrorMessage swaps the list for the error
 * layout, and a List fills the channels adapter. Any other value leaves the list visible with the
 * error views hidden.
 */
package unnamed;

import android.view.View;

import com.android.vending.fragments.PlaylistFragment;
import com.calrolin.sports.databinding.FragmentPlaylistBinding;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The playlist screen's observers: kind 0 makes a tab of each group, kind 1 shows the channels' state (loading,
 * error, or the list), kind 2 selects the tab of the selected group.
 */
public final class ObserverLambda implements Function1<Object, Unit> {
    private final PlaylistFragment fragment;
    private final int kind;

    public ObserverLambda(PlaylistFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        FragmentPlaylistBinding binding = fragment.getBinding();
        TabLayout tabs = binding.tabLayout;
        if (kind == 0) {
            String selected = fragment.getViewModel().getSelectedGroup().getValue();
            tabs.removeAllTabs();
            for (Object group : (List<?>) value) {
                // The tab whose group equals the current selection is selected as it is added, and
                // each tab's text is String.valueOf(group).
                tabs.addTab(tabs.newTab().setText(String.valueOf(group)), group.equals(selected));
            }
        } else if (kind == 1) {
            binding.swipeRefresh.setRefreshing(value instanceof LoadingState);
            boolean failed = value instanceof ErrorMessage;
            binding.recycler.setVisibility(failed ? View.GONE : View.VISIBLE);
            binding.errorLayout.rootView.setVisibility(failed ? View.VISIBLE : View.GONE);
            if (failed) {
                ErrorMessage error = (ErrorMessage) value;
                // The error's own text wins; without it, reason is resolved as a string resource.
                binding.errorLayout.errorDes.setText(error.text != null ? error.text : fragment.getString(error.reason));
            }
            boolean loaded = value instanceof List;
            // The empty text shows only for a loaded empty list, never while loading or after an
            // error.
            binding.emptyErrorText.setVisibility(loaded && ((List<?>) value).isEmpty() ? View.VISIBLE : View.GONE);
            if (loaded) {
                ((ChannelsAdapter) fragment.channelsAdapter.getValue()).submitList((List<Object>) value);
            }
        } else {
            for (int i = 0; i < tabs.getTabCount(); i++) {
                TabLayout.Tab tab = tabs.getTabAt(i);
                // Tabs are matched by text. Skipping the tab that is already selected keeps select
                // from firing a reselect.
                if (tab != null && !tab.isSelected() && String.valueOf(tab.getText()).equals(value)) {
                    tab.select();
                }
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * kind is fixed when the observer is built and picks one of three branches, and each call reads
 * the fragment's binding afresh. The empty message is set from two sides. Kind 1 shows it only
 * when the events list is empty and the status is already SuccessState, and kind 2 shows it when a
 * success carries an empty list. So the message appears whichever observer fires last.
 */
package unnamed;

import android.view.View;

import com.android.vending.fragments.HomeFragment;
import com.calrolin.sports.databinding.FragmentHomeBinding;
import com.google.android.material.chip.Chip;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Home's observers: kind 0 the event categories, kind 1 the filtered events, kind 2 the load status
 * (spinner, error layout, and the filter tabs with their counts once loaded).
 */
public final class ObserverCallback implements Function1<Object, Unit> {
    private final HomeFragment fragment;
    private final int kind;

    public ObserverCallback(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object value) {
        FragmentHomeBinding binding = fragment.getBinding();
        if (kind == 0) {
            ((RecyclerAdapter) fragment.listAdapter.getValue()).submitList((List) value);
        } else if (kind == 1) {
            List<?> events = (List<?>) value;
            ((EventAdapter) fragment.sliderAdapter.getValue()).submitList((List) events);
            // For example, an empty list during LoadingState keeps the message hidden, and a
            // non-empty list hides it whatever the status.
            binding.emptyError.setVisibility(events.isEmpty() && fragment.getViewModel().status.getValue() instanceof SuccessState ? View.VISIBLE : View.GONE);
        } else {
            LoadState state = (LoadState) value;
            // The spinner runs only while loading; success and error both stop it.
            binding.swiperefresh.setRefreshing(state instanceof LoadingState);
            binding.errorLayout.rootView.setVisibility(state instanceof ErrorState ? View.VISIBLE : View.GONE);
            if (state instanceof ErrorState) {
                // reason is a string resource id, resolved by setText(int).
                binding.errorLayout.errorDes.setText(((ErrorState) state).reason);
            } else if (state instanceof SuccessState) {
                showTabs(binding);
                // A load that gives no events may leave the (empty) list unchanged, so kind 1 is not called again
                if (((List<?>) ((SuccessState) state).data).isEmpty()) binding.emptyError.setVisibility(View.VISIBLE);
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Rebuilds the chips on every success. The old chips are removed, one checkable chip is added
     * per title, and tapping a chip writes its index to selectedTab.
     */
    private void showTabs(FragmentHomeBinding binding) {
        HomeViewModel viewModel = fragment.getViewModel();
        binding.eventsType.removeAllViews();
        List<String> titles = viewModel.tabTitles.getValue();
        for (int i = 0; i < titles.size(); i++) {
            Chip chip = new Chip(binding.eventsType.getContext());
            chip.setText(titles.get(i));
            chip.setCheckable(true);
            // selectedTab's Integer is unboxed here, so a null value throws.
            chip.setChecked(i == viewModel.selectedTab.getValue());
            // The click lambda needs an effectively final copy of i.
            final int tab = i;
            chip.setOnClickListener(v -> viewModel.selectedTab.setValue(tab));
            binding.eventsType.addView(chip);
        }
    }
}

package unnamed;

import android.view.View;

import com.android.vending.activities.MainActivity;
import com.android.vending.fragments.CatFragment;
import com.calrolin.sports.R;
import com.calrolin.sports.databinding.FragmentRecyclerBinding;

import java.util.List;

/**
 * kind 0 handles a LoadState; any other kind treats the argument as a clicked CategoryItem.
 */
public final class CatFragmentCallback implements ObjectFunction {
  public final int kind;
  public final CatFragment fragment;

  public CatFragmentCallback(CatFragment catFragment, int i) {
    this.kind = i;
    this.fragment = catFragment;
  }

  @Override
  public final Object invoke(Object obj) {
    CatFragment fragment = this.fragment;
    switch (this.kind) {
      case 0: {
        // Category list load state changed
        LoadState event = (LoadState) obj;
        // The spinner shows only while loading. SuccessState and ErrorState clear it again below.
        fragment.getBinding().swipeRefresh.setRefreshing(event instanceof LoadingState);
        View recycler = fragment.getBinding().recycler;
        boolean failed = event instanceof ErrorState;
        // 0 is View.VISIBLE and 8 is View.GONE, so the list hides only on error.
        recycler.setVisibility(!failed ? 0 : 8);
        if (event instanceof SuccessState) {
          List categories = (List) ((SuccessState) event).data;
          FragmentRecyclerBinding binding = fragment.getBinding();
          binding.swipeRefresh.setRefreshing(false);
          // The empty-state text shows only when the loaded list has no items.
          binding.emptyErrorText.setVisibility(categories.isEmpty() ? 0 : 8);
          Utils.setItems(binding.recycler, (CategoryAdapter) fragment.lazyAdapter.getValue(), categories);
        }
        if (event instanceof ErrorState) {
          int reason = ((ErrorState) event).reason;
          FragmentRecyclerBinding binding = fragment.getBinding();
          binding.swipeRefresh.setRefreshing(false);
          Utils.showError(binding.errorLayout, reason);
        }
        return Unit.INSTANCE;
      }
      default: {
        // Category item clicked
        CategoryItem categoryItem = (CategoryItem) obj;
        UnlockManager unlockManager = (UnlockManager) fragment.lazyHelper.getValue();
        // The result of F() must be a MainActivity or this cast throws.
        MainActivity activity = (MainActivity) fragment.F();
        String title = fragment.i(R.string.categories);
        // The clicked item is handed on inside the TaskInvoker, not opened here.
        unlockManager.requestUnlock(activity, title, new TaskInvoker(2, fragment, categoryItem));
        return Unit.INSTANCE;
      }
    }
  }
}

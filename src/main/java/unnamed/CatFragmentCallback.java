package unnamed;

import android.view.View;

import androidx.recyclerview.widget.ListAdapter;

import com.android.vending.activities.MainActivity;
import com.android.vending.fragments.CatFragment;
import com.calrolin.sports.R;
import com.calrolin.sports.databinding.FragmentRecyclerBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * kind 0 handles a LoadState; any other kind treats the argument as a clicked Cat.
 */
public final class CatFragmentCallback implements Function1<Object, Unit> {
  public final int kind;
  public final CatFragment fragment;

  public CatFragmentCallback(CatFragment catFragment, int i) {
    this.kind = i;
    this.fragment = catFragment;
  }

  @Override
  public final Unit invoke(Object argument) {
    CatFragment fragment = this.fragment;
    switch (this.kind) {
      case 0: {
        // Category list load state changed
        showState(fragment.getBinding(), (CategoryAdapter) fragment.lazyAdapter.getValue(), (LoadState) argument);
        return Unit.INSTANCE;
      }
      default: {
        // Category item clicked
        Cat categoryItem = (Cat) argument;
        UnlockManager unlockManager = (UnlockManager) fragment.lazyHelper.getValue();
        // The host must be a MainActivity or this cast throws.
        MainActivity activity = (MainActivity) fragment.requireHostActivity();
        String title = fragment.resolveString(R.string.categories);
        // The clicked item is handed on inside the TaskInvoker, not opened here.
        unlockManager.requestUnlock(activity, title, new TaskInvoker(2, fragment, categoryItem));
        return Unit.INSTANCE;
      }
    }
  }

  /** Shows a list screen's load state: spinner, error layout, or the loaded items (empty text when none). */
  public static void showState(FragmentRecyclerBinding binding, ListAdapter adapter, LoadState event) {
    // The spinner shows only while loading. SuccessState and ErrorState clear it again below.
    binding.swipeRefresh.setRefreshing(event instanceof LoadingState);
    View recycler = binding.recycler;
    boolean failed = event instanceof ErrorState;
    // The list hides only on error, the error layout shows only then.
    recycler.setVisibility(!failed ? View.VISIBLE : View.GONE);
    binding.errorLayout.rootView.setVisibility(failed ? View.VISIBLE : View.GONE);
    if (event instanceof SuccessState) {
      List categories = (List) ((SuccessState) event).data;
      binding.swipeRefresh.setRefreshing(false);
      // The empty-state text shows only when the loaded list has no items.
      binding.emptyErrorText.setVisibility(categories.isEmpty() ? View.VISIBLE : View.GONE);
      adapter.submitList(categories);
    } else {
      binding.emptyErrorText.setVisibility(View.GONE);
    }
    if (event instanceof ErrorState) {
      int reason = ((ErrorState) event).reason;
      binding.swipeRefresh.setRefreshing(false);
      binding.errorLayout.errorDes.setText(reason);
    }
  }
}

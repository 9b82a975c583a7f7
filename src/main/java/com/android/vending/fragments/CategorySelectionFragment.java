/*
 * Shows the playlist view model's categories as a list in a full-width dialog, with a search box
 * that filters it. onViewReady builds an ArrayAdapter from the categories held at that moment and
 * wires item clicks, the toolbar's close button and the SearchView. onStarted then sizes the
 * dialog window and clears its background.
 */
package com.android.vending.fragments;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;

import com.calrolin.sports.R;
import com.calrolin.sports.databinding.CatChoseDialogBinding;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.BaseDialogFragment;
import unnamed.FragmentItemClickListener;
import unnamed.LazyMode;
import unnamed.LazyValue;
import unnamed.MainTab;
import unnamed.PlaylistViewModel;
import unnamed.PropertyReference1;
import unnamed.SearchTextListener;
import unnamed.ViewBindingDelegates;
import unnamed.ViewBindingProperty;

public final class CategorySelectionFragment extends BaseDialogFragment {
    public static final MainTab[] bindingProperties
            = new MainTab[]{new PropertyReference1(CategorySelectionFragment.class,
            "binding", "getBinding()Lcom/calrolin/sports/databinding/CatChoseDialogBinding;")};

    public final ViewBindingProperty bindingDelegate;
    /** The playlist screen's view model, shared with the playlist fragment that shows this dialog. */
    public final LazyValue viewModelLazy;

    public CategorySelectionFragment() {
        super(R.layout.cat_chose_dialog);
        bindingDelegate = ViewBindingDelegates.viewBinding(this, CatChoseDialogBinding.class);
        // requireParentFragment throws unless this dialog is shown from inside a fragment, so it
        // must be opened with that fragment's child fragment manager.
        viewModelLazy = new LazyValue(LazyMode.NONE, () -> new ViewModelProvider(requireParentFragment()).get(PlaylistViewModel.class));
    }

    public final PlaylistViewModel getViewModel() {
        return (PlaylistViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onViewReady(View view) {
        // Read once with no observer, so the list stays as it was when the view was made; a null
        // value gives an empty list instead of failing the adapter.
        List list = getViewModel().categories.getValue();
        if (list == null) {
            list = CollectionsKt.emptyList();
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter(requireHostContext(), R.layout.list_item, list);

        CatChoseDialogBinding binding = (CatChoseDialogBinding) bindingDelegate.getValue(this, bindingProperties[0]);
        ListView optionsList = binding.optionsListView;
        Toolbar toolbar = binding.toolbar;

        optionsList.setAdapter(arrayAdapter);
        binding.optionsListView.setOnItemClickListener(new FragmentItemClickListener(this));
        toolbar.setNavigationOnClickListener(v -> dismiss());
        Menu menu = toolbar.getMenu();
        // The toolbar menu's first item must carry a SearchView action view, or the cast below
        // fails.
        MenuItem item = menu.getItem(0);
        View actionView = item.getActionView();
        ((SearchView) actionView).setOnQueryTextListener(new SearchTextListener(arrayAdapter, 7));
    }

    @Override
    public final void onStarted() {
        super.onStarted();
        Dialog dialog = getDialog();
        // getDialog is null when the fragment is not showing as a dialog, and then no window is
        // adjusted.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height, so the dialog spans the
                // screen and its height follows the list.
                window.setLayout(-1, -2);
            }
            window = dialog.getWindow();
            if (window != null) {
                // Colour 0 is fully transparent, so the layout's own background shows instead of
                // the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }
}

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

import com.calrolin.sports.R;
import com.calrolin.sports.databinding.CatChoseDialogBinding;

import java.util.List;

import unnamed.BaseDialogFragment;
import unnamed.BindingDelegate;
import unnamed.BindingFactory;
import unnamed.DialogCancelListener;
import unnamed.DialogDismissListener;
import unnamed.DismissAction;
import unnamed.EmptyItems;
import unnamed.FragmentClickAction;
import unnamed.FragmentItemClickListener;
import unnamed.KotlinIntrinsics;
import unnamed.LazyFactory;
import unnamed.LazyMode;
import unnamed.LazyRef;
import unnamed.LazyValue;
import unnamed.MainTab;
import unnamed.ObservableData;
import unnamed.PropertyRef;
import unnamed.SearchTextListener;
import unnamed.StreamLoader;
import unnamed.ViewModelFactoryProvider;
import unnamed.ViewModelOwnerProvider;
import unnamed.ViewModelStoreProvider;
import unnamed.ViewOwnerObserver;

/**
 * Dialog that lists the loaded categories, with a toolbar search box that filters them.
 */
public final class CategorySelectionFragment extends BaseDialogFragment {
    public static final MainTab[] bindingProperties
            = new MainTab[]{new PropertyRef(CategorySelectionFragment.class,
            "binding", "getBinding()Lcom/calrolin/sports/databinding/CatChoseDialogBinding;")};

    public final BindingDelegate bindingDelegate;
    public final LazyRef bindingLazy;

    public CategorySelectionFragment() {
        super(R.layout.cat_chose_dialog);
        // Defaults are cancelable and shown as a dialog, with no style or theme override and a
        // back-stack id of -1.
        dismissAction = new DismissAction(this, 5);
        cancelListener = new DialogCancelListener(this);
        dismissListener = new DialogDismissListener(this);
        dialogStyle = 0;
        dialogTheme = 0;
        cancelable = true;
        showsDialog = true;
        backStackId = -1;
        viewOwnerObserver = new ViewOwnerObserver(this);
        dialogCreated = false;
        bindingDelegate = BindingFactory.create(this, CatChoseDialogBinding.class);
        LazyValue ownerLazy = new LazyValue(new ViewModelOwnerProvider(this, 1));
        bindingLazy = LazyFactory.lazy(LazyMode.NONE, new ViewModelFactoryProvider(this,
                new ViewModelStoreProvider(ownerLazy, 0),
                new ViewModelStoreProvider(ownerLazy, 1)));
    }

    @Override
    public final void onViewReady(View view) {
        // Reads the current categories value once without subscribing, so the list reflects what
        // was loaded when the view was built.
        Object value = KotlinIntrinsics.toObservable(((StreamLoader) bindingLazy.getValue()).categories).value;
        // A value that was never set counts as no list
        List list = (List) (value == ObservableData.NOT_SET ? null : value);
        // A missing list falls back to the shared empty list, so the adapter never gets null.
        if (list == null) {
            list = EmptyItems.INSTANCE;
        }
        // The search listener below filters this same adapter.
        ArrayAdapter arrayAdapter = new ArrayAdapter(requireHostContext(), R.layout.list_item, list);

        CatChoseDialogBinding binding = (CatChoseDialogBinding) bindingDelegate.getValue(this, bindingProperties[0]);
        ListView deleteBtn = binding.b;
        Toolbar radioGroup = binding.c;

        deleteBtn.setAdapter(arrayAdapter);
        binding.b.setOnItemClickListener(new FragmentItemClickListener(this));
        radioGroup.setNavigationOnClickListener(new FragmentClickAction(this, 2));
        Menu sq = radioGroup.getMenu();
        // The first toolbar menu item has to carry a SearchView as its action view, or the cast
        // fails.
        MenuItem item = sq.getItem(0);
        View actionView = item.getActionView();
        ((SearchView) actionView).setOnQueryTextListener(new SearchTextListener(arrayAdapter, 7));
    }

    @Override
    public final void onStarted() {
        super.onStarted();
        // There is no dialog when the fragment is not shown as one, and then nothing is adjusted.
        Dialog dialog = dialogInstance;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full width
                // and fits its content in height.
                window.setLayout(-1, -2);
            }
            window = dialog.getWindow();
            if (window != null) {
                // Color 0 is fully transparent, so only the layout's own background shows.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
    }
}

package com.android.vending.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import com.android.vending.activities.MainActivity;
import com.calrolin.sports.R;
import com.calrolin.sports.databinding.FragmentRecyclerBinding;

import unnamed.ActionInvoker;
import unnamed.BaseFragment;
import unnamed.BindingDelegate;
import unnamed.BindingFactory;
import unnamed.CatViewModel;
import unnamed.CategoriesAdapter;
import unnamed.CategoryResultAction;
import unnamed.ClassRef;
import unnamed.ClassRefFactory;
import unnamed.Coroutines;
import unnamed.FlowUtils;
import unnamed.FragmentClickAction;
import unnamed.KotlinIntrinsics;
import unnamed.LayoutSource;
import unnamed.LazyFactory;
import unnamed.LazyMode;
import unnamed.LazyRef;
import unnamed.LazyValue;
import unnamed.MainTab;
import unnamed.ObservableData;
import unnamed.ObserverAdapter;
import unnamed.PropertyRef;
import unnamed.QueryListener;
import unnamed.RefreshAction;
import unnamed.SearchBinder;
import unnamed.SearchCollector;
import unnamed.SearchEvents;
import unnamed.SearchHelper;
import unnamed.SearchMapper;
import unnamed.SearchOptions;
import unnamed.SearchPairFactory;
import unnamed.SearchQuery;
import unnamed.StateCell;
import unnamed.Utils;
import unnamed.ViewModelDelegate;

/**
 * Grid of categories whose results follow both the loaded source and the query passed to
 * onQueryChanged.
 */
public final class CatFragment extends BaseFragment implements QueryListener {
    /**
     * Property handle that the binding delegate uses to resolve getBinding().
     */
    public static final MainTab[] bindingProperties
            = new MainTab[]{new PropertyRef(CatFragment.class,
            "binding", "getBinding()Lcom/calrolin/sports/databinding/FragmentRecyclerBinding;")};

    public final ViewModelDelegate viewModelDelegate;
    public final BindingDelegate bindingDelegate;

    public final LazyValue lazyHelper;
    public final LazyValue lazyAdapter;

    public CatFragment() {
        super(R.layout.fragment_recycler);
        // The owner is resolved once, on first use, and shared by all three view-model suppliers
        // below.
        final LazyRef ownerLazy = LazyFactory.lazy(LazyMode.NONE, new ActionInvoker(new ActionInvoker(this,
                0), 1));

        final ClassRef viewModelClass = ClassRefFactory.of(CatViewModel.class);
        viewModelDelegate = new ViewModelDelegate(viewModelClass, new SearchBinder(ownerLazy, 0), new SearchMapper(0, this, ownerLazy), new SearchBinder(ownerLazy, 1));
        bindingDelegate = BindingFactory.create(this, FragmentRecyclerBinding.class);
        lazyHelper = new LazyValue(new LayoutSource(this, 1));
        lazyAdapter = new LazyValue(new LayoutSource(this, 2));
    }

    public final FragmentRecyclerBinding getBinding() {
        return (FragmentRecyclerBinding) bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public final CatViewModel getViewModel() {
        return (CatViewModel) viewModelDelegate.getValue();
    }

    @Override
    public final void onViewReady(View view) {
        // The empty-state message names the list, here "Categories".
        getBinding().a.setText(formatString(R.string.empty_error, "Categories"));
        getBinding().b.c.setOnClickListener(new FragmentClickAction(this, 1));
        FragmentRecyclerBinding binding = this.getBinding();
        // Orientation 2 is landscape, which gives 4 columns; any other orientation gives 2.
        Configuration configuration = requireResources().getConfiguration();
        // More grid columns in landscape
        int spanCount = (configuration.orientation == 2 ? 4 : 2);
        // Padding is cleared so the grid spans the whole container.
        getBinding().c.setPadding(0, 0, 0, 0);
        Utils.setupGrid(true, getBinding().c, (CategoriesAdapter) lazyAdapter.getValue(), spanCount);
        binding.d.setOnRefreshListener(new RefreshAction(this, 5));
        ((MainActivity) requireHostActivity()).pendingTask = new LayoutSource(this, 0);
    }

    @Override
    public final void onQueryChanged(String str) {
        StateCell query = getViewModel().query;
        // Each new query replaces the value in the view model's query cell, which the search
        // stream built in onCreated reads.
        query.replace(null, str);
    }

    @Override
    public final void onCreated(Bundle bundle) {
        super.onCreated(bundle);
        // Loading starts before the search stream is wired.
        getViewModel().load();
        CatViewModel viewModel = getViewModel();
        StateCell source = viewModel.source;
        StateCell query = viewModel.query;
        SearchOptions options = new SearchOptions(3, null, 0);

        // The stream combines source and query, so a change to either produces a new category
        // result.
        SearchPairFactory flow = Coroutines.create(new SearchCollector(source, query, options, 0));
        SearchHelper helper = SearchEvents.defaultHelper;
        ObservableData liveData = KotlinIntrinsics.toObservable(FlowUtils.runOn(flow, SearchQuery.INSTANCE));
        CategoryResultAction action = new CategoryResultAction(this, 0);
        // Results go to CategoryResultAction, with this fragment as the observing owner.
        liveData.observe(this, new ObserverAdapter(action, 0));
    }

}

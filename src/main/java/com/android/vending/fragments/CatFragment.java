/*
 * Shows categories in a grid with search, pull-to-refresh and retry, all of which either call the
 * view model's load or set its query. onCreated starts the first load and observes the combined
 * results stream as LiveData tied to this fragment. onViewReady then wires the binding, the grid,
 * the adapter and the host MainActivity's pendingTask, which also reloads.
 */
package com.android.vending.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.recyclerview.widget.GridLayoutManager;

import com.android.vending.activities.MainActivity;
import com.calrolin.sports.R;
import com.calrolin.sports.databinding.FragmentRecyclerBinding;

import org.koin.java.KoinJavaComponent;

import kotlin.Unit;

import unnamed.BaseFragment;
import unnamed.CatFragmentCallback;
import unnamed.CatViewModel;
import unnamed.CategoryAdapter;
import unnamed.Lambda;
import unnamed.LazyFactory;
import unnamed.LazyInitializerFactory;
import unnamed.LazyMode;
import unnamed.LazyRef;
import unnamed.LazyValue;
import unnamed.MainTab;
import unnamed.ObserverAdapter;
import unnamed.PropertyReference1;
import unnamed.QueryListener;
import unnamed.UnlockManager;
import unnamed.ViewBindingDelegates;
import unnamed.ViewBindingProperty;

public final class CatFragment extends BaseFragment implements QueryListener {
    /**
     * Property reference that the binding delegate takes as its key; getBinding always passes
     * element 0.
     */
    public static final MainTab[] bindingProperties
            = new MainTab[]{new PropertyReference1(CatFragment.class,
            "binding", "getBinding()Lcom/calrolin/sports/databinding/FragmentRecyclerBinding;")};

    public final LazyRef viewModelDelegate;
    public final ViewBindingProperty bindingDelegate;

    public final LazyValue lazyHelper;
    public final LazyValue lazyAdapter;

    public CatFragment() {
        super(R.layout.fragment_recycler);
        // The view model is resolved once, on first use.
        viewModelDelegate = LazyFactory.lazy(LazyMode.NONE, new LazyInitializerFactory(this, new Lambda(this, 6), 6));
        bindingDelegate = ViewBindingDelegates.viewBinding(this, FragmentRecyclerBinding.class);
        lazyHelper = new LazyValue(() -> KoinJavaComponent.get(UnlockManager.class));
        // A tap on a category goes to CatFragmentCallback's click kind.
        lazyAdapter = new LazyValue(() -> new CategoryAdapter(new CatFragmentCallback(this, 1)));
    }

    public final FragmentRecyclerBinding getBinding() {
        return (FragmentRecyclerBinding) bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public final CatViewModel getViewModel() {
        return (CatViewModel) viewModelDelegate.getValue();
    }

    @Override
    public final void onViewReady(View view) {
        // The message is the empty_error string filled in with the word Categories.
        getBinding().emptyErrorText.setText(formatString(R.string.empty_error, "Categories"));
        // Retry reloads through the same load call that pull-to-refresh and the host's pendingTask
        // use.
        getBinding().errorLayout.retryBtn.setOnClickListener(v -> getViewModel().load());
        FragmentRecyclerBinding binding = this.getBinding();
        Configuration configuration = requireResources().getConfiguration();
        // More grid columns in landscape
        int spanCount = (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE ? 4 : 2);
        // Clears any padding the shared fragment_recycler layout gives the recycler, so the grid
        // starts at its edges.
        getBinding().recycler.setPadding(0, 0, 0, 0);
        binding.recycler.setLayoutManager(new GridLayoutManager(requireContext(), spanCount));
        binding.recycler.setAdapter((CategoryAdapter) lazyAdapter.getValue());
        binding.swipeRefresh.setOnRefreshListener(() -> getViewModel().load());
        ((MainActivity) requireHostActivity()).pendingTask = () -> {
            getViewModel().load();
            return Unit.INSTANCE;
        };
    }

    @Override
    public final void onQueryChanged(String str) {
        // Each new query replaces the value in the view model's query cell, which the results
        // stream reads.
        getViewModel().query.setValue(str);
    }

    @Override
    public final void onCreated(Bundle bundle) {
        super.onCreated(bundle);
        // Loading starts before the results are observed.
        getViewModel().load();
        // The results combine source and query, so a change to either produces a new category
        // result, which CatFragmentCallback kind 0 shows while this fragment observes.
        FlowLiveDataConversions.asLiveData(getViewModel().results)
                .observe(this, new ObserverAdapter(new CatFragmentCallback(this, 0), 0));
    }

}

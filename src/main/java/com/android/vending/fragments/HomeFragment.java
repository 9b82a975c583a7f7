/*
 * Shows the home tab: a categories list and a main list that joins the slider and footer adapters.
 * Three view model sources feed it, and each is observed for the lifetime of the view. The view
 * model, the binding and the three adapters are held in fields set up in the constructor, then
 * read through getters when the view is created. search pushes the query into the view model, so
 * filtering happens there and not here.
 */
package com.android.vending.fragments;

import android.view.View;

import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.vending.activities.MainActivity;
import com.calrolin.sports.databinding.FragmentHomeBinding;

import unnamed.BannerAdapter;
import unnamed.ClickAction;
import unnamed.EventAdapter;
import unnamed.KotlinIntrinsics;
import unnamed.LazyFactory;
import unnamed.LazyInitializerFactory;
import unnamed.LazyMode;
import unnamed.LazyValue;
import unnamed.Lambda;
import unnamed.MainTab;
import unnamed.ObserverAdapter;
import unnamed.ObserverCallback;
import unnamed.ProviderFactory;
import unnamed.RangeFactory;
import unnamed.RecyclerAdapter;
import unnamed.RefreshListener;
import unnamed.HomeViewModel;
import unnamed.Searchable;
import unnamed.Action;
import unnamed.BaseFragment;
import unnamed.ViewBindingDelegates;
import unnamed.ViewBindingProperty;
import unnamed.PropertyReference1;
import unnamed.ViewModelLazy;

public final class HomeFragment extends BaseFragment implements Searchable {
    /**
     * Property descriptor that getBinding passes to the binding delegate; index 0 is the only
     * entry.
     */
    public static final MainTab[] bindingProperties = {new PropertyReference1(HomeFragment.class, "binding", "getBinding()Lcom/calrolin/sports/databinding/FragmentHomeBinding;")};

    public final ViewModelLazy viewModel;
    public final ViewBindingProperty bindingDelegate;
    public final LazyValue sliderAdapter;
    public final LazyValue listAdapter;
    public final LazyValue footerAdapter;

    public HomeFragment() {
        super(com.calrolin.sports.R.layout.fragment_home);

        // The view model holder is built with LazyMode.NONE, and getViewModel casts whatever it
        // returns to HomeViewModel.
        this.viewModel = LazyFactory.create(LazyMode.NONE, new LazyInitializerFactory(this, new Lambda(this, 4), 2));
        this.bindingDelegate = ViewBindingDelegates.viewBinding(this, FragmentHomeBinding.class);
        // onViewCreated casts the slider holder's value to EventAdapter, the list holder's to
        // RecyclerAdapter and the footer holder's to BannerAdapter, so each provider must yield
        // that type.
        this.sliderAdapter = new LazyValue(new ProviderFactory(this, 1));
        this.listAdapter = new LazyValue(new ProviderFactory(this, 2));
        this.footerAdapter = new LazyValue(new Action(21));
    }

    public final FragmentHomeBinding getBinding() {
        // The cast fails with ClassCastException if the delegate holds any binding other than
        // FragmentHomeBinding.
        return (FragmentHomeBinding)this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public final HomeViewModel getViewModel() {
        return (HomeViewModel)this.viewModel.getValue();
    }

    @Override
    public final void search(String query) {
        // The new query replaces the last one.
        this.getViewModel().searchQuery.setValue(query);
    }

    @Override
    public final void onViewCreated(View view) {
        // Fills the empty-state text by passing the section name to the empty_error format string.
        this.getBinding().emptyError.setText(this.getString(com.calrolin.sports.R.string.empty_error, "Live Events"));
        this.getBinding().errorLayout.retryBtn.setOnClickListener(new ClickAction(this, 7));
        FragmentHomeBinding binding = this.getBinding();
        RecyclerView categoriesRecycler = binding.catsRecycler;
        RecyclerView recycler = binding.recycler;
        // The categories recycler gets the list adapter; the main recycler gets the concatenated
        // adapter below.
        categoriesRecycler.setAdapter((RecyclerAdapter)this.listAdapter.getValue());
        RangeFactory.setupView(binding.homeMessage);
        binding.swiperefresh.setOnRefreshListener(new RefreshListener(this, 1));
        // ConcatAdapter shows all slider items first and the footer items after them, in one
        // scrolling list.
        ConcatAdapter concatAdapter = new ConcatAdapter((EventAdapter)this.sliderAdapter.getValue(), (BannerAdapter)this.footerAdapter.getValue());
        // On a TV the padding is removed and items go into a grid three columns wide; on other
        // devices the recycler keeps its existing layout manager.
        if (RangeFactory.isTv(this.requireActivity())) {
            recycler.setPadding(0, 0, 0, 0);
            recycler.setLayoutManager(new GridLayoutManager(this.requireContext(), 3));
        }

        recycler.setAdapter(concatAdapter);
        // The view lifecycle owner removes these observers when the view is destroyed, so a
        // recreated view does not stack a second set on the same fragment.
        this.getViewModel().categories.observe(this.getViewLifecycleOwner(), new ObserverAdapter(new ObserverCallback(this, 0), 0));
        // eventsFlow is turned into LiveData so that it can be observed the same way.
        KotlinIntrinsics.asLiveData(this.getViewModel().eventsFlow)
                .observe(this.getViewLifecycleOwner(), new ObserverAdapter(new ObserverCallback(this, 1), 0));
        // After the status observer is added, the activity's pendingTask is replaced by a provider
        // bound to this fragment; the cast requires the host to be MainActivity.
        this.getViewModel().status.observe(this.getViewLifecycleOwner(), new ObserverAdapter(new ObserverCallback(this, 2), 0));
        ((MainActivity)this.requireActivity()).pendingTask = new ProviderFactory(this, 0);
    }
}

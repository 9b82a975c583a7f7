package com.android.vending.fragments;

import android.os.Bundle;
import android.view.View;

import com.android.vending.activities.MainActivity;
import com.calrolin.sports.R;
import com.calrolin.sports.databinding.FragmentRecyclerBinding;

import unnamed.BaseFragment;
import unnamed.BindingDelegate;
import unnamed.BindingFactory;
import unnamed.ChannelsAdapter;
import unnamed.ChannelsBinder;
import unnamed.ChannelsViewModel;
import unnamed.FragmentClickAction;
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
import unnamed.SearchCallbackProvider;
import unnamed.UnlockManager;
import unnamed.Utils;
import unnamed.ViewModelLazyProvider;
import unnamed.ViewModelOwnerProvider;

/**
 * Channel list that follows the query passed to onQueryChanged.
 */
public final class ChannelsFragment extends BaseFragment implements QueryListener {
    public static final MainTab[] bindingProperties
            = new MainTab[]{new PropertyRef(ChannelsFragment.class,
            "binding", "getBinding()Lcom/calrolin/sports/databinding/FragmentRecyclerBinding;")};

    public final BindingDelegate bindingDelegate;
    public final LazyRef viewModelLazy;

    public final LazyValue lazyHelper;
    public final LazyValue lazyAdapter;

    public ChannelsFragment() {
        super(R.layout.fragment_recycler);
        bindingDelegate = BindingFactory.create(this, FragmentRecyclerBinding.class);
        // The view model is created on the first getViewModel() call, not in the constructor.
        viewModelLazy = LazyFactory.lazy(LazyMode.NONE, new ViewModelLazyProvider(this, new ViewModelOwnerProvider(this, 2), 0));
        lazyHelper = new LazyValue(new ChannelsBinder(this, 1));
        lazyAdapter = new LazyValue(new ChannelsBinder(this, 2));
    }

    public final FragmentRecyclerBinding getBinding() {
        return (FragmentRecyclerBinding) bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public final ChannelsViewModel getViewModel() {
        return (ChannelsViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onQueryChanged(String str) {
        // Every query change is pushed into the view model's query cell.
        getViewModel().query.replace(null, str);
    }

    @Override
    public final void onViewReady(View view) {
        getBinding().a.setText(formatString(R.string.empty_error, "Channels"));
        getBinding().b.c.setOnClickListener(new FragmentClickAction(this, 3));
        FragmentRecyclerBinding binding = this.getBinding();
        // Channels use a plain list, where categories use a grid.
        Utils.setupList(getBinding().c, (ChannelsAdapter) lazyAdapter.getValue());
        binding.d.setOnRefreshListener(new RefreshAction(this, 8));
        ((MainActivity) requireHostActivity()).pendingTask = new ChannelsBinder(this, 0);
    }

    @Override
    public final void onCreated(Bundle bundle) {
        super.onCreated(bundle);
        // The host has to be MainActivity, or the cast fails. The helper is attached here, before
        // the view exists.
        MainActivity activity = (MainActivity) requireHostActivity();
        ((UnlockManager) lazyHelper.getValue()).attach(activity);
        ObservableData channels = getViewModel().channels;
        SearchCallbackProvider callback = new SearchCallbackProvider(this, 4);
        // Channel updates go to SearchCallbackProvider, with this fragment as the observing owner.
        channels.observe(this, new ObserverAdapter(callback, 1));
    }
}

/*
 * Lists channels in a three-column spaced grid with search, pull-to-refresh and retry, and opens a
 * tapped channel through EventLauncher. onCreated attaches the Koin-provided UnlockManager to the
 * host MainActivity and observes the view model's channels LiveData, passing each LoadState to
 * CatFragmentCallback.showState with this screen's binding and adapter. onViewReady wires the
 * views and sets the host's pendingTask to reload. Unlike CatFragment, it starts no load of its
 * own in onCreated.
 */
package com.android.vending.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.vending.activities.MainActivity;
import com.calrolin.sports.R;
import com.calrolin.sports.databinding.FragmentRecyclerBinding;

import org.koin.java.KoinJavaComponent;

import kotlin.Unit;

import unnamed.BaseFragment;
import unnamed.CatFragmentCallback;
import unnamed.ChannelsAdapter;
import unnamed.ChannelsViewModel;
import unnamed.EventItem2;
import unnamed.EventLauncher;
import unnamed.GridSpacingDecoration;
import unnamed.Lambda;
import unnamed.LazyFactory;
import unnamed.LazyInitializerFactory;
import unnamed.LazyMode;
import unnamed.LazyRef;
import unnamed.LazyValue;
import unnamed.LoadState;
import unnamed.MainTab;
import unnamed.ObserverAdapter;
import unnamed.PropertyReference1;
import unnamed.QueryListener;
import unnamed.UnlockManager;
import unnamed.ViewBindingDelegates;
import unnamed.ViewBindingProperty;

public final class ChannelsFragment extends BaseFragment implements QueryListener {
    public static final MainTab[] bindingProperties
            = new MainTab[]{new PropertyReference1(ChannelsFragment.class,
            "binding", "getBinding()Lcom/calrolin/sports/databinding/FragmentRecyclerBinding;")};

    public final ViewBindingProperty bindingDelegate;
    public final LazyRef viewModelLazy;

    public final LazyValue lazyHelper;
    public final LazyValue lazyAdapter;

    public ChannelsFragment() {
        super(R.layout.fragment_recycler);
        bindingDelegate = ViewBindingDelegates.viewBinding(this, FragmentRecyclerBinding.class);
        viewModelLazy = LazyFactory.lazy(LazyMode.NONE, new LazyInitializerFactory(this, new Lambda(this, 2), 0));
        lazyHelper = new LazyValue(() -> KoinJavaComponent.get(UnlockManager.class));
        // A tap hands the channel's stream to EventLauncher kind 0 (channels).
        lazyAdapter = new LazyValue(() -> new ChannelsAdapter(item -> {
            // The adapter hands back an untyped item; it must be an EventItem2 or the cast fails.
            EventItem2 channel = (EventItem2) item;
            // The channel object is passed together with its url, id and title; the fourth
            // argument is left null.
            new EventLauncher(0, this).launch(channel, channel.url, channel.id, null, channel.title);
            return Unit.INSTANCE;
        }, null));
    }

    public final FragmentRecyclerBinding getBinding() {
        return (FragmentRecyclerBinding) bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public final ChannelsViewModel getViewModel() {
        return (ChannelsViewModel) viewModelLazy.getValue();
    }

    @Override
    public final void onQueryChanged(String str) {
        getViewModel().query.setValue(str);
    }

    @Override
    public final void onViewReady(View view) {
        getBinding().emptyErrorText.setText(formatString(R.string.empty_error, "Channels"));
        getBinding().errorLayout.retryBtn.setOnClickListener(v -> getViewModel().load());
        FragmentRecyclerBinding binding = this.getBinding();
        // Channel logos go in a spaced grid of three columns, as in the player's channel list.
        RecyclerView recycler = binding.recycler;
        recycler.setLayoutManager(new GridLayoutManager(requireContext(), 3));
        // The decoration uses the same 3 columns as the layout manager, and spacing_medium
        // converted to whole pixels by getDimensionPixelSize.
        recycler.addItemDecoration(new GridSpacingDecoration(3, getResources().getDimensionPixelSize(R.dimen.spacing_medium), true));
        recycler.setAdapter((ChannelsAdapter) lazyAdapter.getValue());
        binding.swipeRefresh.setOnRefreshListener(() -> getViewModel().load());
        ((MainActivity) requireHostActivity()).pendingTask = () -> {
            getViewModel().load();
            return Unit.INSTANCE;
        };
    }

    @Override
    public final void onCreated(Bundle bundle) {
        super.onCreated(bundle);
        // This is the only place lazyHelper is read, so the UnlockManager is fetched from Koin and
        // attached to the activity before any view exists.
        MainActivity activity = (MainActivity) requireHostActivity();
        ((UnlockManager) lazyHelper.getValue()).attach(activity);
        // Channel updates are shown while this fragment observes.
        getViewModel().channels.observe(this, new ObserverAdapter(state -> {
            CatFragmentCallback.showState(getBinding(), (ChannelsAdapter) lazyAdapter.getValue(), (LoadState) state);
            return Unit.INSTANCE;
        }, 1));
    }
}

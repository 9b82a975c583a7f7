/*
 * Shows a playlist's channels, with category tabs, search, pull-to-refresh, retry and a category
 * picker button. onCreate observes three view model sources with the fragment as owner:
 * categories, channels and the selected category, and the last two are converted to LiveData
 * first. onViewCreated wires the tabs, the refresh action and the buttons, and attaches the
 * channels adapter held in a field. Queries from search go into the view model's searchQuery. Like
 * the home tab, it also sets the activity's pendingTask.
 */
package com.android.vending.fragments;

import android.os.Bundle;
import android.view.View;

import com.android.vending.activities.MainActivity;
import com.calrolin.sports.databinding.FragmentPlaylistBinding;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import unnamed.MainTab;
import unnamed.RefreshListener;
import unnamed.ChannelsAdapter;
import unnamed.ViewBindingDelegates;
import unnamed.BaseFragment;
import unnamed.ObserverAdapter;
import unnamed.ViewModelLazy;
import unnamed.LazyFactory;
import unnamed.Searchable;
import unnamed.ObserverLambda;
import unnamed.ChannelsAdapterFactory;
import unnamed.TabClickListener;
import unnamed.TabSelectedListener;
import unnamed.LazyMode;
import unnamed.LazyInitializerFactory;
import unnamed.ViewBindingProperty;
import unnamed.LazyValue;
import unnamed.Lambda;
import unnamed.PlaylistViewModel;
import unnamed.PropertyReference1;
import unnamed.KotlinIntrinsics;
import unnamed.RangeFactory;

public final class PlaylistFragment extends BaseFragment implements Searchable {
    public static final MainTab[] bindingProperties = {new PropertyReference1(PlaylistFragment.class, "binding", "getBinding()Lcom/calrolin/sports/databinding/FragmentPlaylistBinding;")};

    public final ViewModelLazy viewModel;
    public final ViewBindingProperty bindingDelegate;
    public final LazyValue channelsAdapter;

    public PlaylistFragment() {
        super(com.calrolin.sports.R.layout.fragment_playlist);

        // Built with LazyMode.NONE; getViewModel casts its value to PlaylistViewModel.
        this.viewModel = LazyFactory.create(LazyMode.NONE, new LazyInitializerFactory(this, new Lambda(this, 7), 4));
        this.bindingDelegate = ViewBindingDelegates.viewBinding(this, FragmentPlaylistBinding.class);
        // The channels adapter holder; onViewCreated casts its value to ChannelsAdapter.
        this.channelsAdapter = new LazyValue(new ChannelsAdapterFactory(this, 1));
    }

    public final FragmentPlaylistBinding getBinding() {
        // Every binding access goes through the delegate with bindingProperties[0].
        return (FragmentPlaylistBinding)this.bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public final PlaylistViewModel getViewModel() {
        return (PlaylistViewModel)this.viewModel.getValue();
    }

    @Override
    public final void search(String query) {
        // Each query replaces the last one; the view model filters the channels by it.
        this.getViewModel().searchQuery.setValue(query);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is the owner here, so these three observers stay registered while the view
        // is destroyed and recreated.
        this.getViewModel().categories.observe(this, new ObserverAdapter(new ObserverLambda(this, 0), 2));
        KotlinIntrinsics.asLiveData(this.getViewModel().channels)
                .observe(this, new ObserverAdapter(new ObserverLambda(this, 1), 2));
        // selectedCategory() is called once here, and the stream it returns is what gets observed.
        KotlinIntrinsics.asLiveData(this.getViewModel().selectedCategory()).observe(this, new ObserverAdapter(new ObserverLambda(this, 2), 2));
    }

    @Override
    public final void onViewCreated(View view) {
        this.getBinding().emptyErrorText.setText(this.getString(com.calrolin.sports.R.string.empty_error, "Channels"));
        FragmentPlaylistBinding binding = this.getBinding();
        // Pull-to-refresh and the retry button both get handlers bound to this fragment.
        binding.swipeRefresh.setOnRefreshListener(new RefreshListener(this, 13));
        binding.errorLayout.retryBtn.setOnClickListener(new TabClickListener(this, 0));
        binding.emptyErrorText.setText(this.getString(com.calrolin.sports.R.string.empty_error, "Channels"));
        TabLayout tabLayout = binding.tabLayout;
        // One tab-selection listener, bound to this fragment, is added to the tab layout each time
        // the view is created.
        TabSelectedListener callback = new TabSelectedListener(this);
        tabLayout.addOnTabSelectedListener(callback);

        ChannelsAdapter channelsAdapter = (ChannelsAdapter)this.channelsAdapter.getValue();
        // RangeFactory.attachAdapter puts the channels adapter onto the recycler from a fresh
        // binding read.
        RangeFactory.attachAdapter(this.getBinding().recycler, channelsAdapter);
        // After the category button is wired, the activity's pendingTask is set to a factory bound
        // to this fragment; the cast requires a MainActivity host.
        binding.choseCatButton.setOnClickListener(new TabClickListener(this, 1));
        ((MainActivity)this.requireActivity()).pendingTask = new ChannelsAdapterFactory(this, 0);
    }
}

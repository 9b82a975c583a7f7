/*
 * Shows notifications in a vertical list, with a floating button set up as a delete action. The
 * view model's notifications are observed from onCreate, with the fragment as owner. The adapter
 * is held in a field and attached when the view is created. On devices other than TVs, the button
 * also gets inset handling.
 */
package com.android.vending.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calrolin.sports.databinding.FragmentRecyclerNewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import unnamed.InsetsLayoutAction;
import unnamed.LazyInitializer;
import unnamed.RangeFactory;
import unnamed.ClickAction;
import unnamed.ViewBindingDelegates;
import unnamed.BaseFragment;
import unnamed.ViewModelLazy;
import unnamed.LazyFactory;
import unnamed.NotificationsAdapter;
import unnamed.NotificationsObserver;
import unnamed.NotificationsViewModel;
import unnamed.LazyMode;
import unnamed.ObserverAdapter;
import unnamed.LazyInitializerFactory;
import unnamed.ViewBindingProperty;
import unnamed.LazyValue;
import unnamed.PropertyReference1;
import unnamed.Lambda;
import unnamed.MainTab;

public final class NotificationsFragment extends BaseFragment {
    public static final MainTab[] bindingProperties = {new PropertyReference1(NotificationsFragment.class, "binding", "getBinding()Lcom/calrolin/sports/databinding/FragmentRecyclerNewBinding;")};

    public final ViewModelLazy viewModel;
    public final ViewBindingProperty bindingDelegate;
    public final LazyValue notificationsAdapter;

    public NotificationsFragment() {
        super(com.calrolin.sports.R.layout.fragment_recycler_new);

        // Built with LazyMode.NONE; onCreate casts its value to NotificationsViewModel.
        this.viewModel = LazyFactory.create(LazyMode.NONE, new LazyInitializerFactory(this, new Lambda(this, 5), 3));
        this.bindingDelegate = ViewBindingDelegates.viewBinding(this, FragmentRecyclerNewBinding.class);
        this.notificationsAdapter = new LazyValue(new LazyInitializer(this, 7));
    }

    @Override
    public final void onViewCreated(View view) {
        FragmentRecyclerNewBinding b = (FragmentRecyclerNewBinding)this.bindingDelegate.getValue(this, bindingProperties[0]);
        ((FragmentRecyclerNewBinding)this.bindingDelegate.getValue(this, bindingProperties[0])).emptyErrorText
                .setText(this.getString(com.calrolin.sports.R.string.empty_error, "Notifications"));
        // Orientation 1 is vertical, and false keeps the items in normal, unreversed order.
        b.recycler.setLayoutManager(new LinearLayoutManager(this.requireContext(), 1, false));
        // The adapter comes from the field's holder, so the same instance is reused when the view
        // is recreated, as long as the holder caches its value.
        b.recycler.setAdapter((NotificationsAdapter)this.notificationsAdapter.getValue());
        // The shared layout's add-playlist button is reused here with a delete icon.
        FloatingActionButton fab = b.addPlaylistButton;
        fab.setImageResource(com.calrolin.sports.R.drawable.ic_delete);
        fab.setOnClickListener(new ClickAction(this, 9));
        // As on Playlists, the button is lifted above the bottom bar, which only phones have.
        if(!RangeFactory.isTv(this.requireContext()))
            RangeFactory.applyInsets(fab, new InsetsLayoutAction(this, 3));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The observer uses the fragment, not the view, as owner, so it stays registered across
        // view recreation until the fragment is destroyed.
        super.onCreate(savedInstanceState);
        ((NotificationsViewModel)this.viewModel.getValue()).notifications.observe(this, new ObserverAdapter(new NotificationsObserver(this, 0), 6));
    }
}

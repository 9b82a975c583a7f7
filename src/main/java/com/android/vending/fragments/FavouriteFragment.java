/*
 * Shows the favourites from FavouritesHolder in a vertical list, with an empty message when there
 * are none. onCreated makes the adapter with two FavouritesClickListener callbacks and observes
 * the favourites LiveData, submitting each new list. onViewReady attaches that same adapter to the
 * recycler, so onCreated has to run first.
 */
package com.android.vending.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrolin.sports.R;
import com.calrolin.sports.databinding.FragmentPlaylistBinding;

import java.util.List;

import kotlin.Unit;

import unnamed.BaseFragment;
import unnamed.FavouritesAdapter;
import unnamed.FavouritesClickListener;
import unnamed.FavouritesHolder;
import unnamed.KotlinIntrinsics;
import unnamed.Lambda;
import unnamed.LazyFactory;
import unnamed.LazyInitializerFactory;
import unnamed.LazyMode;
import unnamed.LazyRef;
import unnamed.MainTab;
import unnamed.ObserverAdapter;
import unnamed.PropertyReference1;
import unnamed.ViewBindingDelegates;
import unnamed.ViewBindingProperty;

public final class FavouriteFragment extends BaseFragment {
    public static final MainTab[] bindingProperties
            = new MainTab[]{new PropertyReference1(FavouriteFragment.class,
            "binding", "getBinding()Lcom/calrolin/sports/databinding/FragmentPlaylistBinding;")};

    public final ViewBindingProperty bindingDelegate;
    public final LazyRef viewModelLazy;

    /**
     * Set in onCreated and read in onViewReady; it is null before onCreated runs.
     */
    public FavouritesAdapter adapter;

    public FavouriteFragment() {
        super(R.layout.fragment_playlist);
        bindingDelegate = ViewBindingDelegates.viewBinding(this, FragmentPlaylistBinding.class);
        viewModelLazy = LazyFactory.lazy(LazyMode.NONE, new LazyInitializerFactory(this, new Lambda(this, 3), 1));
    }

    public final FragmentPlaylistBinding getBinding() {
        return (FragmentPlaylistBinding) bindingDelegate.getValue(this, bindingProperties[0]);
    }

    public final FavouritesHolder getViewModel() {
        return (FavouritesHolder) viewModelLazy.getValue();
    }

    @Override
    public final void onViewReady(View view) {
        getBinding().emptyErrorText.setText(formatString(R.string.empty_error, "Favorites"));
        RecyclerView recycler = getBinding().recycler;
        recycler.setLayoutManager(new LinearLayoutManager(requireContext()));
        FavouritesAdapter adapter = this.adapter;
        // Reached only if the view is set up before onCreated; the helper throws for the
        // uninitialised favAdapter, and the throw null after it is never reached.
        if (adapter == null) {
            KotlinIntrinsics.throwUninitializedProperty("favAdapter");
            throw null;
        }

        recycler.setAdapter(adapter);
    }

    @Override
    public final void onCreated(Bundle bundle) {
        super.onCreated(bundle);
        // The callback with kind 0 is the adapter's first argument and the one with kind 1 its
        // second.
        adapter = new FavouritesAdapter(new FavouritesClickListener(this, 0), new FavouritesClickListener(this, 1));
        // Favourites updates are shown while this fragment observes.
        getViewModel().favourites.observe(this, new ObserverAdapter(items -> {
            adapter.submitList((List) items);
            // An empty list shows the message, while a list of, say, three items hides it; the
            // adapter gets the list either way.
            getBinding().emptyErrorText.setVisibility(((List) items).isEmpty() ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        }, 2));
    }
}

package com.android.vending.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calrolin.sports.R;
import com.calrolin.sports.databinding.FragmentPlaylistBinding;

import unnamed.BaseFragment;
import unnamed.BindingDelegate;
import unnamed.BindingFactory;
import unnamed.FavouritesAdapter;
import unnamed.FavouritesClickListener;
import unnamed.FavouritesHolder;
import unnamed.KotlinIntrinsics;
import unnamed.LazyFactory;
import unnamed.LazyMode;
import unnamed.LazyRef;
import unnamed.MainTab;
import unnamed.ObservableData;
import unnamed.ObserverAdapter;
import unnamed.PropertyRef;
import unnamed.Utils;
import unnamed.ViewModelLazyProvider;
import unnamed.ViewModelOwnerProvider;

/**
 * Favourites list. The adapter is built in onCreated and attached each time the view is ready.
 */
public final class FavouriteFragment extends BaseFragment {
    public static final MainTab[] bindingProperties
            = new MainTab[]{new PropertyRef(FavouriteFragment.class,
            "binding", "getBinding()Lcom/calrolin/sports/databinding/FragmentPlaylistBinding;")};

    public final BindingDelegate bindingDelegate;
    public final LazyRef viewModelLazy;

    /**
     * Set in onCreated; onViewReady depends on it having been set first.
     */
    public FavouritesAdapter adapter;

    public FavouriteFragment() {
        super(R.layout.fragment_playlist);
        bindingDelegate = BindingFactory.create(this, FragmentPlaylistBinding.class);
        viewModelLazy = LazyFactory.lazy(LazyMode.NONE, new ViewModelLazyProvider(this, new ViewModelOwnerProvider(this, 3), 1));
    }

    @Override
    public final void onViewReady(View view) {
        ((FragmentPlaylistBinding) bindingDelegate.getValue(this, bindingProperties[0])).b.setText(formatString(R.string.empty_error, "Favorites"));
        RecyclerView d = ((FragmentPlaylistBinding) bindingDelegate.getValue(this, bindingProperties[0])).d;
        Utils.setupLinear(d, false, 0, null, 14);
        FavouritesAdapter adapter = this.adapter;
        // If onViewReady runs before onCreated, the adapter is still null and an
        // uninitialized-property error for "favAdapter" is thrown.
        if (adapter == null) {
            KotlinIntrinsics.throwUninitializedProperty("favAdapter");
            throw null;
        }

        d.setAdapter(adapter);
    }

    @Override
    public final void onCreated(Bundle bundle) {
        super.onCreated(bundle);
        // Built here rather than in onViewReady, so a rebuilt view reuses the same adapter and its
        // items.
        adapter = new FavouritesAdapter(new FavouritesClickListener(this, 0), new FavouritesClickListener(this, 1));
        ObservableData e = ((FavouritesHolder) viewModelLazy.getValue()).favourites;
        FavouritesClickListener listener = new FavouritesClickListener(this, 2);
        // Favourites updates reach FavouritesClickListener index 2 while this fragment observes.
        e.observe(this, new ObserverAdapter(listener, 2));
    }
}

/*
 * Holds typed references to the views of the fragment_playlist layout so callers need not look
 * them up by ID. Either inflate overload builds the view tree and hands its root to bind. bind
 * finds each required child in a fixed order, wraps the nested error view in an
 * ErrorLayoutBinding, and checks that the root is a FrameLayout before building the binding. If
 * any lookup comes back null, bind stops at that view and reports its resource name instead of
 * building a partial binding.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrolin.sports.R;
import com.google.android.material.tabs.TabLayout;

import unnamed.Component;
import unnamed.ErrorReporter;
import unnamed.ViewFinder;

public final class FragmentPlaylistBinding implements Component {
  @NonNull
  public final ImageButton choseCatButton;

  @NonNull
  public final TextView emptyErrorText;

  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout tabsContainer;

  public FragmentPlaylistBinding(@NonNull ImageButton choseCatButton,
      @NonNull TextView emptyErrorText, @NonNull ErrorLayoutBinding errorLayout,
      @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TabLayout tabLayout, @NonNull LinearLayout tabsContainer) {
    this.choseCatButton = choseCatButton;
    this.emptyErrorText = emptyErrorText;
    this.errorLayout = errorLayout;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.tabsContainer = tabsContainer;
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is done separately below, so parent must be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_playlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlaylistBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched, and after a break it still names the view that was
    // not found. For example, if chose_cat is found but empty_error is not, id is R.id.empty_error
    // and the message reads "Missing required view with ID: com.calrolin.sports:id/empty_error".
    int id;
    missingId: {
      id = R.id.chose_cat;
      ImageButton choseCatButton = (ImageButton) ViewFinder.findById(rootView, id);
      if (choseCatButton == null) {
        break missingId;
      }

      id = R.id.empty_error;
      TextView emptyErrorText = (TextView) ViewFinder.findById(rootView, id);
      if (emptyErrorText == null) {
        break missingId;
      }

      id = R.id.error_layout;
      View errorLayout = ViewFinder.findById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      ErrorLayoutBinding binding_errorLayout = ErrorLayoutBinding.bind(errorLayout);

      id = R.id.playlists_container;
      LinearLayout playlistsContainer = (LinearLayout) ViewFinder.findById(rootView, id);
      if (playlistsContainer == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewFinder.findById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tab_ly;
      TabLayout tabLayout = (TabLayout) ViewFinder.findById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tabs_container;
      LinearLayout tabsContainer = (LinearLayout) ViewFinder.findById(rootView, id);
      if (tabsContainer == null) {
        break missingId;
      }

      // Verifies the root view type.
      FrameLayout root = (FrameLayout) rootView;
      // Reached only when every lookup succeeded and the root cast above did not throw a
      // ClassCastException, so each field is non-null.
      return new FragmentPlaylistBinding(choseCatButton, emptyErrorText,
          binding_errorLayout, recycler, swipeRefresh, tabLayout, tabsContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

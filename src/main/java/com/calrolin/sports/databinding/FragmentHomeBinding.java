/*
 * Binds the fragment_home layout into typed fields, including bindings for the two included
 * layouts, error_layout and home_message. inflate creates the tree, optionally adds it to parent,
 * and passes the new root to bind. bind looks up each child by ID and returns at the first one
 * missing, after reporting its resource name. It binds each included layout as soon as it is found
 * and treats the root itself as the SwipeRefreshLayout. Two looked-up containers are required but
 * not stored.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrolin.sports.R;
import com.google.android.material.chip.ChipGroup;

import unnamed.BindingUtils;
import unnamed.Component;
import unnamed.ExceptionUtils;

public final class FragmentHomeBinding implements Component {
  @NonNull
  public final RecyclerView catsRecycler;

  @NonNull
  public final TextView emptyError;

  /**
   * Nested binding built from the view found at error_layout, so the included layout's own views
   * are reached through this object.
   */
  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final ChipGroup eventsType;

  /**
   * Nested binding for the view found at home_message, built the same way as errorLayout.
   */
  @NonNull
  public final MessageLyBinding homeMessage;

  @NonNull
  public final  RecyclerView recycler;

  /**
   * The layout's root view itself, cast in bind rather than found by a child lookup.
   */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * Stores the references as given; non-null values are ensured only on the path through bind.
   */
  public FragmentHomeBinding(@NonNull RecyclerView catsRecycler,
                             @NonNull TextView emptyError,
                             @NonNull ErrorLayoutBinding errorLayout,
                             @NonNull ChipGroup eventsType,
                             @NonNull MessageLyBinding homeMessage,
                             @NonNull RecyclerView recycler,
                             @NonNull SwipeRefreshLayout swiperefresh) {
    this.catsRecycler = catsRecycler;
    this.emptyError = emptyError;
    this.errorLayout = errorLayout;
    this.eventsType = eventsType;
    this.homeMessage = homeMessage;
    this.recycler = recycler;
    this.swiperefresh = swiperefresh;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; when attachToParent is true the root is added
    // by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Each miss reports and returns at once instead of jumping to a shared exit; id is reassigned
   * before each lookup so that the message built at that step names the right resource. Because
   * lookups run in this fixed order, a layout missing both empty_error and recycler reports
   * empty_error.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id = R.id.cats_recycler;
    RecyclerView catsRecycler = ExceptionUtils.findChildViewById(rootView, id);
    if (catsRecycler == null) {
      BindingUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      return null;
    }

    id = R.id.empty_error;
    TextView emptyError = ExceptionUtils.findChildViewById(rootView, id);
    if (emptyError == null) {
      BindingUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      return null;
    }

    id = R.id.error_layout;
    View errorLayoutView = ExceptionUtils.findChildViewById(rootView, id);
    if (errorLayoutView == null) {
      BindingUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      return null;
    }
    // The included layout is bound here, between lookups, so its binding runs before
    // event_content_container, events_type and the rest are searched.
    ErrorLayoutBinding errorLayout = ErrorLayoutBinding.bind(errorLayoutView);

    id = R.id.event_content_container;
    // Required for success but not stored; horizontalScrollView below is handled the same way.
    LinearLayout eventContentContainer = ExceptionUtils.findChildViewById(rootView, id);
    if (eventContentContainer == null) {
      BindingUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      return null;
    }

    id = R.id.events_type;
    ChipGroup eventsType = ExceptionUtils.findChildViewById(rootView, id);
    if (eventsType == null) {
      BindingUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      return null;
    }

    id = R.id.home_message;
    View homeMessageView = ExceptionUtils.findChildViewById(rootView, id);
    if (homeMessageView == null) {
      BindingUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      return null;
    }
    // Bound as soon as it is found, before horizontalScrollView and recycler are searched.
    MessageLyBinding homeMessage = MessageLyBinding.bind(homeMessageView);

    id = R.id.horizontalScrollView;
    HorizontalScrollView horizontalScrollView = ExceptionUtils.findChildViewById(rootView, id);
    if (horizontalScrollView == null) {
      BindingUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      return null;
    }

    id = R.id.recycler;
    RecyclerView recycler = ExceptionUtils.findChildViewById(rootView, id);
    if (recycler == null) {
      BindingUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
      return null;
    }

    // The root must itself be a SwipeRefreshLayout or the cast throws ClassCastException; there is
    // no separate rootView field, since this reference serves as the root.
    SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView;

    // Reached only after all eight lookups succeeded and both nested bindings were built.
    return new FragmentHomeBinding(catsRecycler, emptyError, errorLayout, eventsType, homeMessage, recycler, swiperefresh);
  }
}

/*
 * Binds the fragment_recycler layout, whose root must be a ConstraintLayout, to typed fields for
 * its empty-state text, nested error layout, list and swipe-to-refresh container. The inflate
 * overloads build the tree and pass its root to bind. bind searches the IDs one by one in a fixed
 * order and stops at the first one not found, reporting its resource name through
 * ErrorReporter.fail.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrolin.sports.R;

import unnamed.Component;
import unnamed.ErrorReporter;
import unnamed.ViewFinder;

public final class FragmentRecyclerBinding implements Component {
  @NonNull
  public final TextView emptyErrorText;

  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  public FragmentRecyclerBinding(@NonNull TextView emptyErrorText,
      @NonNull ErrorLayoutBinding errorLayout, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.emptyErrorText = emptyErrorText;
    this.errorLayout = errorLayout;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards keeps a single attach
    // path. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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
      // The nested error view is wrapped here, before the remaining lookups, so
      // ErrorLayoutBinding.bind runs even if a later ID turns out to be missing.
      ErrorLayoutBinding binding_errorLayout = ErrorLayoutBinding.bind(errorLayout);

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewFinder.findById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.recycler_container;
      LinearLayout recyclerContainer = (LinearLayout) ViewFinder.findById(rootView, id);
      if (recyclerContainer == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) ViewFinder.findById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Verifies the root view type.
      ConstraintLayout root = (ConstraintLayout) rootView;
      // The cast above throws ClassCastException if the root is another type, so a wrong root
      // fails before any binding exists.
      return new FragmentRecyclerBinding(emptyErrorText,
          binding_errorLayout, recycler, swipeRefresh);
    }
    // id still holds the last ID tried, so the message names only the first missing view, not
    // every missing one.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

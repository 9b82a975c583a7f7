/*
 * Checks that an inflated fragment_recycler_playlists tree has its empty-state text, nested error
 * view, progress bar and list, and that its root is a ConstraintLayout. It keeps no references to
 * any of them, since the binding has no fields. From bind, callers learn only whether these checks
 * passed or failed.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calrolin.sports.R;

import unnamed.Component;
import unnamed.ErrorReporter;
import unnamed.ViewFinder;

public final class FragmentRecyclerPlaylistsBinding implements Component {
  public FragmentRecyclerPlaylistsBinding() {
  }

  @NonNull
  public static FragmentRecyclerPlaylistsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecyclerPlaylistsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_recycler_playlists, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecyclerPlaylistsBinding bind(@NonNull View rootView) {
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
      // ErrorLayoutBinding.bind is run on the nested view at this point in the order, before pb
      // and recycler are searched.
      ErrorLayoutBinding.bind(errorLayout);

      id = R.id.pb;
      ProgressBar pb = (ProgressBar) ViewFinder.findById(rootView, id);
      if (pb == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewFinder.findById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // Verifies the root view type.
      ConstraintLayout root = (ConstraintLayout) rootView;
      // Every required view was found and the root cast succeeded, and the new instance carries no
      // view references.
      return new FragmentRecyclerPlaylistsBinding();
    }
    // Reached by a break from the labeled block, where id holds the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

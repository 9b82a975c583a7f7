/*
 * Checks that the fragment_channels_new layout has its required views and, once all are found,
 * returns a binding that holds no references. inflate builds the tree, adds it to parent only on
 * request, and binds the new root. bind searches for each ID in turn and also binds the included
 * error layout. It then requires the root to be a ConstraintLayout. A missing ID is named in the
 * failure message.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrolin.sports.R;

import unnamed.BindingUtils;
import unnamed.Component;
import unnamed.ExceptionUtils;

public final class FragmentChannelsNewBinding implements Component {
  @NonNull
  public static FragmentChannelsNewBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so parent only sets layout parameters here;
    // attachToParent true with a null parent reaches addView on null.
    View root = inflater.inflate(R.layout.fragment_channels_new, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelsNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id before searching, so a break leaves id naming the view that was missing,
      // and IDs after it are not checked.
      id = R.id.empty_error;
      TextView emptyError = ExceptionUtils.findChildViewById(rootView, id);
      if (emptyError == null) {
        break missingId;
      }

      id = R.id.error_layout;
      View errorLayout = ExceptionUtils.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // Binds the included layout; the result is not kept.
      ErrorLayoutBinding.bind(errorLayout);

      id = R.id.recycler;
      RecyclerView recyclerView = ExceptionUtils.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = ExceptionUtils.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ExceptionUtils.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
      return new FragmentChannelsNewBinding();
    }
    // getResourceName turns the stored id into its package:type/entry name, so the message names
    // the absent view.
    BindingUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

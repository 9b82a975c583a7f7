/*
 * Checks that the fragment_fav layout contains its required views, including two separate
 * RecyclerViews, and returns a binding that holds no references once all are found. inflate
 * creates the tree, optionally adds it to parent, and binds the new root. bind searches IDs in a
 * fixed order and binds the included error layout along the way. It requires the root to be a
 * ConstraintLayout, and the first missing ID is the one reported.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrolin.sports.R;

import unnamed.BindingUtils;
import unnamed.Component;
import unnamed.ExceptionUtils;

public final class FragmentFavBinding implements Component {
  @NonNull
  public static FragmentFavBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; when attachToParent is true the root is added by
    // hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_fav, parent, false);
    if(attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is updated before every search so that, after a break, the failure message names the
      // first missing view in this order.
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

      // recycler_a and recycler_b are separate required views; missing either one fails binding.
      id = R.id.recycler_a;
      RecyclerView recyclerA = ExceptionUtils.findChildViewById(rootView, id);
      if (recyclerA == null) {
        break missingId;
      }

      id = R.id.recycler_b;
      RecyclerView recyclerB = ExceptionUtils.findChildViewById(rootView, id);
      if (recyclerB == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = ExceptionUtils.findChildViewById(rootView, id);
      if (swiperefresh == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
      return new FragmentFavBinding();
    }
    // The numeric id is turned into its package:type/entry resource name for the message.
    BindingUtils.fail("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

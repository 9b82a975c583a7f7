/*
 * Binds the error_layout layout. bind requires four children under a LinearLayout root but hands
 * only the root, error_des and retry_btn to the binding. inflate builds the tree, attaches it to
 * the parent on request, and then binds it.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrolin.sports.R;
import com.google.android.material.button.MaterialButton;

import unnamed.ExceptionUtils;
import unnamed.BindingUtils;
import unnamed.Component;

public final class ErrorLayoutBinding implements Component {
  public final LinearLayout rootView;

  public final TextView errorDes;

  public final MaterialButton retryBtn;

  public ErrorLayoutBinding(LinearLayout rootView, TextView errorDes,
      MaterialButton retryBtn) {
    this.rootView = rootView;
    this.errorDes = errorDes;
    this.retryBtn = retryBtn;
  }

  public static ErrorLayoutBinding inflate(LayoutInflater inflater) {
      // No parent is used, so the root stays detached.
      return inflate(inflater, null, false);
  }

  public static ErrorLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_layout, parent, false);
    if (attachToParent) {
       parent.addView(root);
    }
    return bind(root);
  }

  public static ErrorLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.error_des;
      TextView errorDes = ExceptionUtils.findRequiredView(rootView, R.id.error_des);
      if (errorDes == null) {
        break missingId;
      }

      // The root is cast once error_des has been found. A root that is not a LinearLayout
      // therefore fails with a cast exception here, before error_title, retry_btn or website_btn
      // are checked.
      LinearLayout errorLayout = (LinearLayout) rootView;

      // error_title and website_btn must exist for bind to return, though the binding keeps
      // neither.
      id = R.id.error_title;
      TextView errorTitle = ExceptionUtils.findRequiredView(rootView, R.id.error_title);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      MaterialButton retryBtn = ExceptionUtils.findRequiredView(rootView, R.id.retry_btn);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.website_btn;
      MaterialButton websiteBtn = ExceptionUtils.findRequiredView(rootView, R.id.website_btn);
      if (websiteBtn == null) {
        break missingId;
      }

      // Returned only when all four lookups succeeded.
      return new ErrorLayoutBinding(errorLayout, errorDes, retryBtn);
    }
    BindingUtils.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

/*
 * Binds the fragment_web layout, whose root is a SwipeRefreshLayout kept as the rootView field, to
 * a wrapped error view and a WebView. bind requires error_ly_web, web and web_container in that
 * order and reports the first absent one by resource name.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrolin.sports.R;

import unnamed.Component;
import unnamed.ErrorReporter;
import unnamed.ViewFinder;

public final class FragmentWebBinding implements Component {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final ErrorLayoutBinding errorLayout;

  @NonNull
  public final WebView webView;

  public FragmentWebBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ErrorLayoutBinding errorLayout, @NonNull WebView webView) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.webView = webView;
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.error_ly_web;
      View errorLyWeb = ViewFinder.findById(rootView, id);
      if (errorLyWeb == null) {
        break missingId;
      }
      // The view found under error_ly_web is wrapped as the errorLayout field, so the field name
      // does not match the layout ID.
      ErrorLayoutBinding binding_errorLyWeb = ErrorLayoutBinding.bind(errorLyWeb);

      id = R.id.web;
      WebView web = (WebView) ViewFinder.findById(rootView, id);
      if (web == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout webContainer = (FrameLayout) ViewFinder.findById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      // The root cast happens inside the constructor call, after all lookups, so a root of another
      // type throws ClassCastException only once every ID has been found.
      return new FragmentWebBinding((SwipeRefreshLayout) rootView, binding_errorLyWeb, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

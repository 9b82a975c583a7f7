/*
 * Binds the cat_chose_dialog layout: a LinearLayout root with a ListView and a MaterialToolbar,
 * looked up by ID in that order. Both must exist; the first missing ID is named through
 * Checks.fail, and the root is cast only after both are found.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrolin.sports.R;
import com.google.android.material.appbar.MaterialToolbar;

import unnamed.Checks;
import unnamed.Component;
import unnamed.ExceptionUtils;

public final class CatChoseDialogBinding implements Component {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ListView optionsListView;

  @NonNull
  public final MaterialToolbar toolbar;

  public CatChoseDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ListView optionsListView, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.optionsListView = optionsListView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static CatChoseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatChoseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's root comes back unattached because attachToRoot is false; addView then attaches
    // it only when asked, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.cat_chose_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatChoseDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.optionsListView;
      ListView optionsListView = ExceptionUtils.findChildView(rootView, id);
      if (optionsListView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Reached only when optionsListView was found, so a failure here means the toolbar ID is the
      // one reported.
      MaterialToolbar toolbar = ExceptionUtils.findChildView(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than going through
      // Checks.fail.
      return new CatChoseDialogBinding((LinearLayout) rootView, optionsListView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

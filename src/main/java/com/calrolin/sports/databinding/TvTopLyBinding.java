/*
 * Wraps the inflated R.layout.tv_top_ly tree with typed references to its buttons. The inflate
 * overloads build the tree and pass it to bind, which checks seven child IDs in order and returns
 * a binding only when all are found. title_txt is required but not stored. A missing ID is
 * reported by resource name through BindingErrors.missingView.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrolin.sports.R;
import com.google.android.material.button.MaterialButton;

import unnamed.BindingErrors;
import unnamed.Component;
import unnamed.ExceptionUtils;

public final class TvTopLyBinding implements Component {
  /**
   * bind casts the root it receives to LinearLayout, so this layout's top-level view must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton catsButton;

  @NonNull
  public final MaterialButton eventsButton;

  @NonNull
  public final MaterialButton favButton;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final MaterialButton sportsButton;

  public TvTopLyBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton catsButton,
      @NonNull MaterialButton eventsButton, @NonNull MaterialButton favButton,
      @NonNull ImageButton menuButton, @NonNull ImageButton searchButton,
      @NonNull MaterialButton sportsButton) {
    this.rootView = rootView;
    this.catsButton = catsButton;
    this.eventsButton = eventsButton;
    this.favButton = favButton;
    this.menuButton = menuButton;
    this.searchButton = searchButton;
    this.sportsButton = sportsButton;
  }

  @NonNull
  public static TvTopLyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvTopLyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent contributes only layout params; with attachToParent
    // true the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.tv_top_ly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvTopLyBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so the break leaves the ID of the first null result.
    // If cats_btn and events_btn are both missing, only cats_btn is reported because checking
    // stops at the first failure.
    missingId: {
      id = R.id.cats_btn;
      MaterialButton catsButton = ExceptionUtils.findViewById(rootView, R.id.cats_btn);
      if (catsButton == null) {
        break missingId;
      }

      id = R.id.events_btn;
      MaterialButton eventsButton = ExceptionUtils.findViewById(rootView, R.id.events_btn);
      if (eventsButton == null) {
        break missingId;
      }

      id = R.id.fav_btn;
      MaterialButton favButton = ExceptionUtils.findViewById(rootView, R.id.fav_btn);
      if (favButton == null) {
        break missingId;
      }

      id = R.id.menu_btn;
      ImageButton menuButton = ExceptionUtils.findViewById(rootView, R.id.menu_btn);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.search_btn;
      ImageButton searchButton = ExceptionUtils.findViewById(rootView, R.id.search_btn);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.sports_btn;
      MaterialButton sportsButton = ExceptionUtils.findViewById(rootView, R.id.sports_btn);
      if (sportsButton == null) {
        break missingId;
      }

      // Looked up only to enforce that the layout contains it; the result is not passed to the
      // constructor.
      id = R.id.title_txt;
      TextView titleTxt = ExceptionUtils.findViewById(rootView, R.id.title_txt);
      if (titleTxt == null) {
        break missingId;
      }

      return new TvTopLyBinding((LinearLayout) rootView, catsButton, eventsButton, favButton,
          menuButton, searchButton, sportsButton);
    }
    // Converts the numeric ID into its package:type/entry resource name so the reported message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.missingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

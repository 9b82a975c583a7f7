/*
 * Binds the dialog_tg_join layout, whose LinearLayout root must contain eight child views with the
 * ids looked up in bind. Six of those children are kept in final fields. inflate builds the tree,
 * attaches it when asked, and calls bind. bind then resolves the children one by one and reports
 * the first id that resolves to null.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calrolin.sports.R;

import unnamed.ExceptionUtils;
import unnamed.BindingUtils;
import unnamed.Component;

public final class DialogTgJoinBinding implements Component {
  public final LinearLayout rootView;

  public final ImageView closeBtn;

  public final LinearLayout dsaBtn;

  public final LinearLayout joinBtn;

  public final LinearLayout laterBtn;

  public final TextView tgSubtitle;

  public final TextView tgTitle;

  public DialogTgJoinBinding(LinearLayout rootView, ImageView closeBtn,
      LinearLayout dsaBtn, LinearLayout joinBtn, LinearLayout laterBtn,
      TextView tgSubtitle, TextView tgTitle) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.dsaBtn = dsaBtn;
    this.joinBtn = joinBtn;
    this.laterBtn = laterBtn;
    this.tgSubtitle = tgSubtitle;
    this.tgTitle = tgTitle;
  }

  /**
   * Shorthand for inflating without a parent and without attaching.
   */
  public static DialogTgJoinBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
  }

  public static DialogTgJoinBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when it is non-null; the view is attached only by the
    // addView call below.
    View root = inflater.inflate(R.layout.dialog_tg_join, parent, false);
    if (attachToParent) {
       parent.addView(root);
    }
    return bind(root);
  }

  public static DialogTgJoinBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ExceptionUtils.findRequiredView(rootView, R.id.close_btn);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.dsa_btn;
      LinearLayout dsaBtn = ExceptionUtils.findRequiredView(rootView, R.id.dsa_btn);
      if (dsaBtn == null) {
        break missingId;
      }

      id = R.id.join_btn;
      LinearLayout joinBtn = ExceptionUtils.findRequiredView(rootView, R.id.join_btn);
      if (joinBtn == null) {
        break missingId;
      }

      id = R.id.later_btn;
      LinearLayout laterBtn = ExceptionUtils.findRequiredView(rootView, R.id.later_btn);
      if (laterBtn == null) {
        break missingId;
      }

      // tg_icon and tg_logo must be found or bind fails, yet the constructor receives neither.
      id = R.id.tg_icon;
      ImageView tgIcon = ExceptionUtils.findRequiredView(rootView, R.id.tg_icon);
      if (tgIcon == null) {
        break missingId;
      }

      id = R.id.tg_logo;
      ImageView tgLogo = ExceptionUtils.findRequiredView(rootView, R.id.tg_logo);
      if (tgLogo == null) {
        break missingId;
      }

      id = R.id.tg_subtitle;
      TextView tgSubtitle = ExceptionUtils.findRequiredView(rootView, R.id.tg_subtitle);
      if (tgSubtitle == null) {
        break missingId;
      }

      id = R.id.tg_title;
      TextView tgTitle = ExceptionUtils.findRequiredView(rootView, R.id.tg_title);
      if (tgTitle == null) {
        break missingId;
      }

      // The constructor takes the six kept children; the cast requires a LinearLayout root.
      return new DialogTgJoinBinding((LinearLayout) rootView, closeBtn, dsaBtn, joinBtn, laterBtn,
          tgSubtitle, tgTitle);
    }
    // If throwMissingView returns instead of throwing, callers get null and must check for it.
    BindingUtils.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

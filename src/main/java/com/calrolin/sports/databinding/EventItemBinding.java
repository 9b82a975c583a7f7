/*
 * Turns an event_item view tree into typed references for the date, time and status texts, a live
 * animation, an event logo, a hot label, a title, and two teams' flags and names. inflate builds
 * the tree from the layout, attaches it only when asked, and then calls bind. bind resolves
 * children strictly in the order written and stops at the first null. On success, the binding
 * holds the MaterialCardView root and its children in final fields that are set once in the
 * constructor.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.calrolin.sports.R;
import com.calrolin.sports.Utf8SafeTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.ExceptionUtils;
import unnamed.BindingUtils;
import unnamed.Component;

/**
 * Binding for event_item. It has twelve child fields, but bind looks up seventeen views, so the
 * layout must keep every one of them.
 */
public final class EventItemBinding implements Component {
  /**
   * Root of the inflated tree, cast in bind; it must be a MaterialCardView.
   */
  public final MaterialCardView rootView;

  public final TextView dateText;

  public final LinearLayout dateView;

  public final ShapeableImageView eventLogo;

  public final TextView hotLabel;

  public final LottieAnimationView liveAnimView;

  public final TextView statusTxt;

  public final CircleImageView teamAFlag;

  /**
   * The title and both team names are typed Utf8SafeTextView, so the views under those ids must be
   * of that class for the assignments in bind to hold.
   */
  public final Utf8SafeTextView teamAName;

  public final CircleImageView teamBFlag;

  public final Utf8SafeTextView teamBName;

  public final TextView timeText;

  public final Utf8SafeTextView titleTxt;

  public EventItemBinding(MaterialCardView rootView, TextView dateText,
      LinearLayout dateView, ShapeableImageView eventLogo,
      TextView hotLabel, LottieAnimationView liveAnimView,
      TextView statusTxt, CircleImageView teamAFlag,
      Utf8SafeTextView teamAName, CircleImageView teamBFlag,
      Utf8SafeTextView teamBName, TextView timeText,
      Utf8SafeTextView titleTxt) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.dateView = dateView;
    this.eventLogo = eventLogo;
    this.hotLabel = hotLabel;
    this.liveAnimView = liveAnimView;
    this.statusTxt = statusTxt;
    this.teamAFlag = teamAFlag;
    this.teamAName = teamAName;
    this.teamBFlag = teamBFlag;
    this.teamBName = teamBName;
    this.timeText = timeText;
    this.titleTxt = titleTxt;
  }

  /**
   * Inflates without a parent: no attachment and no layout parameters taken from a container.
   */
  public static EventItemBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
  }

  public static EventItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater receives parent with attach false; any attaching happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.event_item, parent, false);
    if (attachToParent) {
       parent.addView(root);
    }
    return bind(root);
  }

  public static EventItemBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookup order decides the report: a layout lacking both center_ly and title_txt names
      // center_ly, the first one tried.
      id = R.id.center_ly;
      FrameLayout broadcastingContainer = ExceptionUtils.findRequiredView(rootView, R.id.center_ly);
      if (broadcastingContainer == null) {
        break missingId;
      }

      // constraintLayout and constraintLayout2 are both typed ConstraintLayout here, so those ids
      // must be ConstraintLayout views in event_item.
      id = R.id.constraintLayout;
      ConstraintLayout constraintEvent = ExceptionUtils.findRequiredView(rootView, R.id.constraintLayout);
      if (constraintEvent == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ExceptionUtils.findRequiredView(rootView, R.id.constraintLayout2);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ExceptionUtils.findRequiredView(rootView, R.id.date_text);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.date_view;
      LinearLayout dateView = ExceptionUtils.findRequiredView(rootView, R.id.date_view);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.event_logo;
      ShapeableImageView eventLogo = ExceptionUtils.findRequiredView(rootView, R.id.event_logo);
      if (eventLogo == null) {
        break missingId;
      }

      id = R.id.hotLabel;
      TextView hotLabel = ExceptionUtils.findRequiredView(rootView, R.id.hotLabel);
      if (hotLabel == null) {
        break missingId;
      }

      id = R.id.live_anim_view;
      LottieAnimationView liveAnimView = ExceptionUtils.findRequiredView(rootView, R.id.live_anim_view);
      if (liveAnimView == null) {
        break missingId;
      }

      id = R.id.status_txt;
      TextView statusTxt = ExceptionUtils.findRequiredView(rootView, R.id.status_txt);
      if (statusTxt == null) {
        break missingId;
      }

      // teamAContainer is checked for presence only; the flag and name after it are the views the
      // binding keeps for team A.
      id = R.id.teamAContainer;
      LinearLayout teamAContainer = ExceptionUtils.findRequiredView(rootView, R.id.teamAContainer);
      if (teamAContainer == null) {
        break missingId;
      }

      id = R.id.teamAFlag;
      CircleImageView teamAFlag = ExceptionUtils.findRequiredView(rootView, R.id.teamAFlag);
      if (teamAFlag == null) {
        break missingId;
      }

      id = R.id.teamAName;
      Utf8SafeTextView teamAName = ExceptionUtils.findRequiredView(rootView, R.id.teamAName);
      if (teamAName == null) {
        break missingId;
      }

      // Team B repeats team A's container, flag and name sequence, so an absent teamBContainer is
      // reported before teamBFlag or teamBName are tried.
      id = R.id.teamBContainer;
      LinearLayout teamBContainer = ExceptionUtils.findRequiredView(rootView, R.id.teamBContainer);
      if (teamBContainer == null) {
        break missingId;
      }

      id = R.id.teamBFlag;
      CircleImageView teamBFlag = ExceptionUtils.findRequiredView(rootView, R.id.teamBFlag);
      if (teamBFlag == null) {
        break missingId;
      }

      id = R.id.teamBName;
      Utf8SafeTextView teamBName = ExceptionUtils.findRequiredView(rootView, R.id.teamBName);
      if (teamBName == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ExceptionUtils.findRequiredView(rootView, R.id.time_text);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title_txt;
      Utf8SafeTextView titleTxt = ExceptionUtils.findRequiredView(rootView, R.id.title_txt);
      if (titleTxt == null) {
        break missingId;
      }

      // Reached only once all seventeen lookups returned non-null; twelve of those views go to the
      // constructor alongside the root.
      return new EventItemBinding((MaterialCardView) rootView, dateText, dateView, eventLogo,
          hotLabel, liveAnimView, statusTxt, teamAFlag, teamAName, teamBFlag, teamBName, timeText,
          titleTxt);
    }
    // Only the id recorded just before the failed lookup appears in the message; if
    // throwMissingView does not throw, bind gives back null.
    BindingUtils.throwMissingView("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    return null;
  }
}

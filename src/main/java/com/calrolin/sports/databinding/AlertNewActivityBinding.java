/*
 * Inflates the alert_new_activity layout and binds it in one pass: bind looks up twenty-three
 * child views by ID, stopping at the first one that finds nothing, and stores nineteen of them in
 * public final fields. The views under ivAppLogo, ivTelegram, llAppText and llTgText must exist
 * for binding to succeed but get no field, and the root view itself is not kept. Field names
 * differ from the IDs they come from, so the source ID of each field is given below. A missing ID
 * is reported by its resource name through Checks.fail.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrolin.sports.R;

import unnamed.Checks;
import unnamed.Component;
import unnamed.ExceptionUtils;

public final class AlertNewActivityBinding implements Component {
  /**
   * Found under R.id.btn_close; the three AppCompatButton fields below come from btnDownload,
   * btnTelegram and btnWatchAd.
   */
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final AppCompatButton downloadButton;

  @NonNull
  public final AppCompatButton telegramButton;

  @NonNull
  public final AppCompatButton watchAdButton;

  /**
   * From clAppPromo; telegramBoxLayout below comes from clTelegramBox and iconContainer from
   * flIconContainer.
   */
  @NonNull
  public final ConstraintLayout appPromoLayout;

  @NonNull
  public final ConstraintLayout telegramBoxLayout;

  @NonNull
  public final FrameLayout iconContainer;

  /**
   * From llErrorBanner; stepsLayout and timerInfoLayout come from llSteps and llTimerInfo.
   */
  @NonNull
  public final LinearLayout errorBanner;

  @NonNull
  public final LinearLayout stepsLayout;

  @NonNull
  public final LinearLayout timerInfoLayout;

  /**
   * Each TextView field takes the tv-prefixed ID of the same name, here tvAdHours, down to
   * titleText from tvTitle.
   */
  @NonNull
  public final TextView adHoursText;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView errorMsgText;

  @NonNull
  public final TextView showTimeText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timerInfoText;

  @NonNull
  public final TextView titleText;

  /**
   * Typed only as View, from viewAccentBar and viewDivider, so no widget-specific calls are
   * available on them without a cast.
   */
  @NonNull
  public final View accentBar;

  @NonNull
  public final View dividerView;

  /**
   * Takes the nineteen stored views in field order; there is no root parameter, and the root cast
   * in bind is not passed in.
   */
  public AlertNewActivityBinding(
      @NonNull ImageButton closeButton, @NonNull AppCompatButton downloadButton,
      @NonNull AppCompatButton telegramButton, @NonNull AppCompatButton watchAdButton,
      @NonNull ConstraintLayout appPromoLayout, @NonNull ConstraintLayout telegramBoxLayout,
      @NonNull FrameLayout iconContainer, @NonNull LinearLayout errorBanner,
      @NonNull LinearLayout stepsLayout, @NonNull LinearLayout timerInfoLayout,
      @NonNull TextView adHoursText, @NonNull TextView badgeText, @NonNull TextView errorMsgText,
      @NonNull TextView showTimeText, @NonNull TextView subtitleText, @NonNull TextView timerInfoText,
      @NonNull TextView titleText, @NonNull View accentBar, @NonNull View dividerView) {
    this.closeButton = closeButton;
    this.downloadButton = downloadButton;
    this.telegramButton = telegramButton;
    this.watchAdButton = watchAdButton;
    this.appPromoLayout = appPromoLayout;
    this.telegramBoxLayout = telegramBoxLayout;
    this.iconContainer = iconContainer;
    this.errorBanner = errorBanner;
    this.stepsLayout = stepsLayout;
    this.timerInfoLayout = timerInfoLayout;
    this.adHoursText = adHoursText;
    this.badgeText = badgeText;
    this.errorMsgText = errorMsgText;
    this.showTimeText = showTimeText;
    this.subtitleText = subtitleText;
    this.timerInfoText = timerInfoText;
    this.titleText = titleText;
    this.accentBar = accentBar;
    this.dividerView = dividerView;
  }

  @NonNull
  public static AlertNewActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertNewActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself, which bind expects;
    // attaching is done afterwards by addView, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.alert_new_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertNewActivityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block lets each failed lookup break straight to the error lines after it, with
    // id left at the ID that failed; the only way to succeed is the return inside the block.
    missingId: {
      // Each step assigns id before its lookup, so the order here is the order of checks: if
      // btn_close exists but btnDownload does not, id is R.id.btnDownload when the block is left.
      id = R.id.btn_close;
      ImageButton closeButton = ExceptionUtils.findChildView(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      AppCompatButton downloadButton = ExceptionUtils.findChildView(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.btnTelegram;
      AppCompatButton telegramButton = ExceptionUtils.findChildView(rootView, id);
      if (telegramButton == null) {
        break missingId;
      }

      id = R.id.btnWatchAd;
      AppCompatButton watchAdButton = ExceptionUtils.findChildView(rootView, id);
      if (watchAdButton == null) {
        break missingId;
      }

      id = R.id.clAppPromo;
      ConstraintLayout appPromoLayout = ExceptionUtils.findChildView(rootView, id);
      if (appPromoLayout == null) {
        break missingId;
      }

      id = R.id.clTelegramBox;
      ConstraintLayout telegramBoxLayout = ExceptionUtils.findChildView(rootView, id);
      if (telegramBoxLayout == null) {
        break missingId;
      }

      id = R.id.flIconContainer;
      FrameLayout iconContainer = ExceptionUtils.findChildView(rootView, id);
      if (iconContainer == null) {
        break missingId;
      }

      id = R.id.ivAppLogo;
      // ivAppLogo, ivTelegram, llAppText and llTgText are checked like the rest but not passed to
      // the constructor, so removing one of them from the layout still makes bind fail.
      ImageView ivAppLogo = ExceptionUtils.findChildView(rootView, id);
      if (ivAppLogo == null) {
        break missingId;
      }

      id = R.id.ivTelegram;
      ImageView ivTelegram = ExceptionUtils.findChildView(rootView, id);
      if (ivTelegram == null) {
        break missingId;
      }

      id = R.id.llAppText;
      LinearLayout llAppText = ExceptionUtils.findChildView(rootView, id);
      if (llAppText == null) {
        break missingId;
      }

      id = R.id.llErrorBanner;
      LinearLayout errorBanner = ExceptionUtils.findChildView(rootView, id);
      if (errorBanner == null) {
        break missingId;
      }

      id = R.id.llSteps;
      LinearLayout stepsLayout = ExceptionUtils.findChildView(rootView, id);
      if (stepsLayout == null) {
        break missingId;
      }

      id = R.id.llTgText;
      LinearLayout llTgText = ExceptionUtils.findChildView(rootView, id);
      if (llTgText == null) {
        break missingId;
      }

      id = R.id.llTimerInfo;
      LinearLayout timerInfoLayout = ExceptionUtils.findChildView(rootView, id);
      if (timerInfoLayout == null) {
        break missingId;
      }

      id = R.id.tvAdHours;
      TextView adHoursText = ExceptionUtils.findChildView(rootView, id);
      if (adHoursText == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      TextView badgeText = ExceptionUtils.findChildView(rootView, id);
      if (badgeText == null) {
        break missingId;
      }

      id = R.id.tvErrorMsg;
      TextView errorMsgText = ExceptionUtils.findChildView(rootView, id);
      if (errorMsgText == null) {
        break missingId;
      }

      id = R.id.tvShowTime;
      TextView showTimeText = ExceptionUtils.findChildView(rootView, id);
      if (showTimeText == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView subtitleText = ExceptionUtils.findChildView(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tvTimerInfo;
      TextView timerInfoText = ExceptionUtils.findChildView(rootView, id);
      if (timerInfoText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ExceptionUtils.findChildView(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewAccentBar;
      View viewAccentBar = ExceptionUtils.findChildView(rootView, id);
      if (viewAccentBar == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ExceptionUtils.findChildView(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException after all
      // twenty-three lookups succeeded.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;
      // viewAccentBar and viewDivider fill accentBar and dividerView; argument order must match
      // the constructor's parameter order, since several arguments share a type and a swap would
      // still compile.
      return new AlertNewActivityBinding(closeButton, downloadButton,
          telegramButton, watchAdButton, appPromoLayout, telegramBoxLayout, iconContainer,
          errorBanner, stepsLayout, timerInfoLayout, adHoursText, badgeText, errorMsgText,
          showTimeText, subtitleText, timerInfoText, titleText, viewAccentBar, viewDivider);
    }
    // getResourceName turns the last assigned id into a name of the form package:id/entry for the
    // message; Checks.fail receives it, and null is the value returned after it.
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

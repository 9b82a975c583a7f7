/*
 * Gives the player control layout's child views typed public fields, so callers can reach them
 * without repeated ID lookups. inflate attaches the layout to an existing parent and passes that
 * parent to bind. bind searches beneath its root for every required ID and stops at the first one
 * it cannot find. Only when all are found does it build the binding. Several looked-up views only
 * decide whether binding succeeds and are not kept; the object holds no state beyond its final
 * fields.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;

import com.calrolin.sports.R;
import com.google.android.material.chip.ChipGroup;

import unnamed.BindingUtils;
import unnamed.Component;
import unnamed.ExceptionUtils;

/**
 * Custom Binding for Exo Player Control View
 */
public final class ExoPlayerControlViewBinding implements Component {
  /**
   * The view the lookups were made under: the parent given to inflate, or whatever view was passed
   * to bind, which is not necessarily the layout's own top view.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView adjustBtn;

  @NonNull
  public final LinearLayout bottomController;

  @NonNull
  public final ImageButton btnRelated;

  @NonNull
  public final ImageButton exoBack;

  @NonNull
  public final View exoControlsBackground;

  @NonNull
  public final ImageButton exoFullscreenBtn;

  @NonNull
  public final ImageButton exoLock;

  @NonNull
  public final ImageButton exoMute;

  @NonNull
  public final ImageButton exoNext;

  @NonNull
  public final ImageButton exoPip;

  @NonNull
  public final ImageButton exoPrev;

  @NonNull
  public final ImageButton exoSettings;

  @NonNull
  public final TextView exoTitle;

  @NonNull
  public final ConstraintLayout exoTitleAndServersContainer;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  @NonNull
  public final ChipGroup servers;

  @NonNull
  public final LinearLayout timerBarLy;

  @NonNull
  public final LinearLayout topBar;

  /**
   * Only stores references and checks nothing itself, so a direct caller must supply non-null
   * views; bind meets this by constructing only after every lookup has succeeded.
   */
  public ExoPlayerControlViewBinding(
          @NonNull View rootView,
          @NonNull ImageView adjustBtn,
          @NonNull LinearLayout bottomController,
          @NonNull ImageButton btnRelated,
          @NonNull ImageButton exoBack,
          @NonNull View exoControlsBackground,
          @NonNull ImageButton exoFullscreenBtn,
          @NonNull ImageButton exoLock,
          @NonNull ImageButton exoMute,
          @NonNull ImageButton exoNext,
          @NonNull ImageButton exoPip,
          @NonNull ImageButton exoPrev,
          @NonNull ImageButton exoSettings,
          @NonNull TextView exoTitle,
          @NonNull ConstraintLayout exoTitleAndServersContainer,
          @NonNull HorizontalScrollView horizontalScrollView,
          @NonNull ChipGroup servers,
          @NonNull LinearLayout timerBarLy,
          @NonNull LinearLayout topBar) {
    this.rootView = rootView;
    this.adjustBtn = adjustBtn;
    this.bottomController = bottomController;
    this.btnRelated = btnRelated;
    this.exoBack = exoBack;
    this.exoControlsBackground = exoControlsBackground;
    this.exoFullscreenBtn = exoFullscreenBtn;
    this.exoLock = exoLock;
    this.exoMute = exoMute;
    this.exoNext = exoNext;
    this.exoPip = exoPip;
    this.exoPrev = exoPrev;
    this.exoSettings = exoSettings;
    this.exoTitle = exoTitle;
    this.exoTitleAndServersContainer = exoTitleAndServersContainer;
    this.horizontalScrollView = horizontalScrollView;
    this.servers = servers;
    this.timerBarLy = timerBarLy;
    this.topBar = topBar;
  }

  /**
   * A parent is required because the layout is inflated straight into it; with null, the failure
   * helper is called with "parent", and null comes back if that call returns.
   */
  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent) {
    if(parent == null) {
      BindingUtils.fail("parent");
      return null;
    }
    // The two-argument inflate attaches the new views to parent, so parent, not the inflated
    // layout root, is what bind searches and what ends up in rootView.
    inflater.inflate(R.layout.exo_player_control_view, parent);
    return bind(parent);
  }

  /**
   * Searches beneath view for each ID in alphabetical order of ID name, and writes id before each
   * search so that on a miss it still holds the absent view's ID. The labeled block lets any miss
   * jump past the constructor to the shared failure path. If both exo_lock and exo_mute are
   * missing, exo_lock is checked first, so it is the one reported.
   */
  @Nullable
  public static ExoPlayerControlViewBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.adjust_btn;
      ImageView adjustBtn = ExceptionUtils.findChildViewById(view, id);
      if (adjustBtn == null) {
        break missingId;
      }

      id = R.id.bottom_controller;
      LinearLayout bottomController = ExceptionUtils.findChildViewById(view, id);
      if (bottomController == null) {
        break missingId;
      }

      id = R.id.btn_related;
      ImageButton btnRelated = ExceptionUtils.findChildViewById(view, id);
      if (btnRelated == null) {
        break missingId;
      }

      // custom_controls is looked up only to require that it exists; it is not passed to the
      // constructor, so a layout without it still fails binding.
      id = R.id.custom_controls;
      ConstraintLayout customControls = ExceptionUtils.findChildViewById(view, id);
      if (customControls == null) {
        break missingId;
      }

      id = R.id.exo_back;
      ImageButton exoBack = ExceptionUtils.findChildViewById(view, id);
      if (exoBack == null) {
        break missingId;
      }

      id = R.id.exo_controls_background;
      View exoControlsBackground = ExceptionUtils.findChildViewById(view, id);
      if (exoControlsBackground == null) {
        break missingId;
      }

      // exo_duration, exo_exo_rew_container, exo_ffwd and exo_ffwd_container, like exo_play_pause,
      // exo_position, exo_progress, exo_rew, left_ly and right_ly further down, are required for
      // success but are not kept in any field.
      id = R.id.exo_duration;
      TextView exoDuration = ExceptionUtils.findChildViewById(view, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_exo_rew_container;
      FrameLayout exoExoRewcontainer = ExceptionUtils.findChildViewById(view, id);
      if (exoExoRewcontainer == null) {
        break missingId;
      }

      id = R.id.exo_ffwd;
      ImageButton exoFfwd = ExceptionUtils.findChildViewById(view, id);
      if (exoFfwd == null) {
        break missingId;
      }

      id = R.id.exo_ffwd_container;
      FrameLayout exoFfwdcontainer = ExceptionUtils.findChildViewById(view, id);
      if (exoFfwdcontainer == null) {
        break missingId;
      }

      id = R.id.exo_fullscreen_btn;
      ImageButton exoFullscreenBtn = ExceptionUtils.findChildViewById(view, id);
      if (exoFullscreenBtn == null) {
        break missingId;
      }

      id = R.id.exo_lock;
      ImageButton exoLock = ExceptionUtils.findChildViewById(view, id);
      if (exoLock == null) {
        break missingId;
      }

      id = R.id.exo_mute;
      ImageButton exoMute = ExceptionUtils.findChildViewById(view, id);
      if (exoMute == null) {
        break missingId;
      }

      id = R.id.exo_next;
      ImageButton exoNext = ExceptionUtils.findChildViewById(view, id);
      if (exoNext == null) {
        break missingId;
      }

      id = R.id.exo_pip;
      ImageButton exoPip = ExceptionUtils.findChildViewById(view, id);
      if (exoPip == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageButton exoPlayPause = ExceptionUtils.findChildViewById(view, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ExceptionUtils.findChildViewById(view, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_prev;
      ImageButton exoPrev = ExceptionUtils.findChildViewById(view, id);
      if (exoPrev == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      DefaultTimeBar exoProgress = ExceptionUtils.findChildViewById(view, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_rew;
      ImageButton exoRew = ExceptionUtils.findChildViewById(view, id);
      if (exoRew == null) {
        break missingId;
      }

      id = R.id.exo_settings;
      ImageButton exoSettings = ExceptionUtils.findChildViewById(view, id);
      if (exoSettings == null) {
        break missingId;
      }

      id = R.id.exo_title;
      TextView exoTitle = ExceptionUtils.findChildViewById(view, id);
      if (exoTitle == null) {
        break missingId;
      }

      id = R.id.exo_title_and_servers_container;
      ConstraintLayout exoTitleAndServersContainer = ExceptionUtils.findChildViewById(view, id);
      if (exoTitleAndServersContainer == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ExceptionUtils.findChildViewById(view, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.left_ly;
      LinearLayout leftLy = ExceptionUtils.findChildViewById(view, id);
      if (leftLy == null) {
        break missingId;
      }

      id = R.id.right_ly;
      LinearLayout rightLy = ExceptionUtils.findChildViewById(view, id);
      if (rightLy == null) {
        break missingId;
      }

      id = R.id.servers;
      ChipGroup servers = ExceptionUtils.findChildViewById(view, id);
      if (servers == null) {
        break missingId;
      }

      id = R.id.timer_bar_ly;
      LinearLayout timerBarLy = ExceptionUtils.findChildViewById(view, id);
      if (timerBarLy == null) {
        break missingId;
      }

      id = R.id.top_bar;
      LinearLayout topBar = ExceptionUtils.findChildViewById(view, id);
      if (topBar == null) {
        break missingId;
      }
      // Reached only after every lookup above returned non-null; the searched view itself becomes
      // rootView.
      return new ExoPlayerControlViewBinding(view, adjustBtn, bottomController, btnRelated, exoBack, exoControlsBackground, exoFullscreenBtn, exoLock, exoMute, exoNext, exoPip, exoPrev, exoSettings, exoTitle, exoTitleAndServersContainer, horizontalScrollView, servers, timerBarLy, topBar);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full
    // package:type/entry resource name, so the message names the missing view rather than printing
    // a bare integer.
    BindingUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    // Null reaches the caller only if the failure call above returns normally.
    return null;
  }
}

/*
 * Gives the player surface layout's overlay and status views typed fields, found by ID beneath one
 * root view. inflate attaches the layout to a required parent and binds against that parent. bind
 * checks each ID in alphabetical order of ID name and fails on the first one that is absent. It
 * constructs the binding only once all IDs are found, keeping the subset of views that callers use
 * directly.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.SubtitleView;

import com.calrolin.sports.CircularProgressBar;
import com.calrolin.sports.R;

import unnamed.BindingUtils;
import unnamed.Component;
import unnamed.ExceptionUtils;

/**
 * Custom Binding for Exo Player View
 */
public final class ExoPlayerViewBinding implements Component {
  /**
   * The parent passed to inflate, or the view passed to bind; the lookups below were made beneath
   * it.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView bvIcon;

  @NonNull
  public final View dragHandle;

  /**
   * Filled from the exo_buffering_new ID, not an ID matching the field name.
   */
  @NonNull
  public final ProgressBar exoBuffering;

  @NonNull
  public final TextView exoCastMessage;

  @NonNull
  public final TextView exoErrorMessage;

  @NonNull
  public final View exoShutter;

  @NonNull
  public final FrameLayout frameBrightVolume;

  /**
   * Typed as the app's own CircularProgressBar, so the view under progress_bv must be that class
   * for the lookup result to be usable here.
   */
  @NonNull
  public final CircularProgressBar progressBv;

  @NonNull
  public final ImageView resizeHandle;

  @NonNull
  public final Button retryBtn;

  @NonNull
  public final TextView txtWatermark;

  /**
   * Stores the given views without checking them; non-null values are guaranteed only when the
   * constructor is reached through bind.
   */
  public ExoPlayerViewBinding(@NonNull View rootView,
                              @NonNull ImageView bvIcon,
                              @NonNull View dragHandle,
                              @NonNull ProgressBar exoBuffering,
                              @NonNull TextView exoCastMessage,
                              @NonNull TextView exoErrorMessage,
                              @NonNull View exoShutter,
                              @NonNull FrameLayout frameBrightVolume,
                              @NonNull CircularProgressBar progressBv,
                              @NonNull ImageView resizeHandle, @NonNull Button retryBtn, @NonNull TextView txtWatermark) {
    this.rootView = rootView;
    this.bvIcon = bvIcon;
    this.dragHandle = dragHandle;
    this.exoBuffering = exoBuffering;
    this.exoCastMessage = exoCastMessage;
    this.exoErrorMessage = exoErrorMessage;
    this.exoShutter = exoShutter;
    this.frameBrightVolume = frameBrightVolume;
    this.progressBv = progressBv;
    this.resizeHandle = resizeHandle;
    this.retryBtn = retryBtn;
    this.txtWatermark = txtWatermark;
  }

  /**
   * Needs a non-null parent because the layout is attached directly to it; on null the failure
   * helper receives "parent" and null is returned if it comes back.
   */
  @NonNull
  public static ExoPlayerViewBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent) {
    if(parent == null) {
      BindingUtils.fail("parent");
      return null;
    }
    // With a root given, inflate attaches the views, so bind is handed parent, and every later
    // lookup searches the whole parent rather than just this layout.
    inflater.inflate(R.layout.exo_player_view, parent);
    return bind(parent);
  }

  /**
   * Each step sets id before its lookup so that the failure message after the labeled block can
   * name exactly the ID that broke the chain. Later IDs are not searched once one is missing.
   */
  @Nullable
  public static ExoPlayerViewBinding bind(@NonNull View view) {
    int id;
    missingId: {
      id = R.id.bv_icon;
      ImageView bvIcon = ExceptionUtils.findChildViewById(view, id);
      if (bvIcon == null) {
        break missingId;
      }

      id = R.id.drag_handle;
      View dragHandle = ExceptionUtils.findChildViewById(view, id);
      if (dragHandle == null) {
        break missingId;
      }

      // exo_ad_overlay and exo_artwork, like exo_content_frame, exo_controller, exo_overlay and
      // exo_subtitles below, must exist for binding to succeed but are not kept in fields.
      id = R.id.exo_ad_overlay;
      FrameLayout exoAdOverlay = ExceptionUtils.findChildViewById(view, id);
      if (exoAdOverlay == null) {
        break missingId;
      }

      id = R.id.exo_artwork;
      ImageView exoArtwork = ExceptionUtils.findChildViewById(view, id);
      if (exoArtwork == null) {
        break missingId;
      }

      id = R.id.exo_buffering_new;
      ProgressBar exoBuffering = ExceptionUtils.findChildViewById(view, id);
      if (exoBuffering == null) {
        break missingId;
      }

      id = R.id.exo_cast_message;
      TextView exoCastMessage = ExceptionUtils.findChildViewById(view, id);
      if (exoCastMessage == null) {
        break missingId;
      }

      id = R.id.exo_content_frame;
      AspectRatioFrameLayout exoContentFrame = ExceptionUtils.findChildViewById(view, id);
      if (exoContentFrame == null) {
        break missingId;
      }

      id = R.id.exo_controller;
      PlayerControlView exoController = ExceptionUtils.findChildViewById(view, id);
      if (exoController == null) {
        break missingId;
      }

      id = R.id.exo_error_message;
      TextView exoErrorMessage = ExceptionUtils.findChildViewById(view, id);
      if (exoErrorMessage == null) {
        break missingId;
      }

      id = R.id.exo_overlay;
      FrameLayout exoOverlay = ExceptionUtils.findChildViewById(view, id);
      if (exoOverlay == null) {
        break missingId;
      }

      id = R.id.exo_shutter;
      View exoShutter = ExceptionUtils.findChildViewById(view, id);
      if (exoShutter == null) {
        break missingId;
      }

      id = R.id.exo_subtitles;
      SubtitleView exoSubtitles = ExceptionUtils.findChildViewById(view, id);
      if (exoSubtitles == null) {
        break missingId;
      }

      id = R.id.frame_bright_volume;
      FrameLayout frameBrightVolume = ExceptionUtils.findChildViewById(view, id);
      if (frameBrightVolume == null) {
        break missingId;
      }

      id = R.id.progress_bv;
      CircularProgressBar progressBv = ExceptionUtils.findChildViewById(view, id);
      if (progressBv == null) {
        break missingId;
      }

      id = R.id.resizeHandle;
      ImageView resizeHandle = ExceptionUtils.findChildViewById(view, id);
      if (resizeHandle == null) {
        break missingId;
      }

      id = R.id.retry_btn;
      Button retryBtn = ExceptionUtils.findChildViewById(view, id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.txt_watermark;
      TextView txtWatermark = ExceptionUtils.findChildViewById(view, id);
      if (txtWatermark == null) {
        break missingId;
      }
      // Reached only when all seventeen lookups found a view.
      return new ExoPlayerViewBinding(view, bvIcon, dragHandle, exoBuffering, exoCastMessage, exoErrorMessage, exoShutter, frameBrightVolume, progressBv, resizeHandle, retryBtn, txtWatermark);
    }
    // getResourceName converts the stored id into its package:type/entry name for the message.
    BindingUtils.fail("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    return null;
  }
}

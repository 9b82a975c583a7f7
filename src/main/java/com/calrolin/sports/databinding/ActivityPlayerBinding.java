/*
 * Binds activity_player's views into typed fields for the player screen: the included ad banner,
 * the empty and loading states, the player frame, the list and the servers row. inflate builds the
 * layout and passes its root to bind. bind looks up each child in order, binds the ad_banner
 * include through AdBannerBinding.bind and casts the root to ConstraintLayout. The binding exists
 * only if all six ids, and the banner's own child, are found.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.calrolin.sports.R;

import unnamed.Component;
import unnamed.ExceptionUtils;
import unnamed.ThrowHelper;

/**
 * Holds the views of activity_player. playerContainer is a direct child of the root
 * ConstraintLayout, so the player screen can re-constrain it with a ConstraintSet.
 */
public final class ActivityPlayerBinding implements Component {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AdBannerBinding adBanner;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout serversContainer;

  public ActivityPlayerBinding(@NonNull ConstraintLayout root, @NonNull AdBannerBinding adBanner,
      @NonNull TextView emptyText, @NonNull ProgressBar loadingView,
      @NonNull FrameLayout playerContainer, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout serversContainer) {
    this.root = root;
    this.adBanner = adBanner;
    this.emptyText = emptyText;
    this.loadingView = loadingView;
    this.playerContainer = playerContainer;
    this.recyclerView = recyclerView;
    this.serversContainer = serversContainer;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns this layout's root. Attaching, when asked
    // for, is done by addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ad_banner;
      // A plain View because ad_banner is an include. Its child container is checked by
      // AdBannerBinding.bind before the remaining lookups run.
      View adBanner = ExceptionUtils.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }
      AdBannerBinding binding_adBanner = AdBannerBinding.bind(adBanner);

      id = R.id.empty_text;
      TextView emptyText = ExceptionUtils.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = ExceptionUtils.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.player_container;
      FrameLayout playerContainer = ExceptionUtils.findChildViewById(rootView, id);
      if (playerContainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ExceptionUtils.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.servers_container;
      LinearLayout serversContainer = ExceptionUtils.findChildViewById(rootView, id);
      if (serversContainer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new ActivityPlayerBinding((ConstraintLayout) rootView, binding_adBanner, emptyText,
          loadingView, playerContainer, recyclerView, serversContainer);
    }
    // Reached only after a break. getResourceName turns id into the full package:type/entry name
    // of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    ThrowHelper.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

/*
 * Binds the player_view layout, whose root is a CricfyPlayerView; bind does no child lookup and
 * stores the root cast to that type.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.vending.player.CricfyPlayerView;
import com.calrolin.sports.R;

import unnamed.Component;
import unnamed.ThrowHelper;

public final class PlayerViewBinding implements Component {
  public final CricfyPlayerView rootView;

  /**
   * Same object as rootView; both fields come from the one root view.
   */
  public final CricfyPlayerView playerView;

  public PlayerViewBinding(CricfyPlayerView rootView,
      CricfyPlayerView playerView) {
    this.rootView = rootView;
    this.playerView = playerView;
  }

  public static PlayerViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlayerViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PlayerViewBinding bind(View rootView) {
    if (rootView == null) {
      ThrowHelper.fail("rootView");
      return null;
    }

    // Throws ClassCastException if the inflated root is not a CricfyPlayerView.
    CricfyPlayerView playerView = (CricfyPlayerView) rootView;
    return new PlayerViewBinding((CricfyPlayerView) rootView, playerView);
  }
}

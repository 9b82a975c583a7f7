/*
 * Binds one playlist_item card and keeps its circular channel image and its title text. inflate
 * creates the card, optionally adds it to a parent and calls bind, which requires channel_img and
 * then title_playlist_item before building the binding.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrolin.sports.R;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.Component;
import unnamed.ExceptionUtils;
import unnamed.ThrowHelper;

public final class PlaylistItemBinding implements Component {
  public final MaterialCardView rootView;

  /**
   * A CircleImageView from the de.hdodenhof circleimageview library, holding the channel image.
   */
  public final CircleImageView channelImg;

  public final TextView titlePlaylistItem;

  public PlaylistItemBinding(MaterialCardView rootView,
      CircleImageView channelImg, TextView titlePlaylistItem) {
    this.rootView = rootView;
    this.channelImg = channelImg;
    this.titlePlaylistItem = titlePlaylistItem;
  }

  public static PlaylistItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PlaylistItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and attachToParent false, the parent only supplies layout parameters,
    // and the card stays detached until something else adds it.
    View root = inflater.inflate(R.layout.playlist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PlaylistItemBinding bind(View rootView) {
    CircleImageView channelImg = ExceptionUtils.findChildView(rootView, R.id.channel_img);
    if (channelImg == null) {
      ThrowHelper.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.channel_img)));
      return null;
    }

    TextView titlePlaylistItem = ExceptionUtils.findChildView(rootView, R.id.title_playlist_item);
    if (titlePlaylistItem == null) {
      ThrowHelper.fail("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.title_playlist_item)));
      return null;
    }

    // Reached only after both lookups succeed; the card root is cast and stored together with the
    // two children.
    return new PlaylistItemBinding((MaterialCardView) rootView, channelImg, titlePlaylistItem);
  }
}

/*
 * Binds the channel_item layout, a ConstraintLayout holding one CircleImageView found under
 * channel_img. inflate creates the root unattached and can add it to a parent; bind does the
 * single lookup and reports a missing ID by resource name through Checks.fail.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrolin.sports.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.Checks;
import unnamed.Component;
import unnamed.ExceptionUtils;

public final class ChannelItemBinding implements Component {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView channelImage;

  public ChannelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView channelImage) {
    this.rootView = rootView;
    this.channelImage = channelImage;
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the return value is the layout root, not the parent, which is what
    // bind needs; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.channel_img;
      // The only required child; a null result leaves id at R.id.channel_img for the error
      // message.
      CircleImageView channelImage = ExceptionUtils.findChildView(rootView, id);
      if (channelImage == null) {
        break missingId;
      }

      return new ChannelItemBinding((ConstraintLayout) rootView, channelImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

/*
 * Binds the cat_item layout, a MaterialCardView row with an image, a name label and an edit
 * button. inflate creates the root unattached and optionally adds it to a parent; bind looks up
 * cat_image, cat_name and edit_btn in that order and builds the binding from them. The first ID
 * not found is reported by its resource name through Checks.fail.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrolin.sports.R;
import com.calrolin.sports.Utf8SafeTextView;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.Checks;
import unnamed.Component;
import unnamed.ExceptionUtils;

public final class CatItemBinding implements Component {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final CircleImageView catImage;

  /**
   * Filled from the cat_name view, declared as the app's Utf8SafeTextView rather than a plain
   * TextView.
   */
  @NonNull
  public final Utf8SafeTextView catName;

  @NonNull
  public final ImageButton editButton;

  public CatItemBinding(@NonNull MaterialCardView rootView, @NonNull CircleImageView catImage,
      @NonNull Utf8SafeTextView catName, @NonNull ImageButton editButton) {
    this.rootView = rootView;
    this.catImage = catImage;
    this.catName = catName;
    this.editButton = editButton;
  }

  @NonNull
  public static CatItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attach, so the card gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CatItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.cat_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CatItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.cat_image;
      CircleImageView catImage = ExceptionUtils.findChildView(rootView, id);
      if (catImage == null) {
        break missingId;
      }

      id = R.id.cat_name;
      Utf8SafeTextView catName = ExceptionUtils.findChildView(rootView, id);
      if (catName == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      ImageButton editButton = ExceptionUtils.findChildView(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      // The MaterialCardView cast is last, after all three lookups; a differently typed root fails
      // there with ClassCastException.
      return new CatItemBinding((MaterialCardView) rootView, catImage, catName, editButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

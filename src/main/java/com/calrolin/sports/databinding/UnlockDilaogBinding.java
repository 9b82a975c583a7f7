/*
 * Wraps the inflated R.layout.unlock_dilaog tree with typed references to its close and unlock
 * buttons and three text views. The inflate overloads inflate the layout and delegate to bind.
 * bind checks five child IDs in order, stores every one of them, and reports the first missing ID
 * by resource name through BindingErrors.missingView.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrolin.sports.R;

import unnamed.BindingErrors;
import unnamed.Component;
import unnamed.ExceptionUtils;

public final class UnlockDilaogBinding implements Component {
  /**
   * Must be a FrameLayout, because bind casts whatever root it receives to this type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView lockMessage;

  @NonNull
  public final TextView lockedTitle;

  @NonNull
  public final TextView timer;

  @NonNull
  public final Button unlockButton;

  public UnlockDilaogBinding(@NonNull FrameLayout rootView, @NonNull ImageButton closeButton,
      @NonNull TextView lockMessage, @NonNull TextView lockedTitle, @NonNull TextView timer,
      @NonNull Button unlockButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.lockMessage = lockMessage;
    this.lockedTitle = lockedTitle;
    this.timer = timer;
    this.unlockButton = unlockButton;
  }

  @NonNull
  public static UnlockDilaogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockDilaogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; attaching happens in the next step,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.unlock_dilaog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockDilaogBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and leaves id set to the lookup that failed. For
    // instance, a missing timer leaves id equal to R.id.timer, and unlock_btn is never searched.
    missingId: {
      id = R.id.close_btn;
      ImageButton closeButton = ExceptionUtils.findViewById(rootView, R.id.close_btn);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.lock_message;
      TextView lockMessage = ExceptionUtils.findViewById(rootView, R.id.lock_message);
      if (lockMessage == null) {
        break missingId;
      }

      id = R.id.locked_title;
      TextView lockedTitle = ExceptionUtils.findViewById(rootView, R.id.locked_title);
      if (lockedTitle == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = ExceptionUtils.findViewById(rootView, R.id.timer);
      if (timer == null) {
        break missingId;
      }

      id = R.id.unlock_btn;
      Button unlockButton = ExceptionUtils.findViewById(rootView, R.id.unlock_btn);
      if (unlockButton == null) {
        break missingId;
      }

      // All five lookups succeeded, so every field is non-null as annotated.
      return new UnlockDilaogBinding((FrameLayout) rootView, closeButton, lockMessage, lockedTitle,
          timer, unlockButton);
    }
    // Resource name of the failing ID, used in the reported message.
    String missingId = rootView.getResources().getResourceName(id);
    BindingErrors.missingView("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

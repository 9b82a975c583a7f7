/*
 * Binds the dialog_copyright layout: a LinearLayout root with a single MaterialButton under
 * okButton. inflate creates the root unattached and can add it to a parent; bind looks up that one
 * button, casts the root and builds the binding, or names the missing ID through Checks.fail.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrolin.sports.R;
import com.google.android.material.button.MaterialButton;

import unnamed.Checks;
import unnamed.Component;
import unnamed.ExceptionUtils;

public final class DialogCopyrightBinding implements Component {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton okButton;

  public DialogCopyrightBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton okButton) {
    this.rootView = rootView;
    this.okButton = okButton;
  }

  @NonNull
  public static DialogCopyrightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCopyrightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind then uses; attaching
    // happens only through addView when requested, and a null parent there fails.
    View root = inflater.inflate(R.layout.dialog_copyright, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCopyrightBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.okButton;
      MaterialButton okButton = ExceptionUtils.findChildView(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // The root cast follows the lookup, so a missing okButton is reported before a wrong root
      // type throws ClassCastException.
      return new DialogCopyrightBinding((LinearLayout) rootView, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    Checks.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

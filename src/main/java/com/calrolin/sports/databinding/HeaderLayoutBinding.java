/*
 * Validates an inflated header_layout tree. bind requires header_logo, header_tagline and a
 * ConstraintLayout root, then returns an instance with no fields. A missing ID is reported by its
 * resource name through ErrorReporter.fail.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrolin.sports.R;

import unnamed.Component;
import unnamed.ErrorReporter;
import unnamed.ViewFinder;

public final class HeaderLayoutBinding implements Component {
  public HeaderLayoutBinding() {
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when asked, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.header_logo;
      ImageView headerLogo = (ImageView) ViewFinder.findById(rootView, id);
      if (headerLogo == null) {
        break missingId;
      }

      id = R.id.header_tagline;
      TextView headerTagline = (TextView) ViewFinder.findById(rootView, id);
      if (headerTagline == null) {
        break missingId;
      }

      // Verifies the root view type.
      ConstraintLayout root = (ConstraintLayout) rootView;
      return new HeaderLayoutBinding();
    }
    // If header_logo is missing, the break leaves id at R.id.header_logo and header_tagline is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

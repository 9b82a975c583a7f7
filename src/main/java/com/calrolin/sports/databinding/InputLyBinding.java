/*
 * Gives typed access to the input_ly form: a LinearLayout root holding an advanced-options
 * checkbox and container, cancel, close and play controls, a spinner and five text inputs. Each
 * *Input field pairs by name with a *Container field of type TextInputLayout. inflate builds the
 * tree, and bind resolves sixteen child IDs in alphabetical order, casting each to the type its
 * field declares. Only when all are found does bind cast the root to LinearLayout and build the
 * binding. Otherwise the first missing ID is reported by resource name.
 */
package com.calrolin.sports.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrolin.sports.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import unnamed.Component;
import unnamed.ErrorReporter;
import unnamed.ViewFinder;

public final class InputLyBinding implements Component {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox advCheckBox;

  @NonNull
  public final LinearLayout advContainer;

  /**
   * Declared as a LinearLayout rather than a button widget, and bind casts the cancel_btn view to
   * that type.
   */
  @NonNull
  public final LinearLayout cancelButton;

  /**
   * An ImageView found under close_btn. The same ID is cast to ImageButton in
   * FragmentUpdateBinding, and ImageButton is a subclass of ImageView.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextInputLayout licenceContainer;

  @NonNull
  public final TextInputEditText licenceInput;

  @NonNull
  public final TextInputLayout originContainer;

  @NonNull
  public final TextInputEditText originInput;

  @NonNull
  public final LinearLayout playButton;

  @NonNull
  public final TextInputLayout refContainer;

  @NonNull
  public final TextInputEditText refInput;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextInputLayout uaContainer;

  @NonNull
  public final TextInputEditText uaInput;

  @NonNull
  public final TextInputLayout urlContainer;

  @NonNull
  public final TextInputEditText urlInput;

  /**
   * Parameters take the root first and then follow the lookup order in bind. Many share a type
   * (four LinearLayouts, five TextInputLayouts and five TextInputEditTexts), so reordered
   * arguments would compile and silently swap fields.
   */
  public InputLyBinding(@NonNull LinearLayout rootView, @NonNull CheckBox advCheckBox,
      @NonNull LinearLayout advContainer, @NonNull LinearLayout cancelButton,
      @NonNull ImageView closeButton, @NonNull TextInputLayout licenceContainer,
      @NonNull TextInputEditText licenceInput, @NonNull TextInputLayout originContainer,
      @NonNull TextInputEditText originInput, @NonNull LinearLayout playButton,
      @NonNull TextInputLayout refContainer, @NonNull TextInputEditText refInput,
      @NonNull Spinner spinner, @NonNull TextInputLayout uaContainer,
      @NonNull TextInputEditText uaInput, @NonNull TextInputLayout urlContainer,
      @NonNull TextInputEditText urlInput) {
    this.rootView = rootView;
    this.advCheckBox = advCheckBox;
    this.advContainer = advContainer;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.licenceContainer = licenceContainer;
    this.licenceInput = licenceInput;
    this.originContainer = originContainer;
    this.originInput = originInput;
    this.playButton = playButton;
    this.refContainer = refContainer;
    this.refInput = refInput;
    this.spinner = spinner;
    this.uaContainer = uaContainer;
    this.uaInput = uaInput;
    this.urlContainer = urlContainer;
    this.urlInput = urlInput;
  }

  @NonNull
  public static InputLyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputLyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params to the inflater. The root is attached through addView
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.input_ly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputLyBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so a break leaves it on the missing ID. For example, if the
    // first eleven views are found and spinner is not, the message names spinner and the last four
    // IDs are never searched.
    int id;
    missingId: {
      id = R.id.adv;
      CheckBox adv = (CheckBox) ViewFinder.findById(rootView, id);
      if (adv == null) {
        break missingId;
      }

      id = R.id.adv_container;
      LinearLayout advContainer = (LinearLayout) ViewFinder.findById(rootView, id);
      if (advContainer == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      LinearLayout cancelBtn = (LinearLayout) ViewFinder.findById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.close_btn;
      ImageView closeBtn = (ImageView) ViewFinder.findById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.licence_container;
      TextInputLayout licenceContainer = (TextInputLayout) ViewFinder.findById(rootView, id);
      if (licenceContainer == null) {
        break missingId;
      }

      id = R.id.licence_input;
      TextInputEditText licenceInput = (TextInputEditText) ViewFinder.findById(rootView, id);
      if (licenceInput == null) {
        break missingId;
      }

      id = R.id.origin_container;
      TextInputLayout originContainer = (TextInputLayout) ViewFinder.findById(rootView, id);
      if (originContainer == null) {
        break missingId;
      }

      id = R.id.origin_input;
      TextInputEditText originInput = (TextInputEditText) ViewFinder.findById(rootView, id);
      if (originInput == null) {
        break missingId;
      }

      id = R.id.play_btn;
      LinearLayout playBtn = (LinearLayout) ViewFinder.findById(rootView, id);
      if (playBtn == null) {
        break missingId;
      }

      id = R.id.ref_container;
      TextInputLayout refContainer = (TextInputLayout) ViewFinder.findById(rootView, id);
      if (refContainer == null) {
        break missingId;
      }

      id = R.id.ref_input;
      TextInputEditText refInput = (TextInputEditText) ViewFinder.findById(rootView, id);
      if (refInput == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = (Spinner) ViewFinder.findById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.ua_container;
      TextInputLayout uaContainer = (TextInputLayout) ViewFinder.findById(rootView, id);
      if (uaContainer == null) {
        break missingId;
      }

      id = R.id.ua_input;
      TextInputEditText uaInput = (TextInputEditText) ViewFinder.findById(rootView, id);
      if (uaInput == null) {
        break missingId;
      }

      id = R.id.url_container;
      TextInputLayout urlContainer = (TextInputLayout) ViewFinder.findById(rootView, id);
      if (urlContainer == null) {
        break missingId;
      }

      id = R.id.url_input;
      TextInputEditText urlInput = (TextInputEditText) ViewFinder.findById(rootView, id);
      if (urlInput == null) {
        break missingId;
      }

      // The root cast here throws ClassCastException if the root of input_ly is not a
      // LinearLayout, and it runs only after all sixteen lookups succeed.
      return new InputLyBinding((LinearLayout) rootView, adv, advContainer, cancelBtn, closeBtn,
          licenceContainer, licenceInput, originContainer, originInput, playBtn, refContainer,
          refInput, spinner, uaContainer, uaInput, urlContainer, urlInput);
    }
    // getResourceName returns the full package:type/entry name, such as
    // com.calrolin.sports:id/spinner, which ErrorReporter.fail receives after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    ErrorReporter.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}

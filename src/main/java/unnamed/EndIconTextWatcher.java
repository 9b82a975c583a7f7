/*
 * Reacts only after each edit: afterTextChanged picks between the two drawables given at
 * construction, while the before and during callbacks do nothing.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Switches the end icon of a TextInputLayout depending on whether its text is empty.
 */
public final class EndIconTextWatcher implements TextWatcher {
  /**
   * No icon is set until the first edit, so the layout keeps its current icon until then.
   */
  public EndIconTextWatcher(TextInputLayout textInputLayout, Drawable drawable, Drawable drawable2) {
    this.layout = textInputLayout;
    this.emptyIcon = drawable;
    this.filledIcon = drawable2;
  }

  public final TextInputLayout layout;
  public final Drawable emptyIcon;
  public final Drawable filledIcon;

  @Override
  public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
  }

  @Override
  public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    // A null Editable counts as empty; for example, deleting the last character switches back to
    // emptyIcon.
    if (editable != null && editable.length() != 0) {
      this.layout.setEndIconDrawable(this.filledIcon);
    } else {
      this.layout.setEndIconDrawable(this.emptyIcon);
    }
  }
}

/*
 * Keeps a text field's end icon in step with its contents: after every edit the layout gets the
 * paste drawable when the text is empty and the clear drawable otherwise.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/** Swaps a field's end icon as its text changes: paste while empty, clear once it has text. */
public final class TextWatcherAdapter implements TextWatcher {
    private final TextInputLayout layout;
    private final Drawable pasteIcon;
    private final Drawable clearIcon;

    public TextWatcherAdapter(TextInputLayout layout, EditText editText, Drawable pasteIcon, Drawable clearIcon) {
        this.layout = layout;
        this.pasteIcon = pasteIcon;
        this.clearIcon = clearIcon;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after the change is applied, so deleting the last character switches back to the
        // paste icon at once, and pasting into an empty field switches to clear.
        layout.setEndIconDrawable(s.length() == 0 ? pasteIcon : clearIcon);
    }
}

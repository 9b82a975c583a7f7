/*
 * Forwards the URL field's end-icon clicks to a ClickListener of kind 8 that is built for the same
 * field and layout.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;

import com.android.vending.activities.MainActivity;
import com.google.android.material.textfield.TextInputLayout;

/**
 * The network stream dialog's URL end icon: pastes the clipboard into the empty field and clears it
 * otherwise, as the playlist dialog's icon does (ClickListener kind 8).
 */
public final class EditIconClickListener implements View.OnClickListener {
    private final ClickListener pasteOrClear;

    public EditIconClickListener(EditText editText, MainActivity activity, TextInputLayout layout, Drawable clearIcon, int kind) {
        // The delegate is built once and reused for every click, and only editText and layout are
        // passed to it.
        this.pasteOrClear = new ClickListener(8, editText, layout);
    }

    @Override
    public void onClick(View view) {
        pasteOrClear.onClick(view);
    }
}

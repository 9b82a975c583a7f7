package unnamed;

import android.content.DialogInterface;

import com.calrolin.sports.databinding.DialogCopyrightBinding;

/** Puts focus on the copyright dialog's OK button once shown, so that a TV remote lands on it. */
public final class CopyrightShowListener implements DialogInterface.OnShowListener {
    public final DialogCopyrightBinding binding;

    /** dialog is the shown dialog itself, which onShow is handed again. */
    public CopyrightShowListener(DialogCopyrightBinding binding, DialogInterface dialog) {
        this.binding = binding;
    }

    @Override
    public void onShow(DialogInterface shown) {
        // onShow runs once the dialog window is up, which is when the button can take focus.
        binding.okButton.requestFocus();
    }
}

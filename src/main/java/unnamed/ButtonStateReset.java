/*
 * Clears a host layout's end-icon interaction when mode is 0, dropping the stored end-icon
 * listener and removing the icon button's long-click listener; any other mode does nothing.
 */
package unnamed;

import com.google.android.material.internal.CheckableImageButton;

public final class ButtonStateReset extends pp0 {

    public final int mode;

    public ButtonStateReset(HostLayout textInputLayout, int i) {
        super(textInputLayout);
        this.mode = i;
    }

    @Override // unnamed.pp0
    public void q() {
        // Only mode 0 has an effect, and the mode is fixed when the object is built.
        switch (mode) {
            case 0:
                HostLayout textInputLayout = this.b;
                textInputLayout.endIconListener = null;
                CheckableImageButton checkableImageButton = textInputLayout.endIconView;
                checkableImageButton.setOnLongClickListener(null);
                og.x(checkableImageButton, null);
                break;
            default:
                break;
        }
    }
}

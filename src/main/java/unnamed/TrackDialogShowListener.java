/*
 * When the track dialog appears, fades its root view to full opacity over 150 ms and gives focus
 * to a control that is there: the type tabs when any tab was built, else the Cancel button.
 */
package unnamed;

import android.content.DialogInterface;

import com.calrolin.sports.databinding.TrackSelectionDialogBinding;

import java.util.List;

/**
 * Fades the track dialog in once shown (it starts transparent) and puts focus on the first tab, or
 * on Cancel when there are no tracks.
 */
public final class TrackDialogShowListener implements DialogInterface.OnShowListener {
    public final TrackSelectionDialogBinding binding;
    public final DialogInterface dialog;
    public final List<Integer> tabs;

    public TrackDialogShowListener(TrackSelectionDialogBinding binding, DialogInterface dialog, List<Integer> tabs) {
        this.binding = binding;
        this.dialog = dialog;
        this.tabs = tabs;
    }

    @Override
    public void onShow(DialogInterface shown) {
        binding.rootView.animate().alpha(1.0f).setDuration(150L).start();
        if (tabs.isEmpty()) {
            binding.cancelButton.requestFocus();
        } else {
            binding.trackTabs.requestFocus();
        }
    }
}

/*
 * Applies the track dialog's tabs to the player on a click. It copies the parameters the dialog
 * started from and rewrites each tabbed track type. The result goes to the builder's player before
 * the dialog closes.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;

import java.util.Map;

/**
 * The track dialog's Apply (kind 3): each tab's disabled flag and overrides replace those of its
 * track type in the player's parameters, then the dialog closes.
 */
public final class ApplyClickListener implements View.OnClickListener {
    public final TrackSelectionParameters parameters;
    public final Map<Integer, TrackTypeSelection> tabs;
    public final TrackDialogBuilder builder;
    public final DialogInterface dialog;
    public final int kind;

    public ApplyClickListener(TrackSelectionParameters parameters, Map<Integer, TrackTypeSelection> tabs, TrackDialogBuilder builder, DialogInterface dialog, int kind) {
        this.parameters = parameters;
        this.tabs = tabs;
        this.builder = builder;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Starting from the given parameters keeps every setting of track types that have no tab.
        TrackSelectionParameters.Builder updated = parameters.buildUpon();
        for (Map.Entry<Integer, TrackTypeSelection> tab : tabs.entrySet()) {
            int type = tab.getKey();
            updated.setTrackTypeDisabled(type, tab.getValue().isDisabled);
            // Clearing before adding makes the tab's overrides replace the type's old ones, so a
            // tab with no overrides leaves the type with none.
            updated.clearOverridesOfType(type);
            for (Object override : tab.getValue().overrides.values()) {
                updated.addOverride((TrackSelectionOverride) override);
            }
        }
        builder.player.setTrackSelectionParameters(updated.build());
        dialog.dismiss();
    }
}

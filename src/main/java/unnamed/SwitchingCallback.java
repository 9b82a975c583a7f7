/*
 * Track-view listener that copies each selection change into the TrackTypeSelection tab it was
 * built for.
 */
package unnamed;

import androidx.media3.common.TrackGroup;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.ui.TrackSelectionView;

import java.util.HashMap;
import java.util.Map;

/**
 * Kind 26: keeps a track tab's disabled flag and overrides in step with its track view.
 */
public final class SwitchingCallback implements TrackSelectionView.TrackSelectionListener {
    public final TrackTypeSelection trackTab;
    public final int kind;

    public SwitchingCallback(TrackTypeSelection trackTab, int kind) {
        this.trackTab = trackTab;
        this.kind = kind;
    }

    @Override
    public void onTrackSelectionChanged(boolean isDisabled, Map<TrackGroup, TrackSelectionOverride> overrides) {
        trackTab.isDisabled = isDisabled;
        // A new HashMap is taken so that the tab keeps its own overrides, separate from the map
        // passed in.
        trackTab.overrides = new HashMap(overrides);
    }
}

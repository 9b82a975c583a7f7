/*
 * Holds one track type's state for the track dialog; the group list reference is final, while the
 * disabled flag and the override map are public and can be replaced as the user makes choices.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One tab of the track dialog: the track groups of one type, whether the type is disabled and the
 * overrides chosen in the dialog.
 */
public final class TrackTypeSelection {
    public final ArrayList<Object> trackGroups;
    public boolean isDisabled;
    public HashMap overrides;

    public TrackTypeSelection(ArrayList<Object> trackGroups, boolean isDisabled, HashMap overrides) {
        this.trackGroups = trackGroups;
        this.isDisabled = isDisabled;
        this.overrides = overrides;
    }
}

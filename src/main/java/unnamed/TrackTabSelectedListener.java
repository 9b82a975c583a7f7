/*
 * Connects the track dialog's tab strip to its pages: on selection the tab's tag is looked up in
 * the type-to-selection map and, if found, the builder shows that type's page in the shared
 * binding.
 */
package unnamed;

import com.calrolin.sports.databinding.TrackSelectionDialogBinding;
import com.google.android.material.tabs.TabLayout;

import java.util.LinkedHashMap;

/**
 * Shows the page of the selected tab of the track dialog; the tab's tag is its track type.
 */
public final class TrackTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final TrackDialogBuilder builder;
    public final TrackSelectionDialogBinding binding;
    public final LinkedHashMap trackTypeTabs;

    public TrackTabSelectedListener(TrackDialogBuilder builder, TrackSelectionDialogBinding binding, LinkedHashMap trackTypeTabs) {
        this.builder = builder;
        this.binding = binding;
        this.trackTypeTabs = trackTypeTabs;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The map is raw, hence the cast; a tag with no entry gives null and the selection is
        // ignored instead of showing some other page.
        TrackTypeSelection trackTab = (TrackTypeSelection) trackTypeTabs.get(tab.getTag());
        if (trackTab != null) {
            builder.showTrackPage(binding, trackTab);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}

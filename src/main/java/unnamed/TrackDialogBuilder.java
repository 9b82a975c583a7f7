/*
 * Builds and shows a dialog for choosing a Player's tracks. show() sorts the player's current
 * track groups into one TrackTypeSelection per track type, in the fixed order of TRACK_TYPES. Each
 * selection holds that type's groups, its disabled flag and a copy of the overrides that concern
 * it. One tab is added for each type that has groups. showTrackPage renders a single selection
 * into the content area, and a TrackTabSelectedListener is given the binding and the per-type map.
 * The apply button receives the player's original parameters together with that map.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.ui.TrackSelectionView;

import com.calrolin.sports.R;
import com.calrolin.sports.databinding.TrackSelectionDialogBinding;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

public final class TrackDialogBuilder {
    public final Context context;
    public final Player player;
    public final Function0 onDismiss;
    /**
     * Media3 track type numbers in tab order: 2 video, 1 audio, 3 text, 4 image, matching the
     * titles chosen in show().
     */
    public static final List TRACK_TYPES = CollectionsKt.listOf(new Integer[]{2, 1, 3, 4});

    public TrackDialogBuilder(Context context, Player player, Function0 onDismiss) {
        this.context = context;
        this.player = player;
        this.onDismiss = onDismiss;
    }

    /**
     * Inflates a fresh page on every call and replaces whatever the content area held. The view is
     * initialised from the selection's groups, disabled flag and overrides, and its callback is
     * given the same selection object.
     */
    public final void showTrackPage(TrackSelectionDialogBinding binding, TrackTypeSelection trackTab) {
        Context context = this.context;
        LayoutInflater inflater = LayoutInflater.from(context);
        ViewGroup container = binding.trackContent;
        View pageView = inflater.inflate(R.layout.player_quality_track_page, container, false);
        pageView.setVerticalScrollBarEnabled(false);
        // 2 is View.OVER_SCROLL_NEVER.
        pageView.setOverScrollMode(2);
        TrackSelectionView trackSelectionView = pageView.findViewById(R.id.quality_track_selection_view);
        trackSelectionView.setShowDisableOption(true);
        trackSelectionView.setAllowAdaptiveSelections(true);
        // Offers a disable row and adaptive choices but at most one override per tab.
        trackSelectionView.setAllowMultipleOverrides(false);
        List<Object> trackGroups = trackTab.trackGroups;
        boolean isDisabled = trackTab.isDisabled;
        Map overrides = trackTab.overrides;
        trackSelectionView.init((List) trackGroups, isDisabled, overrides, null, new SwitchingCallback(trackTab, 26));
        container.removeAllViews();
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        container.addView(pageView, new ViewGroup.LayoutParams(-1, -2));
        if (RangeFactory.isTv(context)) {
            // Posted so the task runs after the new view has been laid out, on TV only.
            trackSelectionView.post(new TaskRunnable(trackSelectionView, 26));
        }
    }

    public final void show() {
        Context context = this.context;
        LayoutInflater inflater = LayoutInflater.from(context);
        TrackSelectionDialogBinding binding = TrackSelectionDialogBinding.inflate(inflater, null, false);
        TextView emptyText = binding.subtitleText;
        View applyButton = binding.applyButton;
        TabLayout tabLayout = binding.trackTabs;
        ConstraintLayout constraintLayout = binding.rootView;
        // The root starts fully transparent; nothing in this method raises the alpha again.
        constraintLayout.setAlpha(0.0f);
        DialogHolder show = RangeFactory.createDialog(context, constraintLayout);
        TrackSelectionParameters parameters = player.getTrackSelectionParameters();
        parameters.getClass();
        Tracks tracks = player.getCurrentTracks();
        tracks.getClass();
        LinkedHashMap trackTypeTabs = new LinkedHashMap();
        for (Object type : TRACK_TYPES) {
            int trackType = ((Number) type).intValue();
            ArrayList<Object> typeList = new ArrayList<>();
            // Every type scans all groups. For groups [video, audio, audio], the video tab gets
            // one group, the audio tab gets two, and text and image get no tab.
            int length = tracks.getGroups().size();
            for (int iIntValue = 0; iIntValue < length; iIntValue++) {
                Object group = tracks.getGroups().get(iIntValue);
                if (((Tracks.Group) group).getType() == trackType) {
                    typeList.add(group);
                }
            }
            if (!typeList.isEmpty()) {
                // The overrides are narrowed to this tab's groups and copied into a new HashMap,
                // so edits in the page do not change the player's parameters until apply.
                trackTypeTabs.put(trackType, new TrackTypeSelection(typeList, parameters.disabledTrackTypes.contains(Integer.valueOf(trackType)), new HashMap(TrackSelectionView.filterOverrides(parameters.overrides, (List) typeList, false))));
            }
        }
        // LinkedHashMap keeps insertion order, so the tabs follow TRACK_TYPES with the empty types
        // skipped.
        List<Integer> supportedTabs = CollectionsKt.toList(trackTypeTabs.keySet());
        // Orientation 2 is landscape; there the icon, subtitle and divider are hidden (8 is GONE,
        // 0 is VISIBLE).
        boolean isLandscape = context.getResources().getConfiguration().orientation == 2;
        binding.iconContainer.setVisibility(isLandscape ? 8 : 0);
        emptyText.setVisibility(isLandscape ? 8 : 0);
        binding.dividerView.setVisibility(isLandscape ? 8 : 0);
        tabLayout.setVisibility(!supportedTabs.isEmpty() ? 0 : 8);
        binding.trackContent.setVisibility(!supportedTabs.isEmpty() ? 0 : 8);
        TrackTabSelectedListener tabSelectedListener = new TrackTabSelectedListener(this, binding, trackTypeTabs);
        tabLayout.addOnTabSelectedListener(tabSelectedListener);
        int i2 = 0;
        for (Object contentType : supportedTabs) {
            int i3 = i2 + 1;
            // The counter turns negative only on int overflow, which is reported rather than
            // producing a wrong first-tab check.
            if (i2 < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Integer intValue = (Integer) contentType;
            TabLayout.Tab customView = tabLayout.newTab();
            intValue.getClass();
            int iIntValue2 = intValue;
            int tabTitle;
            if (iIntValue2 == 1) {
                tabTitle = R.string.track_selection_title_audio;
            } else if (iIntValue2 == 2) {
                tabTitle = R.string.track_selection_title_video;
            } else if (iIntValue2 == 3) {
                tabTitle = R.string.track_selection_title_text;
            } else if (iIntValue2 == 4) {
                tabTitle = R.string.track_selection_title_image;
            } else {
                // Unreachable while TRACK_TYPES lists only 1 to 4; a type added there also needs a
                // title here.
                throw new IllegalArgumentException("Unsupported track type: " + iIntValue2);
            }
            String title = context.getString(tabTitle);
            title.getClass();
            // TextUtils.isEmpty(null) is true, so this sets the content description whenever the
            // title is non-empty.
            if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(title)) {
                customView.view.setContentDescription(title);
            }
            customView.setText(title);
            customView.setTag(contentType);
            // Only the tab at index 0 is added as selected.
            tabLayout.addTab(customView, i2 == 0);
            i2 = i3;
        }
        Number type = CollectionsKt.firstOrNull(supportedTabs);
        if (type != null) {
            // The first tab's page is shown directly. getValue cannot miss, because supportedTabs
            // was taken from the map's own keys.
            showTrackPage(binding, (TrackTypeSelection) MapsKt.getValue(trackTypeTabs, type.intValue()));
        }
        // With no tracks at all, the subtitle shows the empty message and apply is disabled and
        // dimmed to 45% alpha.
        if (supportedTabs.isEmpty()) {
            emptyText.setText(R.string.track_selection_empty);
            applyButton.setEnabled(false);
            applyButton.setAlpha(0.45f);
        }
        int i4 = 11;
        binding.cancelButton.setOnClickListener(new DialogButtonListener(show, i4));
        applyButton.setOnClickListener(new ApplyClickListener(parameters, trackTypeTabs, this, show, 3));
        show.setOnDismissListener(new DismissHandler(this, 2));
        show.setOnShowListener(new TrackDialogShowListener(binding, show, supportedTabs));
        show.show();
    }
}

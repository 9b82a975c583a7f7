/*
 * Click handler that starts stream playback from an event list, shared by two screens and told
 * apart by kind. Both branches cast the host fragment and the five untyped arguments, then build a
 * payload from the clicked item and that screen's list and hand everything to
 * MainActivity.playStream. They differ only in where the list and the label come from.
 */
package unnamed;

import com.android.vending.activities.MainActivity;
import com.android.vending.fragments.ChannelsFragment;
import com.android.vending.fragments.HomeFragment;
import com.calrolin.sports.R;
import com.calrolin.sports.SportsPayload;

import java.util.List;

import kotlin.Unit;

public final class EventLauncher implements EventClickListener {
    public final int kind;
    public final BaseFragment fragment;

    public EventLauncher(int kind, BaseFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object launch(Object item, Object typeName, Object typeId, Object fallbackTitle, Object streamUrl) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        BaseFragment host = this.fragment;
        // kind 0 is the channels screen, anything else the home screen
        switch (kind) {
            case 0: {
                ChannelsFragment fragment = (ChannelsFragment) host;
                EventItem2 item2 = (EventItem2) item;
                String typeName2 = (String) typeName;
                int typeId2 = (Integer) typeId;
                String fallbackTitle2 = (String) fallbackTitle;
                String streamUrl2 = (String) streamUrl;
                MainTab[] bindingProperties = ChannelsFragment.bindingProperties;
                // Each getClass() call throws NullPointerException at once if that argument is
                // null; fallbackTitle is not checked and may pass through as null.
                item2.getClass();
                typeName2.getClass();
                streamUrl2.getClass();
                MainActivity activity = (MainActivity) fragment.requireHostActivity();
                // The list is read from the lazily held adapter's current list; a null list fails
                // the check below before a payload is built.
                List list = ((ChannelsAdapter) fragment.lazyAdapter.getValue()).getCurrentList();
                list.getClass();
                // The label passed here is the view model's current section label, where the home
                // branch uses a string resource.
                MainActivity.playStream(activity, typeName2, typeId2, fallbackTitle2, null, null, RangeFactory.buildPayload(item2, list), fragment.getViewModel().currentSection.label, streamUrl2, 56);
                // Unit.INSTANCE is returned because the listener's result carries no value.
                return unit;
            }
            default: {
                HomeFragment fragment = (HomeFragment) host;
                EventItem2 item2 = (EventItem2) item;
                String typeName2 = (String) typeName;
                int typeId2 = (Integer) typeId;
                String fallbackTitle2 = (String) fallbackTitle;
                String streamUrl2 = (String) streamUrl;
                MainTab[] bindingProperties = HomeFragment.bindingProperties;
                item2.getClass();
                typeName2.getClass();
                streamUrl2.getClass();
                MainActivity activity = (MainActivity) fragment.requireHostActivity();
                // Here the list comes from the slider adapter's list holder rather than from an
                // adapter's current list.
                List list = ((EventAdapter) fragment.sliderAdapter.getValue()).listHolder.items;
                list.getClass();
                SportsPayload payload = RangeFactory.buildPayload(item2, list);
                // The label is the localized live events string, null-checked before use.
                String eventsLabel = fragment.resolveString(R.string.live_events);
                eventsLabel.getClass();
                MainActivity.playStream(activity, typeName2, typeId2, fallbackTitle2, null, null, payload, eventsLabel, streamUrl2, 56);
                return unit;
            }
        }
    }
}

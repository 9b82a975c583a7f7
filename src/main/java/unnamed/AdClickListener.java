/*
 * Any tap hands the ad's url and the activity to UnlockManager.openLink. onClick does not branch
 * on kind, so image and video taps open the same link.
 */
package unnamed;

import android.view.View;

import com.android.vending.activities.MainActivity;

/** A tap on the launch ad's image (kind 0) or video (kind 1) opens the ad's link. */
public final class AdClickListener implements View.OnClickListener {
    public final UnlockManager manager;
    public final MainActivity activity;
    public final ChannelRule ad;
    public final int kind;

    public AdClickListener(UnlockManager manager, MainActivity activity, ChannelRule ad, int kind) {
        this.manager = manager;
        this.activity = activity;
        this.ad = ad;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        manager.openLink(activity, ad.url());
    }
}

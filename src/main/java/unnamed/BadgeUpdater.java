/*
 * Called with the latest unread count, it sets the number on the shared badge and attaches it to
 * the toolbar's notifications item, or detaches the badge when there is nothing to show.
 */
package unnamed;

import com.android.vending.activities.MainActivity;
import com.calrolin.sports.R;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Shows the count of unread notifications on the toolbar's notifications item; none hides the badge. */
public final class BadgeUpdater implements Function1<Object, Object> {
    public final int kind;
    public final BadgeDrawable badge;
    public final MainActivity activity;

    public BadgeUpdater(int kind, BadgeDrawable badge, MainActivity activity) {
        this.kind = kind;
        this.badge = badge;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object count) {
        // A null count is taken as zero and, like a negative one, hides the badge.
        int unread = count == null ? 0 : (Integer) count;
        if (unread > 0) {
            badge.setNumber(unread);
            BadgeUtils.attachBadgeDrawable(badge, activity.getBinding().toolbar, R.id.not_item);
        } else {
            BadgeUtils.detachBadgeDrawable(badge, activity.getBinding().toolbar, R.id.not_item);
        }
        // The return value carries nothing; Unit only satisfies Function1.
        return Unit.INSTANCE;
    }
}

/*
 * CountDownTimer that ticks once a second and records its progress in the AlertNew activity's
 * fields rather than drawing anything.
 */
package unnamed;

import android.os.CountDownTimer;

import com.android.vending.activities.AlertNew;

/** The reward screen's countdown while the user is on the rule's link: at its end the reward is earned. */
public final class RewardCountDownTimer extends CountDownTimer {
    public final AlertNew activity;

    public RewardCountDownTimer(long millis, AlertNew activity) {
        super(millis, 1000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.remainingMillis = millisUntilFinished;
    }

    @Override
    public void onFinish() {
        // Both fields change together, so adCompleted is true only with 0 remaining. A timer that
        // is cancelled first never reaches this point.
        activity.remainingMillis = 0L;
        activity.adCompleted = true;
    }
}

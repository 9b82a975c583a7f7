/*
 * Routes taps on alert buttons by an id fixed at construction. Ids 0, 1 and 2 play a press
 * animation on one binding button and pass an AlertClickListener to run next. Any other id closes
 * the alert.
 */
package unnamed;

import android.view.View;

import com.android.vending.activities.AlertNew;

public final class AlertClickListener2 implements View.OnClickListener {
    public final int $id;
    public final AlertNew alert;

    public AlertClickListener2(AlertNew alert, int id) {
        this.$id = id;
        this.alert = alert;
    }

    @Override
    public final void onClick(View it) {
        switch ($id) {
            case 0:
                // Once the ad has completed, taps on the watch-ad button do nothing.
                if (!alert.adCompleted) {
                    // PREVENT DOUBLE ANIMATION
                    if (alert.pulseAnimator != null) {
                        alert.pulseAnimator.cancel();
                    }

                    // RESET SCALE BEFORE ANIMATION
                    alert.getBinding().watchAdButton.setScaleX(1f);
                    alert.getBinding().watchAdButton.setScaleY(1f);
                    // The follow-up listener gets id 1 here, while the next case passes 0, so the
                    // ids do not map one to one.
                    AlertNew.animatePress(alert.getBinding().watchAdButton, new AlertClickListener(alert, 1));
                }
                return;

            case 1:
                AlertNew.animatePress(alert.getBinding().telegramButton, new AlertClickListener(alert, 0));
                return;

            case 2:
                AlertNew.animatePress(alert.getBinding().downloadButton, new AlertClickListener(alert, 2));
                return;

            default:
                alert.finish();
        }
    }
}

/*
 * Tears down the launch ad in order: releases its player, detaches its lifecycle observer, then
 * closes the dialog.
 */
package unnamed;

import android.app.Dialog;

import androidx.lifecycle.LifecycleObserver;
import androidx.media3.common.Player;

import com.android.vending.activities.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/** Closes the launch ad: releases its video player and lifecycle handler, if any, and dismisses the dialog. */
public final class FullAdCallback implements Function0<Unit> {
    /**
     * These Ref holders are shared with the code that built the ad, so a player or observer stored
     * after this callback was made is still seen; each step is skipped while its holder is null.
     */
    public final Ref.ObjectRef player;
    public final Ref.ObjectRef lifecycleHandler;
    public final Dialog dialog;
    public final MainActivity activity;
    public final int kind;

    public FullAdCallback(Ref.ObjectRef player, Ref.ObjectRef lifecycleHandler, Dialog dialog, MainActivity activity, int kind) {
        this.player = player;
        this.lifecycleHandler = lifecycleHandler;
        this.dialog = dialog;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (player.element != null) {
            ((Player) player.element).release();
        }
        if (lifecycleHandler.element != null) {
            activity.getLifecycle().removeObserver((LifecycleObserver) lifecycleHandler.element);
        }
        // Dismissing only a dialog that is showing means a second call, or a dialog already
        // closed, is not dismissed again.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}

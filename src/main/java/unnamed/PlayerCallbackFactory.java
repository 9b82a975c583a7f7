/*
 * Captures the activity and args now and acts only when invoked. Both kinds copy the args into the
 * new intent's extras, and any kind other than 0 opens PlayerActivity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.android.vending.activities.MainActivity;
import com.android.vending.player.FloatingPlayerService;
import com.android.vending.player.PlayerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** What runs once the playback gate lets a stream through: kind 0 the floating player, 1 the player screen. */
public final class PlayerCallbackFactory implements Function0<Unit> {
    public final MainActivity activity;
    public final Bundle args;
    public final int kind;

    public PlayerCallbackFactory(MainActivity activity, Bundle args, int kind) {
        this.activity = activity;
        this.args = args;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind == 0) {
            // A service started this way must call startForeground promptly on Android 8.0 and
            // later, or the system treats it as an error.
            ContextCompat.startForegroundService(activity, new Intent(activity, FloatingPlayerService.class).putExtras(args));
        } else {
            activity.startActivity(new Intent(activity, PlayerActivity.class).putExtras(args));
        }
        return Unit.INSTANCE;
    }
}

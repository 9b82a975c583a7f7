/*
 * Receives the web step's outcome: it first clears the activity's unlockHelper, so the helper is
 * dropped whatever the result, and only a finished step records the execution under the service
 * number and name and then runs the unlock callback.
 */
package unnamed;

import com.android.vending.activities.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Rule 2: the web step's result (MainActivity.unlockHelper); a finished step unlocks the channel. */
public final class WebUnlockResult implements ResultCallback {
    public final MainActivity activity;
    public final String name;
    public final UnlockManager manager;
    public final int serviceNumber;
    public final Function0<Unit> callback;

    public WebUnlockResult(MainActivity activity, String name, UnlockManager manager, int serviceNumber, Function0<Unit> callback) {
        this.activity = activity;
        this.name = name;
        this.manager = manager;
        this.serviceNumber = serviceNumber;
        this.callback = callback;
    }

    @Override
    public Unit invoke(Boolean finished) {
        activity.unlockHelper = null;
        if (finished) {
            manager.recordExecution(serviceNumber, name);
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Waits for the activity's next real resume after a rule's link is opened, then records the rule
 * as done and runs the unlock callback. The Ref fields are shared with the code that registered
 * it, so that code can still set or clear the skip flag after construction.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.android.vending.activities.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/** Rule 3: the rule's link was opened; when the user comes back the channel unlocks. */
public final class LinkReturnObserver implements DefaultLifecycleObserver {
    public final Ref.BooleanRef skipNextResume;
    public final Ref.ObjectRef observerHolder;
    public final MainActivity activity;
    public final UnlockManager manager;
    public final String name;
    public final int serviceNumber;
    public final Function0<Unit> callback;

    public LinkReturnObserver(Ref.BooleanRef skipNextResume, Ref.ObjectRef observerHolder, MainActivity activity, UnlockManager manager,
            String name, int serviceNumber, Function0<Unit> callback) {
        this.skipNextResume = skipNextResume;
        this.observerHolder = observerHolder;
        this.activity = activity;
        this.manager = manager;
        this.name = name;
        this.serviceNumber = serviceNumber;
        this.callback = callback;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // The first resume is the one delivered when the observer is added, before the link opens
        if (skipNextResume.element) {
            skipNextResume.element = false;
            return;
        }
        // Removing itself first means later resumes cannot record the rule again.
        activity.getLifecycle().removeObserver(this);
        manager.recordExecution(serviceNumber, name);
        callback.invoke();
    }
}

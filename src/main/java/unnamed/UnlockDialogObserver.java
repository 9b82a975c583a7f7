/*
 * Times how long the user stays away after pressing the unlock button, using the activity's
 * lifecycle: onStop stamps the wall-clock time, the next onResume adds the whole seconds away to
 * the shared counter and shows the total, and once that reaches the rule's duration it detaches
 * itself, closes the dialog, records the execution and runs the callback.
 */
package unnamed;

import android.app.Dialog;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.android.vending.activities.MainActivity;
import com.calrolin.sports.R;
import com.calrolin.sports.databinding.UnlockDilaogBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * Rule 1's timed unlock dialog: once the unlock button sent the user to the rule's link
 * (bindingHolder set), the time spent away adds up; at the rule's seconds the channel unlocks.
 */
public final class UnlockDialogObserver implements DefaultLifecycleObserver {
    public final Ref.ObjectRef bindingHolder;
    public final Ref.IntRef secondsSpent;
    public final ChannelRule rule;
    public final Ref.ObjectRef observerHolder;
    public final Dialog dialog;
    public final MainActivity activity;
    public final UnlockManager manager;
    public final String name;
    public final int serviceNumber;
    public final Function0<Unit> callback;
    /**
     * Zero means no absence is being timed; set by onStop, cleared by onResume.
     */
    private long leftAt;

    public UnlockDialogObserver(Ref.ObjectRef bindingHolder, Ref.IntRef secondsSpent, ChannelRule rule, Ref.ObjectRef observerHolder, Dialog dialog,
            MainActivity activity, UnlockManager manager, String name, int serviceNumber, Function0<Unit> callback) {
        this.bindingHolder = bindingHolder;
        this.secondsSpent = secondsSpent;
        this.rule = rule;
        this.observerHolder = observerHolder;
        this.dialog = dialog;
        this.activity = activity;
        this.manager = manager;
        this.name = name;
        this.serviceNumber = serviceNumber;
        this.callback = callback;
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        if (bindingHolder.element != null) {
            leftAt = System.currentTimeMillis();
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        UnlockDilaogBinding binding = (UnlockDilaogBinding) bindingHolder.element;
        // No binding means the button was never pressed; leftAt 0 means this resume followed no
        // timed stop, such as the resume delivered when the observer is first added.
        if (binding == null || leftAt == 0L) {
            return;
        }
        // Integer division drops the part second: 45.9 s away adds 45, and a stop and resume
        // within 0.8 s add nothing.
        secondsSpent.element += (int) ((System.currentTimeMillis() - leftAt) / 1000L);
        leftAt = 0L;
        binding.timer.setText(activity.getString(R.string.time_spent, String.valueOf(secondsSpent.element)));
        // Example: with 20 s counted and durationSeconds 30, a 12 s absence makes 32 and unlocks;
        // removing the observer first means no later resume can count again or record a second
        // execution.
        if (secondsSpent.element >= rule.durationSeconds) {
            activity.getLifecycle().removeObserver(this);
            dialog.dismiss();
            manager.recordExecution(serviceNumber, name);
            callback.invoke();
        }
    }
}

/*
 * Arms the timed unlock on click: it hands the dialog's binding to the holder shared with
 * UnlockDialogObserver, which only times absences once that holder is set, and then has the
 * manager open the rule's url from the activity.
 */
package unnamed;

import android.view.View;

import com.android.vending.activities.MainActivity;
import com.calrolin.sports.databinding.UnlockDilaogBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/** The unlock dialog's button: starts counting the time away (UnlockDialogObserver) and opens the rule's link. */
public final class UnlockButtonListener implements View.OnClickListener {
    public final ChannelRule rule;
    public final MainActivity activity;
    public final UnlockManager manager;
    public final Function0<Unit> callback;
    public final Ref.ObjectRef bindingHolder;
    public final Ref.IntRef secondsSpent;
    public final UnlockDilaogBinding binding;
    public final String name;

    public UnlockButtonListener(ChannelRule rule, MainActivity activity, UnlockManager manager, Function0<Unit> callback,
            Ref.ObjectRef bindingHolder, Ref.IntRef secondsSpent, UnlockDilaogBinding binding, String name) {
        this.rule = rule;
        this.activity = activity;
        this.manager = manager;
        this.callback = callback;
        this.bindingHolder = bindingHolder;
        this.secondsSpent = secondsSpent;
        this.binding = binding;
        this.name = name;
    }

    @Override
    public void onClick(View view) {
        // Must come before openLink, so that the activity's onStop, if leaving for the link stops
        // it, already sees the holder set and records when the user left.
        bindingHolder.element = binding;
        manager.openLink(activity, rule.url());
    }
}

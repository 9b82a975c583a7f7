/*
 * Added to the activity's lifecycle. At the next onResume it builds a web intent from the rule's
 * mode and URL and starts it through the activity's secondary launcher.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.android.vending.activities.MainActivity;

import kotlin.jvm.internal.Ref;

/** Rule 2's web step asked for while the activity was not resumed: launched at the next resume. */
public final class PendingLaunchObserver implements DefaultLifecycleObserver {
    public final int kind;
    public final Ref.ObjectRef observerHolder;
    public final MainActivity activity;
    public final ChannelRule rule;

    public PendingLaunchObserver(int kind, Ref.ObjectRef observerHolder, MainActivity activity, ChannelRule rule) {
        this.kind = kind;
        this.observerHolder = observerHolder;
        this.activity = activity;
        this.rule = rule;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        // Removing itself first makes the launch one-shot, so later resumes do not repeat it.
        activity.getLifecycle().removeObserver(this);
        activity.secondaryActivityLauncher.launch(WebIntents.createIntent(rule.webMode, activity, rule.url()));
    }
}

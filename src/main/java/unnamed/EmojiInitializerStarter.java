/*
 * Waits for a lifecycle state change, then posts a DelayedRunnable(0) to the main looper 500 ms
 * later and removes itself from the lifecycle, so later state changes post nothing more.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.emoji2.text.EmojiCompatInitializer;

public final class EmojiInitializerStarter implements LifecycleStateObserver {
    public final Lifecycle lifecycle;

    public EmojiInitializerStarter(
            EmojiCompatInitializer initializer,
            Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    @Override
    public final void onStateChanged(LifecycleEventSource source) {
        final Handler handler;
        // API 28 and up get their main-looper handler from AsyncHandlerFactory; older versions use
        // a plain Handler on the same looper.
        if (Build.VERSION.SDK_INT >= 28) {
            handler = AsyncHandlerFactory.createAsync(Looper.getMainLooper());
        } else {
            handler = new Handler(Looper.getMainLooper());
        }

        handler.postDelayed(new DelayedRunnable(0), 500L);
        lifecycle.removeObserver(this);
    }
}

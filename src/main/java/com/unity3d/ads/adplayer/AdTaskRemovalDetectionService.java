/*
 * Android service that records, in one static flag shared by every instance, whether the app's
 * task was removed. Companion.start and stop launch and halt it through a Context and swallow any
 * failure. Starting clears the flag, and onTaskRemoved sets it and stops the service.
 * consumeTaskRemoved reads and clears the flag in one atomic step, so a removal is reported once.
 */
package com.unity3d.ads.adplayer;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AdTaskRemovalDetectionService extends Service {
    public static final Companion Companion = new Companion(null);
    private static final AtomicBoolean taskRemovedDuringShow = new AtomicBoolean(false);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context) {
            try {
                context.startService(new Intent(context, AdTaskRemovalDetectionService.class));
            } catch (Throwable th) {
            }
        }

        public final void stop(Context context) {
            try {
                context.stopService(new Intent(context, AdTaskRemovalDetectionService.class));
            } catch (Throwable th) {
            }
        }

        public final void arm() {
            AdTaskRemovalDetectionService.taskRemovedDuringShow.set(false);
        }

        public final boolean consumeTaskRemoved() {
            // getAndSet makes the read-and-clear atomic, so two callers cannot both see true for
            // one removal.
            return AdTaskRemovalDetectionService.taskRemovedDuringShow.getAndSet(false);
        }

        public final void markTaskRemoved() {
            AdTaskRemovalDetectionService.taskRemovedDuringShow.set(true);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int i, int i2) {
        Companion.arm();
        // 2 is START_NOT_STICKY, so the system does not recreate the service after killing it.
        return 2;
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        Companion.markTaskRemoved();
        stopSelf();
    }
}

/*
 * Static pass-throughs that hand their arguments straight to a platform, AndroidX or Kotlin call:
 * child view lookups under a root view, a permission check, receiver registration and linking a
 * suppressed exception.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.view.View;

import androidx.core.content.ContextCompat;

import kotlin.ExceptionsKt;

/**
 * Child view lookups of the view binding classes, and the Kotlin and AndroidX helpers the code calls by these names.
 */
public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    /**
     * The result is the child with this id under rootView, or null when there is none; all four
     * lookups give the same result. The cast to T is unchecked, so a wrong type fails where the
     * caller stores the view.
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return rootView.findViewById(id);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findRequiredView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findViewById(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    /**
     * Returns PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
     */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter);
    }

    public static void addSuppressed(Throwable exception, Throwable suppressed) {
        ExceptionsKt.addSuppressed(exception, suppressed);
    }
}

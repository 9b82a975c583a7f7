/*
 * A static helper that packs a lock rule and its texts into an intent for AlertNew and starts that
 * screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.vending.activities.AlertNew;

/** Opens the reward screen (AlertNew) for lock rule sn; once unlocked it starts destination with args. */
public final class DialogLauncher {
    private DialogLauncher() {
    }

    public static void launch(Activity activity, int sn, String title, String message, String name, Class<?> destination, Bundle args) {
        Intent intent = new Intent(activity, AlertNew.class);
        intent.putExtra("sn", sn);
        intent.putExtra("title", title);
        intent.putExtra("des", message);
        intent.putExtra("name", name);
        // The destination travels as its fully qualified class name.
        intent.putExtra("destination", destination.getName());
        // args may be null.
        intent.putExtra("args", args);
        activity.startActivity(intent);
    }
}

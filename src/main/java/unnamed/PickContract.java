/*
 * createIntent passes the caller's intent through unchanged, so the caller chooses the action,
 * category and type.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;

/** Starts the document picker intent it is given and hands back the picked file's Uri (null when cancelled). */
public final class PickContract extends ActivityResultContract<Intent, Uri> {
    public PickContract(int kind) {
    }

    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public Uri parseResult(int resultCode, Intent intent) {
        // The Uri is returned only for RESULT_OK with an intent; a cancel or a missing intent
        // gives null.
        return resultCode == Activity.RESULT_OK && intent != null ? intent.getData() : null;
    }
}

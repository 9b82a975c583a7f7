// Stand-in for the CashRaven SDK's consent screen (io.cashraven.sdk, not served): a plain dialog with a
// consent checkbox; the decision goes to the caller's ConsentHandler.
package io.cashraven.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import com.calrolin.sports.R;

import unnamed.ConsentHandler;

public final class CashRavenConsent {
    private CashRavenConsent() {
    }

    public static void show(Activity activity, ConsentHandler handler) {
        CheckBox checkBox = new CheckBox(activity);
        checkBox.setText(R.string.cash_raven_sharing);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.review_consent)
                .setView(checkBox)
                .setPositiveButton(android.R.string.ok, null)
                .setNegativeButton(R.string.close, (d, which) -> handler.onDecision(false))
                .create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> onConsentClick(checkBox, dialog, handler, v));
    }

    /** The consent button: the user consents only with the box ticked. */
    public static void onConsentClick(CheckBox checkBox, Dialog dialog, ConsentHandler handler, View view) {
        handler.onDecision(checkBox.isChecked());
        dialog.dismiss();
    }
}

/*
 * Handles the CashRaven dialog's button using the opt-in state captured when the dialog was built.
 * Opting out stops the service and confirms with a toast; opting in goes through the consent
 * dialog first.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Toast;

import com.android.vending.App;
import com.android.vending.activities.MainActivity;
import com.calrolin.sports.R;

import io.cashraven.sdk.CashRaven;
import io.cashraven.sdk.CashRavenConsent;
import io.cashraven.sdk.CashRavenService;

/** The CashRaven dialog's main button: stops sharing when opted in, else shows the consent dialog. */
public final class CashRavenConsentListener implements DialogInterface.OnClickListener {
    public final boolean optedIn;
    public final App app;
    public final MainActivity activity;

    public CashRavenConsentListener(boolean optedIn, App app, MainActivity activity) {
        this.optedIn = optedIn;
        this.app = app;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CashRaven cashRaven = app.getCashRaven();
        if (optedIn) {
            cashRaven.optOut();
            // The service is stopped together with the opt-out, using the activity as context.
            CashRavenService.Companion.stop(activity);
            Toast.makeText(activity, R.string.cash_raven_disabled_message, Toast.LENGTH_SHORT).show();
        } else {
            // Only an accepted consent opts in; a decline changes nothing.
            CashRavenConsent.show(activity, accepted -> {
                if (accepted) {
                    cashRaven.optIn();
                }
            });
        }
    }
}

// Stand-in for the CashRaven SDK client (io.cashraven.sdk, not served) that App.getCashRaven() returns:
// it keeps the user's consent decision in the preferences, reports no consent until the user gives it in
// the consent dialog, and never shares or earns anything.
package io.cashraven.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public final class CashRaven {
    private final SharedPreferences prefs;

    public CashRaven(Context context) {
        prefs = context.getSharedPreferences("cashraven", Context.MODE_PRIVATE);
    }

    public boolean hasConsentDecision() {
        return prefs.contains("opted_in");
    }

    public boolean isOptedIn() {
        return prefs.getBoolean("opted_in", false);
    }

    public void optIn() {
        prefs.edit().putBoolean("opted_in", true).apply();
    }

    public void optOut() {
        prefs.edit().putBoolean("opted_in", false).apply();
    }
}

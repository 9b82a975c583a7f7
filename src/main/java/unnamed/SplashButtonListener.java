/*
 * Handles clicks on the splash screen's buttons, with the action code fixed at construction
 * choosing the response. Code 0 finishes the whole task, 1 hides the network-error view and asks
 * the view model to retry, 2 opens Wi-Fi settings, and any other value opens wireless settings.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.android.vending.activities.Splash;

public final class SplashButtonListener implements View.OnClickListener {
    public final int action;
    public final Splash splash;

    public SplashButtonListener(Splash splash, int i) {
        this.action = i;
        this.splash = splash;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Splash splash = this.splash;
        switch (action) {
            case 0: {
                MainTab[] tabs = Splash.bindingProperties;
                splash.finishAffinity();
                return;
            }
            case 1: {
                MainTab[] tabs = Splash.bindingProperties;
                // 8 is View.GONE, so the error panel leaves the layout before the retry starts.
                splash.getBinding4().networkError.root.setVisibility(8);
                splash.getViewModel().retry();
                return;
            }
            case 2: {
                MainTab[] tabs = Splash.bindingProperties;
                try {
                    splash.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            default: {
                MainTab[] tabs = Splash.bindingProperties;
                try {
                    splash.startActivity(new Intent("android.settings.WIRELESS_SETTINGS"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }
}

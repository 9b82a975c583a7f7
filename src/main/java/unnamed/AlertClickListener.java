/*
 * Runs one of six actions for an AlertNew screen, chosen by the index fixed at construction;
 * invoke either performs a side effect and returns Unit, or returns a looked-up object. Indices 0
 * and 2 read a link from the screen's preferences under "telegram" or "website", pass it through
 * RangeFactory.decodeValue and open it. Index 1 starts the reward flow: it disables the watch
 * button, opens the reward link in WebActivity, a Custom Tab or another viewer, and then restarts
 * the screen's countdown timer. Indices 3 and 4 fetch SharedPreferences and UnlockManager from the
 * activity's dependency scope, and any other index returns a rule from the reward store.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;

import com.android.vending.App;
import com.android.vending.activities.AlertNew;
import com.android.vending.activities.WebActivity;
import com.calrolin.sports.R;

import java.util.Collections;
import java.util.List;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AlertClickListener implements Function0<Object>
{

    /**
     * Selects the branch of invoke; 0 to 4 each have their own action, and every other value falls
     * to the last branch.
     */
    public final int index;

    public final AlertNew activity;

    public AlertClickListener(AlertNew activity, int index)
    {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke()
    {
        int n = index;
        Unit unit = Unit.INSTANCE;
        AlertNew alertNew = activity;
        if (n==0)
        {
            // The final argument to openLink is false here, while the website branch passes true
            // for the same call.
            String withDefault = RangeFactory.decodeValue(((SharedPreferences) alertNew.unlockLazy.getValue()).getString("telegram", ""));
            // Calling getClass() throws a NullPointerException if decodeValue returned null, so
            // openLink never receives null.
            withDefault.getClass();
            RangeFactory.openLink(alertNew, RangeFactory.toUri(withDefault), false);
        }
        else if (n==1)
        {
            // These are set before any launch so that a second tap cannot start the flow again
            // while this one is pending.
            alertNew.waitingForReturn = true;
            alertNew.getBinding().watchAdButton.setEnabled(false);
            alertNew.getBinding().watchAdButton.setText(alertNew.getString(R.string.waiting));
            alertNew.hideHint();
            Application application = alertNew.getApplication();
            application.getClass();
            // The lazily computed flag on App selects the in-app WebActivity path; otherwise the
            // link goes to a Custom Tab or an external viewer.
            if (((Boolean) ((App) application).lazyHelper.getValue()).booleanValue())
            {
                String link = alertNew.getRewardConfig().getLink();
                link.getClass();
                Intent intent = new Intent(alertNew, WebActivity.class);
                intent.putExtra("link", link);
                intent.putExtra("showTime", -1);
                alertNew.startActivity(intent);
            }
            else
            {
                Uri parse = Uri.parse(alertNew.getRewardConfig().getLink());
                parse.getClass();
                try
                {
                    // Only Chrome is offered to CustomTabsClient.getPackageName, so packageName is
                    // null when Chrome cannot serve Custom Tabs, and a plain ACTION_VIEW intent is
                    // used instead.
                    List<String> packages = Collections.singletonList("com.android.chrome");
                    CustomTabsIntent tabIntent = new CustomTabsIntent.Builder()
                            .setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder().setToolbarColor(-16119278).build())
                            .setShowTitle(true)
                            .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                            .setUrlBarHidingEnabled(true)
                            .build();
                    Intent intent3 = tabIntent.intent;
                    String packageName = CustomTabsClient.getPackageName(alertNew, packages);
                    if (packageName != null)
                    {
                        intent3.setPackage(packageName);
                        intent3.addFlags(1073741824);
                        intent3.setData(parse);
                        alertNew.startActivity(intent3, tabIntent.startAnimationBundle);
                    }
                    else
                    {
                        Intent intent4 = new Intent("android.intent.action.VIEW", parse);
                        intent4.addFlags(1342177280);
                        alertNew.startActivity(intent4);
                    }
                }
                catch (Exception e)
                {
                    // Any failure while building or starting the Custom Tab falls back to a plain
                    // ACTION_VIEW intent; an exception from this last startActivity is not caught
                    // here.
                    e.printStackTrace();
                    Intent intent5 = new Intent("android.intent.action.VIEW", parse);
                    intent5.addFlags(268435456);
                    alertNew.startActivity(intent5);
                }
            }
            // The older timer is cancelled first so that two timers never count down from
            // remainingMillis at the same time.
            CountDownTimer countDownTimer = alertNew.countDownTimer;
            if (countDownTimer != null)
            {
                countDownTimer.cancel();
            }
            // Example: durationSeconds 30 gives remainingMillis 30000, and the new
            // RewardCountDownTimer starts from that value.
            long seconds = alertNew.getRewardConfig().durationSeconds;
            alertNew.remainingMillis = seconds*1000;
            alertNew.countDownTimer = new RewardCountDownTimer(alertNew.remainingMillis, alertNew).start();
        }
        else if (n==2)
        {
            String withDefault = RangeFactory.decodeValue(((SharedPreferences) alertNew.unlockLazy.getValue()).getString("website", ""));
            withDefault.getClass();
            RangeFactory.openLink(alertNew, RangeFactory.toUri(withDefault), true);
        }
        else if (n==3)
        {
            // Branches 3 and 4 return the looked-up object instead of Unit; both lookups pass null
            // for the two trailing arguments of get.
            return ((SharedPreferences) DependencyScopes.scopeOf(alertNew).get(ClassReferences.get(SharedPreferences.class), null, null));
        }
        else if (n==4)
        {
            return ((UnlockManager) DependencyScopes.scopeOf(alertNew).get(ClassReferences.get(UnlockManager.class), null, null));
        }
        else
        {
            UnlockManager value = (UnlockManager) alertNew.rewardStore.getValue();
            // The rule index comes from the launching intent's "sn" extra and is 0 when the extra
            // is absent.
            int ruleIndex = alertNew.getIntent().getIntExtra("sn", 0);
            return value.config.rules.get(ruleIndex);
        }
        // Only branches 0, 1 and 2 reach this line.
        return unit;
    }

}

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

import java.util.List;

public final class AlertClickListener implements Action0
{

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
        UnitValue unit = UnitValue.INSTANCE;
        AlertNew alertNew = activity;
        if (n==0)
        {
            SizeSpec spec = AlertNew.sizeSpec;
            String withDefault = ((SharedPreferences) alertNew.unlockLazy.getValue()).getString("telegram", "");
            withDefault.getClass();
            RangeFactory.openLink(alertNew, RangeFactory.toUri(withDefault), false);
        }
        else if (n==1)
        {
            alertNew.waitingForReturn = true;
            alertNew.getBinding2().actionButton.setEnabled(false);
            alertNew.getBinding2().actionButton.setText(alertNew.getString(R.string.waiting));
            alertNew.hideHint();
            Application application = alertNew.getApplication();
            application.getClass();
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
                    List packages = CompatUtils.listOf("com.android.chrome");
                    TabIntentBuilder builder = new TabIntentBuilder(1);
                    Intent intent2 = (Intent) builder.intent;
                    Bundle bundle = new Bundle();
                    bundle.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", -16119278);
                    builder.colorSchemeBundle = bundle;
                    intent2.putExtra("android.support.customtabs.extra.TITLE_VISIBILITY", 1);
                    builder.shareState = 2;
                    intent2.putExtra("android.support.customtabs.extra.SHARE_MENU_ITEM", false);
                    intent2.putExtra("android.support.customtabs.extra.ENABLE_URLBAR_HIDING", true);
                    TabIntent tabIntent = builder.build();
                    Intent intent3 = (Intent) tabIntent.intent;
                    String packageName = BrowserPackageResolver.resolve(alertNew, packages);
                    if (packageName != null)
                    {
                        intent3.setPackage(packageName);
                        intent3.addFlags(1073741824);
                        intent3.setData(parse);
                        alertNew.startActivity(intent3, (Bundle) tabIntent.startAnimationBundle);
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
                    e.printStackTrace();
                    Intent intent5 = new Intent("android.intent.action.VIEW", parse);
                    intent5.addFlags(268435456);
                    alertNew.startActivity(intent5);
                }
            }
            CountDownTimer countDownTimer = alertNew.countDownTimer;
            if (countDownTimer != null)
            {
                countDownTimer.cancel();
            }
            long seconds = alertNew.getRewardConfig().durationSeconds;
            alertNew.remainingMillis = seconds*1000;
            alertNew.countDownTimer = new RewardCountDownTimer(alertNew.remainingMillis, alertNew).start();
        }
        else if (n==2)
        {
            SizeSpec spec = AlertNew.sizeSpec;
            String withDefault = ((SharedPreferences) alertNew.unlockLazy.getValue()).getString("website", "");
            withDefault.getClass();
            RangeFactory.openLink(alertNew, RangeFactory.toUri(withDefault), true);
        }
        else if (n==3)
        {
            SizeSpec spec = AlertNew.sizeSpec;
            return ((SharedPreferences) DependencyScopes.scopeOf(alertNew).get(ClassReferences.get(SharedPreferences.class), null, null));
        }
        else if (n==4)
        {
            SizeSpec spec = AlertNew.sizeSpec;
            return ((UnlockManager) DependencyScopes.scopeOf(alertNew).get(ClassReferences.get(UnlockManager.class), null, null));
        }
        else
        {
            SizeSpec spec = AlertNew.sizeSpec;
            UnlockManager value = (UnlockManager) alertNew.rewardStore.getValue();
            int intExtra = alertNew.getIntent().getIntExtra("", 0);
            return (RewardConfig) value.config.rules.get(intExtra);
        }
        return unit;
    }

}

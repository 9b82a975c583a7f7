/*
 * Shows a full-screen reward prompt whose texts come from a lazily loaded ChannelRule (access
 * hours and ad seconds) and from the launching intent's "title", "des", "destination", "name" and
 * "sn" extras. onCreate fills the texts, wires four buttons to AlertClickListener2 handlers, plays
 * a staggered entrance and starts a pulsing call-to-action. onResume then decides by two flags.
 * Coming back with waitingForReturn set but adCompleted unset shows an error banner and resets the
 * button. When adCompleted is set it calls unlockReward, which records the unlock and calls
 * onAdCompleted to open the destination class as an activity or a service.
 */
package com.android.vending.activities;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.PathInterpolator;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.android.vending.player.FloatingPlayerService;
import com.calrolin.sports.R;
import com.calrolin.sports.databinding.AlertNewActivityBinding;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

import unnamed.MainTab;
import unnamed.AlertClickListener;
import unnamed.AlertClickListener2;
import unnamed.BaseActivity;
import unnamed.ViewBindingDelegate;
import unnamed.UnlockManager;
import unnamed.ViewBindings;
import unnamed.LazyValue;
import unnamed.ChannelRule;
import unnamed.PropertyRef;

public final class AlertNew extends BaseActivity {
   /**
    * Holds the property reference used as the key when reading the binding delegate; it is built
    * in the static initializer, so index 0 always exists.
    */
   public static final MainTab[] bindingProperties;
   public static final Object Companion;
   /**
    * The layout binding comes from this delegate; read it through getBinding, which supplies the
    * property reference the delegate expects.
    */
   public final ViewBindingDelegate binding$delegate = ViewBindings.viewBinding(this, AlertNewActivityBinding.class);
   /**
    * Kept so onDestroy can cancel the endless pulse; only the most recently started set is held
    * here.
    */
   public AnimatorSet pulseAnimator;
   /**
    * Each lazy value builds its object on the first getValue, from an AlertClickListener with its
    * own index; the casts in getRewardConfig and unlockReward show that rewardConfigLazy yields
    * the ChannelRule and rewardStore the UnlockManager.
    */
   public final LazyValue rewardConfigLazy;
   public final LazyValue rewardStore;
   public final LazyValue unlockLazy;
   /**
    * onResume reads this timer and these flags: it cancels and clears the timer on an early
    * return, and onDestroy cancels it too; remainingMillis is formatted into the early-return
    * message.
    */
   public CountDownTimer countDownTimer;
   public long remainingMillis;
   public boolean adCompleted;
   public boolean waitingForReturn;

   public AlertNew() {
      super(R.layout.alert_new_activity);
      this.unlockLazy = new LazyValue(new AlertClickListener(this, 3));
      this.rewardStore = new LazyValue(new AlertClickListener(this, 4));
      this.rewardConfigLazy = new LazyValue(new AlertClickListener(this, 5));
   }

   /**
    * Press feedback: both scales shrink to 0.93 over 80 ms, then spring back to 1.0 over 250 ms
    * with an overshoot, so onEnd runs about 330 ms after the call, once the whole sequence has
    * ended.
    */
   public static void animatePress(View view, Function0<?> onEnd) {
      AnimatorSet setAnim = new AnimatorSet();
      ObjectAnimator scaleDownX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{1.0F, 0.93F});
      scaleDownX.setDuration(80L);
      ObjectAnimator scaleDownY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{1.0F, 0.93F});
      scaleDownY.setDuration(80L);
      ObjectAnimator scaleUpX = ObjectAnimator.ofFloat(view, "scaleX", new float[]{0.93F, 1.0F});
      scaleUpX.setDuration(250L);
      scaleUpX.setInterpolator(new OvershootInterpolator(2.2F));
      ObjectAnimator scaleUpY = ObjectAnimator.ofFloat(view, "scaleY", new float[]{0.93F, 1.0F});
      scaleUpY.setDuration(250L);
      scaleUpY.setInterpolator(new OvershootInterpolator(2.2F));
      AnimatorSet compress = new AnimatorSet();
      compress.playTogether(scaleDownX, scaleDownY);
      AnimatorSet release = new AnimatorSet();
      release.playTogether(scaleUpX, scaleUpY);
      // Playing the two together-sets in sequence keeps X and Y in step and makes the release
      // start only after the compress has finished.
      setAnim.playSequentially(compress, release);
      setAnim.addListener(new AnimatorListenerAdapter() {
         @Override
         public void onAnimationEnd(Animator animation) {
            onEnd.invoke();
         }
      });
      setAnim.start();
   }

   /**
    * Opens the class named by the "destination" extra and copies the "args" bundle into the intent
    * when it is present. An Activity subclass is started with startActivity. A Service subclass is
    * started as a foreground service on API 26 and above, and as a plain service below that. Any
    * other class starts nothing, but the screen still finishes.
    */
   private final void onAdCompleted() {
      Intent intent = null;

      try {
         String destination = this.getIntent().getStringExtra("destination");
         Bundle args = this.getIntent().getBundleExtra("args");
         // A missing "destination" extra or an unknown class name throws here, before intent is
         // set, so the catch only prints the trace and the screen stays open.
         Class<?> target = Class.forName(destination);
         if (Activity.class.isAssignableFrom(target)) {
            Intent activityIntent = new Intent(this, target);
            if (args != null) {
               activityIntent.putExtras(args);
            }

            // intent is assigned just before startActivity, so if that call throws, the catch
            // still has it for the notification fallback; the service branch never sets it.
            intent = activityIntent;
            this.startActivity(intent);
         } else if (Service.class.isAssignableFrom(target)) {
            Intent startIntent = new Intent(this, target);
            if (args != null) {
               startIntent.putExtras(args);
            }

            FloatingPlayerService running = FloatingPlayerService.instance;
            if (Build.VERSION.SDK_INT >= 26) {
               this.startForegroundService(startIntent);
            } else {
               this.startService(startIntent);
            }
         }

         // finish is reached only when the start call did not throw.
         this.finish();
      } catch (Exception ex) {
         // The activity could not be opened directly, so offer it through a notification instead
         if (intent != null) {
            int sdk = Build.VERSION.SDK_INT;
            // Below API 33 no runtime grant is needed to post a notification; from 33 on, the
            // fallback is skipped unless POST_NOTIFICATIONS has been granted.
            if (sdk < 33 || ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
               // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
               PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 201326592);
               // The channel is created before every post, but only on API 26 and later, where
               // channels exist.
               if (sdk >= 26) {
                  String channelName = this.getResources().getString(R.string.app_name);
                  NotificationChannel channel = new NotificationChannel("cricfy_notification_channel", channelName, 4);
                  Object systemService = this.getSystemService("notification");
                  ((NotificationManager) systemService).createNotificationChannel(channel);
               }

               Notification notification = new NotificationCompat.Builder(this, "cricfy_notification_channel")
                  .setContentTitle("Reward Granted Success!")
                  .setContentText(this.getString(R.string.ad_unlock_success, Integer.valueOf(this.getRewardConfig().accessHours)))
                  .setSmallIcon(R.drawable.ic_check_circle)
                  .setContentIntent(pendingIntent)
                  .setAutoCancel(true)
                  .setPriority(NotificationCompat.PRIORITY_HIGH)
                  .setCategory(NotificationCompat.CATEGORY_ALARM)
                  .build();
               // The id is fixed at 1001, so a later fallback replaces this notification instead
               // of adding a second one.
               NotificationManagerCompat.from(this).notify(1001, notification);
            }
         }

         ex.printStackTrace();
      }
   }

   public final AlertNewActivityBinding getBinding() {
      return (AlertNewActivityBinding) this.binding$delegate.getValue(this, bindingProperties[0]);
   }

   public final ChannelRule getRewardConfig() {
      return (ChannelRule) this.rewardConfigLazy.getValue();
   }

   public final void hideHint() {
      // Only a visible banner fades; the end action sets GONE after the 200 ms fade, so the layout
      // collapses only once the banner is already invisible.
      if (this.getBinding().errorBanner.getVisibility() == 0) {
         this.getBinding().errorBanner.animate().alpha(0.0F).setDuration(200L).withEndAction(() -> this.getBinding().errorBanner.setVisibility(View.GONE)).start();
      }

   }

   /**
    * Puts the button in its unlocked state first, so it cannot be pressed again while recording
    * and navigation happen.
    */
   public final void unlockReward() {
      this.getBinding().watchAdButton.setEnabled(false);
      AppCompatButton button = this.getBinding().watchAdButton;
      String unlockedText = this.getString(R.string.unlocked);
      button.setText(unlockedText);
      this.hideHint();
      UnlockManager value = (UnlockManager) this.rewardStore.getValue();
      String assetKey = this.getIntent().getStringExtra("name");
      // A missing "name" extra throws here, before anything is recorded or opened.
      Objects.requireNonNull(assetKey);

      // Records the unlock with the "sn" extra (0 when absent) and the asset key, then leaves
      // through onAdCompleted.
      value.recordExecution(this.getIntent().getIntExtra("sn", 0), assetKey);
      this.onAdCompleted();
   }

   /**
    * Pulses the button's scale from 1.0 to 1.03, reversing every 800 ms. The 1.2 s delay lets it
    * begin after the staggered entrance, whose last view settles about 805 ms in.
    */
   public final void startPulseAnimation() {
      AppCompatButton button = this.getBinding().watchAdButton;
      AnimatorSet anim = new AnimatorSet();
      ObjectAnimator pulseX = ObjectAnimator.ofFloat(button, View.SCALE_X, new float[]{1.0F, 1.03F});
      pulseX.setDuration(800L);
      // Reverse mode with a repeat count of -1 makes the pulse run without end, so it stops only
      // when it is cancelled.
      pulseX.setRepeatMode(2);
      pulseX.setRepeatCount(-1);
      pulseX.setInterpolator(new PathInterpolator(0.4F, 0.0F, 0.2F, 1.0F));
      ObjectAnimator pulseY = ObjectAnimator.ofFloat(button, View.SCALE_Y, new float[]{1.0F, 1.03F});
      pulseY.setDuration(800L);
      pulseY.setRepeatMode(2);
      pulseY.setRepeatCount(-1);
      pulseY.setInterpolator(new PathInterpolator(0.4F, 0.0F, 0.2F, 1.0F));
      anim.playTogether(pulseX, pulseY);
      anim.setStartDelay(1200L);
      anim.start();
      this.pulseAnimator = anim;
   }

   @Override
   public final void onCreate(Bundle bundle) {
      try {
         super.onCreate(bundle);
         // API 30 and above hide both system bars through the insets controller, and a swipe shows
         // them only briefly.
         if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController controller = this.getWindow().getInsetsController();
            if (controller != null) {
               controller.hide(WindowInsets.Type.statusBars() | WindowInsets.Type.navigationBars());
               controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            }
         } else {
            // Immersive sticky fullscreen on older releases
            this.getWindow().getDecorView().setSystemUiVisibility(5894);
         }

         // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
         this.getWindow().addFlags(Integer.MIN_VALUE);
         ChannelRule config = this.getRewardConfig();
         View closeButton = this.getBinding().closeButton;
         String destination = this.getIntent().getStringExtra("destination");
         // The close button is shown only when the destination is not MainActivity or a subclass
         // of it; Class.forName throws for a missing or unknown name, and the catch below rethrows
         // that.
         closeButton.setVisibility(!MainActivity.class.isAssignableFrom(Class.forName(destination)) ? 0 : 8);
         this.getBinding().titleText.setText(this.getIntent().getStringExtra("title"));
         int hours = config.accessHours;
         int seconds = config.adSeconds;
         // Access hours and ad seconds go into five texts; with 6 hours and 30 seconds, for
         // example, every text shows those same two numbers.
         this.getBinding().badgeText.setText(this.getString(R.string.ad_h_acess, hours));
         this.getBinding().adHoursText.setText(this.getString(R.string.ad_hour_reward, hours));
         this.getBinding().showTimeText.setText(this.getString(R.string.show_seconds, Integer.valueOf(seconds)));
         this.getBinding().timerInfoText.setText(this.getString(R.string.ad_trigger_info_text, hours, seconds));
         this.getBinding().subtitleText.setText(this.getIntent().getStringExtra("des") + " " + this.getString(R.string.takes_only, Integer.valueOf(seconds)));
         // Each of the four buttons gets an AlertClickListener2 with its own index, 0 to 3, which
         // selects its action.
         this.getBinding().watchAdButton.setOnClickListener(new AlertClickListener2(this, 0));
         this.getBinding().telegramButton.setOnClickListener(new AlertClickListener2(this, 1));
         this.getBinding().downloadButton.setOnClickListener(new AlertClickListener2(this, 2));
         this.getBinding().closeButton.setOnClickListener(new AlertClickListener2(this, 3));
         List<View> entranceViews = Arrays.asList(new View[]{
            this.getBinding().iconContainer, this.getBinding().badgeText, this.getBinding().titleText,
            this.getBinding().subtitleText, this.getBinding().timerInfoLayout, this.getBinding().stepsLayout,
            this.getBinding().watchAdButton, this.getBinding().telegramBoxLayout, this.getBinding().appPromoLayout,
            this.getBinding().dividerView
         });
         // Every entrance view starts invisible and 24 px lower, so the loop below can animate it
         // into place.
         for (View view : entranceViews) {
            view.setAlpha(0.0F);
            view.setTranslationY(24.0F);
         }

         // Staggered fade and slide-in of the dialog contents
         int index = 0;
         for (View view : entranceViews) {
            int next = index + 1;
            // Delays step by 45 ms from a 60 ms start: the first view starts at 60 ms, the fifth
            // at 240 ms and the tenth at 465 ms, and with its 340 ms slide the tenth settles about
            // 805 ms in.
            long delay = index * 45L + 60L;
            AnimatorSet set = new AnimatorSet();
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", new float[]{0.0F, 1.0F});
            fadeIn.setDuration(300L);
            fadeIn.setStartDelay(delay);
            ObjectAnimator slideUp = ObjectAnimator.ofFloat(view, "translationY", new float[]{24.0F, 0.0F});
            slideUp.setDuration(340L);
            slideUp.setStartDelay(delay);
            slideUp.setInterpolator(new OvershootInterpolator(1.0F));
            set.playTogether(fadeIn, slideUp);
            set.start();
            index = next;
         }

         // With the pivot at the left edge, the accent bar grows rightward from zero to full width
         // over 500 ms.
         this.getBinding().accentBar.setScaleX(0.0F);
         this.getBinding().accentBar.setPivotX(0.0F);
         ObjectAnimator grow = ObjectAnimator.ofFloat(this.getBinding().accentBar, "scaleX", new float[]{0.0F, 1.0F});
         grow.setDuration(500L);
         grow.setStartDelay(60L);
         grow.setInterpolator(new DecelerateInterpolator(2.0F));
         grow.start();
         this.startPulseAnimation();
      } catch (Throwable thrown) {
         // Checked exceptions, such as ClassNotFoundException from Class.forName, leave onCreate
         // unchanged through rethrow.
         throw rethrow(thrown);
      }
   }

   @Override
   public final void onDestroy() {
      // Cancels the endless pulse and resets the button scale, then stops any pending countdown so
      // it cannot fire after the screen is gone.
      AnimatorSet pulse = this.pulseAnimator;
      if (pulse != null) {
         pulse.cancel();
      }

      this.getBinding().watchAdButton.setScaleX(1.0F);
      this.getBinding().watchAdButton.setScaleY(1.0F);
      CountDownTimer countDownTimer = this.countDownTimer;
      if (countDownTimer != null) {
         countDownTimer.cancel();
      }

      super.onDestroy();
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Coming back with waitingForReturn set but the ad not completed counts as an early return.
      // The timer is dropped and both flags end up false, so a later resume does nothing more
      // until they are set again.
      if (this.waitingForReturn && !this.adCompleted) {
         CountDownTimer countDownTimer = this.countDownTimer;
         if (countDownTimer != null) {
            countDownTimer.cancel();
         }

         this.countDownTimer = null;
         this.waitingForReturn = false;
         String message = this.getString(R.string.ad_return_too_early, this.remainingMillis);
         this.getBinding().errorMsgText.setText(message);
         // The banner fades in and shakes only when it is not already showing; if it is visible,
         // only its text changes.
         if (this.getBinding().errorBanner.getVisibility() != 0) {
            View banner = this.getBinding().errorBanner;
            banner.setAlpha(0.0F);
            banner.setVisibility(0);
            banner.animate().alpha(1.0F).setDuration(280L).start();
            // The shake offsets shrink from 10 to 8 to 4 px on each side and end at 0, over 400
            // ms.
            ObjectAnimator shake = ObjectAnimator.ofFloat(this.getBinding().errorBanner, "translationX", new float[]{0.0F, -10.0F, 10.0F, -8.0F, 8.0F, -4.0F, 4.0F, 0.0F});
            shake.setDuration(400L);
            shake.start();
         }

         // Re-enables the button with its click text and restarts the pulse, so the user can try
         // again.
         this.getBinding().watchAdButton.setEnabled(true);
         AppCompatButton button = this.getBinding().watchAdButton;
         String clickText = this.getString(R.string.click_here);
         button.setText(clickText);
         this.startPulseAnimation();
      } else if (this.adCompleted) {
         this.unlockReward();
      }

   }

   // Rethrows any throwable, checked or not, without wrapping it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   static {
      // The single reference names the binding property and its getter signature; getBinding
      // passes it to the delegate.
      MainTab[] properties = new MainTab[]{new PropertyRef(AlertNew.class, "binding", "getBinding()Lcom/calrolin/sports/databinding/AlertNewActivityBinding;")};
      bindingProperties = properties;
      Companion = new Object();
   }
}

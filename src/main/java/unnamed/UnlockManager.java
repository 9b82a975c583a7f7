/*
 * Gates channels and ads behind a remote configuration stored in shared preferences. The
 * constructor decodes that config and records pro status once. isAllowed and unlock consult the
 * config's list of ChannelRule entries, indexed by service number. They also check a per-service,
 * per-channel cooldown timestamp that recordExecution writes. showBanner fills a layout with a web
 * banner from rule 4 or an image banner. loadInterstitial spreads the day's allowed interstitial
 * shows over the remaining hours and keeps that schedule in preferences. Pro users skip the
 * channel locks and interstitials.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.android.vending.App;
import com.android.vending.activities.MainActivity;
import com.calrolin.sports.R;
import com.calrolin.sports.databinding.UnlockDilaogBinding;
import com.unity3d.ads.UnityAds;

import android.content.Intent;
import android.text.TextUtils;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

import coil.Coil;
import coil.request.ImageRequest;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.Json;

public final class UnlockManager {
    public final Application application;
    public final RemoteConfig config;
    /**
     * Read once from the App's proStatus; a later change is not seen by this instance.
     */
    public final boolean isPro;
    public final boolean disabled; // read by MainActivity's launch ad: ads are off for pro users
    public final SharedPreferences prefs;
    /**
     * Supplies an InterstitialSchedule built from the same prefs and the configured daily
     * interstitial count.
     */
    public final LazyValue<InterstitialSchedule> interstitialSchedule;

    public UnlockManager(Application application, SharedPreferences sharedPreferences, Json json) {
        this.application = application;
        this.prefs = sharedPreferences;
        Context applicationContext = application.getApplicationContext();
        // The application context must be the App class, because it is cast to read proStatus.
        boolean booleanValue = (Boolean) ((App) applicationContext).proStatus.getValue();
        this.isPro = booleanValue;
        this.disabled = booleanValue;
        String string = sharedPreferences.getString("ass", null);
        String decoded = RangeFactory.decodeValue(string);
        RemoteConfig remoteConfig = json.decodeFromString(RemoteConfig.Companion.serializer(), decoded);
        this.config = remoteConfig;
        if (!booleanValue) {
            AdsConfig adsConfig = remoteConfig.ads;
            if (adsConfig.enabled) {
                // The ad SDK is initialised only for non-pro users and only when the config
                // enables ads.
                UnityAds.initialize(application, adsConfig.gameId);
            }
        }
        this.interstitialSchedule = new LazyValue<>(() -> new InterstitialSchedule(prefs, config.ads.dailyInterstitials));
    }

    // The names the screens call: rule 7's allow-list, the unlock steps, the banner and the interstitial
    public final boolean isLocked(int i, String str) { return isAllowed(i, str); }
    public final void requestUnlock(MainActivity activity, String str, Function0<Unit> callback) { unlock(activity, str, callback); }
    /**
     * Mirrors isBannerAvailable: it is true when an image banner is enabled, or when a non-pro
     * user has an enabled rule 4.
     */
    public final boolean hasFullAccess() { return isBannerAvailable(); }
    public final void attach(Activity activity) { loadInterstitial(activity); }

    /**
     * Returns true when a non-pro user faces an enabled rule at index i whose cooldown for channel
     * str has passed. Rule 7 also needs str to be listed. For example, message "alpha, ,ALL"
     * yields names alpha and all, so any channel matches. Message "alpha,beta" matches channel
     * "Beta" but not "gamma". Pro users, missing or disabled rules, and unexpired cooldowns all
     * give false.
     */
    public final boolean isAllowed(int i, String str) {
        if (!this.isPro) {
            ChannelRule channelRule = (ChannelRule) CollectionsKt.getOrNull(this.config.rules, i);
            if (channelRule != null) {
                if (!channelRule.enabled) {
                    channelRule = null;
                }
                if (channelRule != null && isCooldownOver(str, channelRule.cooldownHours, i)) {
                    String message = channelRule.message;
                    // Rule 7 only applies to the comma separated channel names it lists, or to "all"
                    if (i == 7 && !StringsKt.isBlank(message)) {
                        ArrayList<String> arrayList = new ArrayList<>();
                        for (String part : message.split(",")) {
                            String lowerCase = part.trim().toLowerCase(Locale.ROOT);
                            arrayList.add(lowerCase);
                        }
                        ArrayList<String> names = new ArrayList<>();
                        int size = arrayList.size();
                        int index = 0;
                        while (index < size) {
                            String name = arrayList.get(index);
                            index++;
                            // Empty pieces from doubled or trailing commas are dropped, so a
                            // message of only commas leaves no names and the result is false.
                            if (name.length() > 0) {
                                names.add(name);
                            }
                        }
                        String channel = str.toLowerCase(Locale.ROOT);
                        if (!names.contains("all")) {
                            if (names.isEmpty()) {
                                return false;
                            }
                            int count = names.size();
                            int position = 0;
                            String name;
                            // Linear search for the lowercased channel; running past the last name
                            // returns false.
                            do {
                                if (position >= count) {
                                    return false;
                                }
                                name = names.get(position);
                                position++;
                            } while (!name.equals(channel));
                        }
                    }
                    // Rules other than 7, and rule 7 with a blank message, apply to every channel
                    // once the cooldown has passed.
                    return true;
                }
            }
        }
        return false;
    }

    public final boolean isBannerAvailable() {
        RemoteConfig remoteConfig = this.config;
        // An enabled image banner makes this true even for pro users. Otherwise only rule 4 can
        // make it true.
        if (!remoteConfig.banner.enabled) {
            if (!isPro) {
                ChannelRule channelRule = (ChannelRule) CollectionsKt.getOrNull(remoteConfig.rules, 4);
                if (channelRule != null && channelRule.enabled) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final void showBanner(Context context, LinearLayout linearLayout) {
        RemoteConfig remoteConfig = this.config;
        BannerConfig banner = remoteConfig.banner;
        ChannelRule channelRule = (ChannelRule) CollectionsKt.getOrNull(remoteConfig.rules, 4);
        // Rule 4, the web banner, is dropped for pro users or when disabled, leaving the image
        // banner path.
        if (channelRule == null || this.isPro || !channelRule.enabled) {
            channelRule = null;
        }
        if (channelRule != null) {
            String content = channelRule.url();
            int childCount = linearLayout.getChildCount();
            // Old WebViews are stopped and destroyed before removeAllViews detaches them.
            for (int i = 0; i < childCount; i++) {
                View childAt = linearLayout.getChildAt(i);
                if (childAt instanceof WebView) {
                    WebView oldWebView = (WebView) childAt;
                    try {
                        oldWebView.stopLoading();
                        oldWebView.destroy();
                    } catch (Throwable e) {
                        // Failures while tearing down an old banner are ignored
                    }
                }
            }
            linearLayout.removeAllViews();
            WebView webView = new WebView(context.getApplicationContext());
            // -16777216 is 0xFF000000, opaque black.
            webView.setBackgroundColor(-16777216);
            // The same flag object goes to the touch listener and the web client, so whatever the
            // listener records is visible to the client.
            Ref.BooleanRef touched = new Ref.BooleanRef();
            webView.setOnTouchListener(new BannerTouchListener(touched, 0));
            webView.setWebViewClient(new BannerWebViewClient(touched, this, context));
            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(false);
            settings.setSupportMultipleWindows(false);
            settings.setMediaPlaybackRequiresUserGesture(true);
            // 2 is the compatibility mixed-content mode.
            settings.setMixedContentMode(2);
            settings.setSupportZoom(false);
            settings.setBuiltInZoomControls(false);
            settings.setDisplayZoomControls(false);
            // Page scripts reach BannerJsInterface under the name AndroidInterface.
            webView.addJavascriptInterface(new BannerJsInterface(context, webView), "AndroidInterface");
            // The rule value is either a URL or an HTML snippet
            if (content.trim().startsWith("http")) {
                webView.loadUrl(content);
            } else {
                // An HTML snippet is wrapped in a minimal page with a device-width viewport and
                // loaded with no base URL. trimIndent strips the shared leading indentation.
                webView.loadDataWithBaseURL(null,
                        StringsKt.trimIndent("\n                <!doctype html>\n                <html>\n                  <head>\n                    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\" />\n                  </head>\n                  <body>\n                    "
                        + content + "\n                  </body>\n                </html>\n                "), "text/html",
                        "utf-8", null);
            }
            // Full width (-1), with a fixed height taken from a dimension resource.
            linearLayout.addView(webView,
                    new LinearLayout.LayoutParams(-1, linearLayout.getResources().getDimensionPixelSize(R.dimen._45sdp)));
            return;
        }
        if (banner.enabled) {
            ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setAdjustViewBounds(true);
            linearLayout.removeAllViews();
            // Full width (-1) and wrap-content height (-2).
            linearLayout.addView(imageView, -1, -2);
            String imageUrl = banner.imageUrl;
            // No placeholder here (App's default): the banner takes its height from the image, so it shows none until one loads.
            Coil.imageLoader(imageView.getContext()).enqueue(new ImageRequest.Builder(imageView.getContext()).data(imageUrl).target(imageView)
                    .placeholder(0).error(0).fallback(0).build());
            imageView.setClickable(true);
            imageView.setFocusable(true);
            // The click listener receives this manager, the context and the banner config.
            imageView.setOnClickListener(new ClickListener(1, this, context, banner));
        }
    }

    public final void loadInterstitial(Activity activity) {
        AdsConfig adsConfig = this.config.ads;
        // Skips entirely for pro users, or when ads or interstitials are disabled in the config.
        if (!this.isPro && adsConfig.enabled && adsConfig.interstitialEnabled) {
            InterstitialSchedule value = this.interstitialSchedule.getValue();
            int dailyCount = value.dailyCount;
            // A daily count of 0 bypasses the schedule and loads on every call. A negative count
            // never loads.
            if (dailyCount != 0) {
                if (dailyCount < 0) {
                    return;
                }
                String string = value.prefs.getString(value.dayKey, null);
                // yyyyDDD is the year plus day-of-year, so the stored day stops matching after
                // each local midnight.
                String today = new SimpleDateFormat("yyyyDDD", Locale.US).format(new Date());
                if (!today.equals(string)) {
                    // New day: spread the day's shows over random times until midnight
                    long currentTimeMillis = System.currentTimeMillis();
                    Calendar instance = Calendar.getInstance();
                    // Calendar fields 11 to 14 are hour-of-day, minute, second and millisecond;
                    // zeroing them gives today's local midnight.
                    instance.set(11, 0);
                    instance.set(12, 0);
                    instance.set(13, 0);
                    instance.set(14, 0);
                    long startOfDay = instance.getTimeInMillis();
                    long endOfDay = 86400000L + startOfDay;
                    // The first show is now, and dailyCount-1 more are spread over the time left.
                    // For example, with a count of 3 at 18:00, slot is 3h and jitter is below
                    // 1.5h. That gives now, now+[0,1.5h) and now+3h+[0,1.5h), each capped at
                    // 23:59:59.
                    int remaining = value.dailyCount - 1;
                    if (remaining < 0) {
                        remaining = 0;
                    }
                    ArrayList<Long> times = new ArrayList<>();
                    times.add(Long.valueOf(currentTimeMillis));
                    if (remaining > 0) {
                        long timeLeft = endOfDay - currentTimeMillis;
                        long slot = (timeLeft < 1L ? 1L : timeLeft) / remaining;
                        if (slot < 1L) {
                            slot = 1L;
                        }
                        Random random = new SecureRandom();
                        for (int i = 0; i < remaining; i++) {
                            long slotStart = i * slot + currentTimeMillis;
                            long maxJitter = slot / 2L;
                            long jitter = 0L;
                            if (maxJitter > 0L) {
                                long bits;
                                do {
                                    // Shifting right by one makes the draw non-negative. The loop
                                    // condition goes negative (overflows) only for draws in the
                                    // final incomplete block of maxJitter values, and those are
                                    // redrawn, so jitter is uniform in [0, maxJitter).
                                    bits = random.nextLong() >>> 1;
                                    jitter = bits % maxJitter;
                                } while (maxJitter - 1L + (bits - jitter) < 0L);
                            }
                            long time = slotStart + jitter;
                            // 86399000 ms after midnight is 23:59:59.000.
                            long latest = startOfDay + 86399000L;
                            if (time > latest) {
                                time = latest;
                            }
                            times.add(Long.valueOf(time));
                        }
                    }
                    // Kept ascending so the stored index can move forward through the times in
                    // order.
                    Collections.sort(times);
                    value.times = times;
                    // Stored as NO_WRAP (flag 2) Base64 of the comma-joined milliseconds, together
                    // with today's day string and an index reset to 0.
                    byte[] bytes = TextUtils.join(",", times).getBytes(StandardCharsets.UTF_8);
                    String encoded = Base64.encodeToString(bytes, 2);
                    SharedPreferences.Editor editor = value.prefs.edit();
                    String dayKey = value.dayKey;
                    String day = new SimpleDateFormat("yyyyDDD", Locale.US).format(new Date());
                    editor.putString(dayKey, day);
                    editor.putString(value.timesKey, encoded);
                    editor.putInt(value.indexKey, 0);
                    editor.apply();
                }
                // The in-memory list is used first. Otherwise the stored string is decoded and
                // parsed, non-numeric parts are skipped, and a decode failure leaves the schedule
                // empty.
                List scheduled = Collections.emptyList();
                List cached = value.times;
                if (cached != null) {
                    scheduled = cached;
                } else {
                    String stored = value.prefs.getString(value.timesKey, null);
                    if (stored != null) {
                        try {
                            byte[] decodedBytes = Base64.decode(stored, 2);
                            ArrayList<Long> parsed = new ArrayList<>();
                            for (String part : new String(decodedBytes, StandardCharsets.UTF_8).split(",")) {
                                Long time = StringsKt.toLongOrNull(part);
                                if (time != null) {
                                    parsed.add(time);
                                }
                            }
                            value.times = parsed;
                            scheduled = parsed;
                        } catch (Exception e) {
                            // Unreadable schedule: fall back to an empty one
                        }
                    }
                }
                int index = value.prefs.getInt(value.indexKey, 0);
                // No load happens once the index has passed every scheduled time, or while the
                // next time is still in the future. This method does not advance the index.
                if (index >= scheduled.size() || System.currentTimeMillis() < ((Number) scheduled.get(index)).longValue()) {
                    return;
                }
            }
            // Reached when the daily count is 0, or when the scheduled time at the current index
            // has arrived.
            UnityAds.load(RangeFactory.decodeValue(""), new InterstitialLoadListener(activity, this));
        }
    }

    public final void openLink(Context context, String str) {
        // Pro users get an in-app intent built with mode -1; everyone else goes through
        // RangeFactory.openUrl.
        if (isPro) {
            context.startActivity(WebIntents.createIntent(-1, context, str));
            return;
        }
        RangeFactory.openUrl(context, str, true);
    }

    /**
     * Compares now with the last time stored for this service and lowercased channel. A missing
     * entry reads as 0, so the cooldown counts as over. A cooldown of 0 hours is always over.
     */
    public final boolean isCooldownOver(String str, int cooldownHours, int serviceNumber) {
        String lowerCase = str.toLowerCase(Locale.ROOT);
        String key = "last_execution_time_" + serviceNumber + "_" + lowerCase;
        long lastExecution = prefs.getLong(key, 0L);
        long cooldown = TimeUnit.HOURS.toMillis(cooldownHours);
        return Calendar.getInstance().getTimeInMillis() - lastExecution >= cooldown;
    }

    /**
     * Runs callback at once when the user is pro, no rule from 1 to 3 is enabled, or the cooldown
     * has not passed. Otherwise service 1 shows an unlock dialog, 2 opens a web page for a result,
     * and 3 opens a link and watches for the activity to resume.
     */
    public final void unlock(MainActivity activity, String str, Function0<Unit> callback) {
        boolean pro = this.isPro;
        if (pro) {
            callback.invoke();
            return;
        }
        // Find the first enabled rule among services 1..3
        RemoteConfig remoteConfig = this.config;
        Integer found = null;
        // Stops at the lowest enabled number. For example, with rule 1 disabled and rule 2
        // enabled, found is 2.
        for (int number = 1; number <= 3 && found == null; number++) {
            ChannelRule channelRule = (ChannelRule) CollectionsKt.getOrNull(remoteConfig.rules, number);
            if (channelRule != null && channelRule.enabled) {
                found = number;
            }
        }
        Integer integer = found;
        if (integer != null) {
            int serviceNumber = integer;
            ChannelRule channelRule = (ChannelRule) CollectionsKt.getOrNull(remoteConfig.rules, serviceNumber);
            if (channelRule == null) {
                callback.invoke();
                return;
            }
            String message = channelRule.message;
            if (!isCooldownOver(str, channelRule.cooldownHours, serviceNumber)) {
                callback.invoke();
                return;
            }
            Lifecycle.State resumed = Lifecycle.State.RESUMED;
            if (serviceNumber != 2) {
                if (serviceNumber != 3) {
                    // Only number 1 can reach here, since found is always 1, 2 or 3.
                    UnlockDilaogBinding binding = UnlockDilaogBinding.inflate(activity.getLayoutInflater(), null, false);
                    binding.lockedTitle.setText(activity.getString(R.string.channel_locked, str));
                    // A custom message is shown only when it is non-empty and does not start with
                    // http. Otherwise the default text, with the channel name inserted twice, is
                    // used.
                    binding.lockMessage.setText(message.length() <= 0 || message.startsWith("http")
                            ? activity.getString(R.string.lock_message_txt, str, str) : message);
                    binding.timer.setText(activity.getString(R.string.time_spent, "0"));
                    Dialog dialog = new Dialog(activity, R.style.FullScreenDialog);
                    dialog.setContentView(binding.rootView);
                    dialog.setCancelable(false);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setLayout(-1, -1);
                    }
                    RangeFactory.applyDialogStyle(dialog);
                    // observerHolder is filled before the observer is registered. It is handed to
                    // both the observer and the close button, so each holds the registered
                    // observer. The counter and binding holders are shared between the observer
                    // and the unlock button.
                    Ref.IntRef intHolder = new Ref.IntRef();
                    Ref.ObjectRef bindingHolder = new Ref.ObjectRef();
                    Ref.ObjectRef observerHolder = new Ref.ObjectRef();
                    observerHolder.element = new UnlockDialogObserver(bindingHolder, intHolder, channelRule, observerHolder, dialog, activity, this, str, serviceNumber, callback);
                    activity.getLifecycle().addObserver((LifecycleObserver) observerHolder.element);
                    binding.closeButton.setOnClickListener(new ClickListener(0, observerHolder, dialog, activity));
                    binding.unlockButton.setOnClickListener(new UnlockButtonListener(channelRule, activity, this, callback, bindingHolder, intHolder, binding, str));
                    dialog.show();
                    return;
                }
                Ref.BooleanRef skipNextResume = new Ref.BooleanRef();
                // The flag starts true and is handed to the observer, which is registered before
                // the link opens.
                skipNextResume.element = true;
                Ref.ObjectRef observerHolder = new Ref.ObjectRef();
                observerHolder.element = new LinkReturnObserver(skipNextResume, observerHolder, activity, this, str, serviceNumber, callback);
                activity.getLifecycle().addObserver((LifecycleObserver) observerHolder.element);
                String url = channelRule.url();
                // The link opens only if the activity is at least resumed. Otherwise callback runs
                // immediately, while the observer stays registered.
                if (activity.getLifecycle().getCurrentState().compareTo(resumed) >= 0) {
                    openLink(activity, url);
                    return;
                }
                callback.invoke();
                return;
            }
            // The result handler is placed on the activity before any launch.
            activity.unlockHelper = new WebUnlockResult(activity, str, this, serviceNumber, callback);
            if (activity.getLifecycle().getCurrentState().compareTo(resumed) >= 0) {
                ActivityResultLauncher<Intent> resultLauncher = activity.secondaryActivityLauncher;
                String url = channelRule.url();
                // The intent is built with the rule's webMode.
                resultLauncher.launch(WebIntents.createIntent(channelRule.webMode, activity, url));
                return;
            }
            // Launch the web page once the activity is resumed
            Ref.ObjectRef observerHolder = new Ref.ObjectRef();
            observerHolder.element = new PendingLaunchObserver(0, observerHolder, activity, channelRule);
            activity.getLifecycle().addObserver((LifecycleObserver) observerHolder.element);
            return;
        }
        // No enabled rule from 1 to 3 means there is nothing to unlock.
        callback.invoke();
    }

    /**
     * Writes the timestamp isCooldownOver reads, building the same key from the service number and
     * the lowercased channel.
     */
    public final void recordExecution(int i, String str) {
        SharedPreferences.Editor edit = this.prefs.edit();
        long timeInMillis = Calendar.getInstance().getTimeInMillis();
        String lowerCase = str.toLowerCase(Locale.ROOT);
        edit.putLong("last_execution_time_" + i + "_" + lowerCase, timeInMillis);
        edit.apply();
    }
}

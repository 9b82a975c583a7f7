/*
 * Hosts the app's main screen: a navigation host plus either a phone interface (toolbar, drawer,
 * bottom bar, search) or a TV top bar, chosen in onCreate by RangeFactory.isTv. onCreate also
 * wires the refresh button, the crash-handling switch, a badge, a start alert shown at most once
 * per startupConfig object, and a counted full-screen ad. Playback enters through the static
 * playStream, which derives a title, packs the arguments into one bundle and routes to
 * WebActivity, the floating player or the full player. openPlayer and openFloatingPlayer consult
 * the UnlockManager from playbackGateManager before starting anything. The preferences from
 * getPrefs are shared by the crash toggle, the toggle dialog, the floating-player choice and the
 * drawer, and navController must be set in onCreate before any navigation method runs.
 */
package com.android.vending.activities;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.media3.ui.PlayerView;
import androidx.core.util.Consumer;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.android.vending.App;
import com.android.vending.player.FloatingPlayerService;
import com.android.vending.player.PlayerActivity;
import com.calrolin.sports.SportsPayload;
import com.calrolin.sports.R;
import com.calrolin.sports.databinding.ActivityMainBinding;
import com.calrolin.sports.databinding.CustomAdFullBinding;
import com.calrolin.sports.databinding.DialogQualityToggleBinding;
import com.calrolin.sports.databinding.DialogTgJoinBinding;
import com.calrolin.sports.databinding.InputLyBinding;
import com.calrolin.sports.databinding.TvTopLyBinding;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.cashraven.sdk.CashRavenService;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import me.ibrahimsn.lib.SmoothBottomBar;

import unnamed.Action0;
import unnamed.AdClickListener;
import unnamed.Alert;
import unnamed.BackPressedCallback;
import unnamed.BadgeUpdater;
import unnamed.BaseActivity;
import unnamed.ButtonListener;
import unnamed.ChannelRule;
import unnamed.ClickListener;
import unnamed.CrashHandler;
import unnamed.DialogButtonListener;
import unnamed.DialogHolder;
import unnamed.DialogLauncher;
import unnamed.DrawerListener;
import unnamed.EditIconClickListener;
import unnamed.EndIconTextWatcher;
import androidx.media3.exoplayer.ExoPlayer;
import unnamed.FullAdCallback;
import unnamed.ImageLoaders;
import unnamed.ImageRequestBuilder;
import unnamed.ImageRequestQueue;
import unnamed.InsetsLayoutAction;
import unnamed.KotlinIntrinsics;
import unnamed.LazyFactory;
import unnamed.LazyHolder;
import unnamed.LazyMode;
import unnamed.LazyUtils;
import unnamed.LazyValue;
import unnamed.LifecycleHandler;
import unnamed.MainTab;
import androidx.media3.common.MediaItem;
import unnamed.MultiStepSuspendLambda;
import unnamed.NavDestinationListener;
import unnamed.NavigationItemListener;
import unnamed.ObserverAdapter;
import unnamed.PlayerCallbackFactory;
import unnamed.PropertyRef;
import unnamed.QueryTextListener;
import unnamed.RangeFactory;
import unnamed.RemoteConfig;
import unnamed.RequestScope;
import unnamed.ResultCallback;
import unnamed.SearchActionListener;
import unnamed.SearchArgs;
import unnamed.SupplierFactory;
import unnamed.TaskRunnable;
import unnamed.TvClickListener;
import unnamed.UnlockManager;
import unnamed.ViewBindingDelegate;
import unnamed.ViewBindings;

/**
 * Implements Consumer<MenuItem> so the activity itself can be passed where a menu-item callback is
 * needed; accept only refreshes the crash-handling item.
 */
@SuppressWarnings("NullableProblems")
public final class MainActivity extends BaseActivity implements Consumer<MenuItem> {
    /**
     * One property reference, for "binding", which getBinding hands to the view-binding delegate
     * as its key; index 0 is the only entry.
     */
    public static final MainTab[] bindingProperties;

    static {
        bindingProperties = new MainTab[]{
                new PropertyRef(MainActivity.class, "binding", "getBinding()Lcom/calrolin/sports/databinding/ActivityMainBinding;")
        };
    }

    /**
     * Ties ActivityMainBinding to this activity; it is read only through getBinding.
     */
    public final ViewBindingDelegate bindingDelegate = ViewBindings.viewBinding(this, ActivityMainBinding.class);
    /**
     * Built on first getValue; it supplies the badgeCount LiveData, the alertShown flag, and the
     * prefs and JSON parser used for the start alert in onCreate.
     */
    public final LazyHolder startupConfig;
    /**
     * The SharedPreferences behind getPrefs, created on first use in the synchronized lazy mode;
     * the crash flag, floating-player keys and cashraven_enabled are all read here.
     */
    public final LazyHolder prefs;
    /**
     * Resolved only on phones in onCreate, where its UnlockManager and RemoteConfig decide whether
     * the counted full-screen ad appears.
     */
    public final LazyValue fullScreenAdManager;
    public ResultCallback unlockHelper;
    /**
     * Registered only on phones at the end of onCreate, so it stays null on TV.
     */
    public ActivityResultLauncher<Intent> secondaryActivityLauncher;
    /**
     * True only while dispatchKeyEvent is forwarding a key to the back dispatcher, and cleared
     * right after.
     */
    public boolean handlingBackKey;
    /**
     * Registered in the constructor so it exists before playStream can launch it; its result goes
     * to NavigationItemListener mode 0.
     */
    public final ActivityResultLauncher<Intent> overlayPermissionLauncher;
    /**
     * Provider name and player bundle held while the overlay-permission screen is open; playStream
     * sets it just before launching overlayPermissionLauncher.
     */
    public kotlin.Pair<String, Bundle> pendingPlayerLaunch;
    /**
     * The UnlockManager that openPlayer and openFloatingPlayer consult with gate id 7 and the
     * provider name before any player starts.
     */
    public final LazyValue playbackGateManager;
    /**
     * Set in onCreate from the nav host; every reader throws an uninitialized-property error if it
     * is still null.
     */
    public NavController navController;
    public AppBarConfiguration appBarConfiguration;
    public NavHostFragment navHostFragment;
    public long lastBackPressTime;

    public Action0 pendingTask;
    public Toast toast;

    /**
     * Only wires lazies and the overlay launcher; nothing behind the lazies is built until first
     * use. Registering a result launcher this early is allowed because the activity has not
     * started yet.
     */
    public MainActivity() {
        super(R.layout.activity_main);
        LazyFactory ot = new LazyFactory(this, 1);
        this.startupConfig = LazyUtils.lazy(LazyMode.NONE, ot);
        LazyFactory ot2 = new LazyFactory(this, 0);
        this.prefs = LazyUtils.lazy(LazyMode.SYNCHRONIZED, ot2);
        SupplierFactory xs = new SupplierFactory(this, 0);
        this.fullScreenAdManager = new LazyValue(xs);
        this.overlayPermissionLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new NavigationItemListener(this, 0));
        SupplierFactory xs2 = new SupplierFactory(this, 1);
        this.playbackGateManager = new LazyValue(xs2);
    }

    /**
     * Six strings in the order that "nsv" keeps: URL, user agent, referer, origin, licence, then
     * "true" or "false" for the advanced checkbox. A null field text becomes "null" via String.valueOf.
     */
    public static List getInputValues(InputLyBinding inputLyBinding) {
        String[] strArr = new String[]{
                StringsKt.trim(String.valueOf(inputLyBinding.urlInput.getText())).toString(),
                StringsKt.trim(String.valueOf(inputLyBinding.uaInput.getText())).toString(),
                StringsKt.trim(String.valueOf(inputLyBinding.refInput.getText())).toString(),
                StringsKt.trim(String.valueOf(inputLyBinding.originInput.getText())).toString(),
                StringsKt.trim(String.valueOf(inputLyBinding.licenceInput.getText())).toString(),
                String.valueOf(inputLyBinding.advCheckBox.isChecked())};
        return CollectionsKt.listOf(strArr);
    }

    /**
     * Turns a stream request into a launch. In the mask i3, bit 2 zeroes i, 4 drops the web link
     * str, 8 blanks the name, 0x10 clears z, 0x20 and 0x40 drop the header map and payload, and
     * 0x100 makes str4 the candidate title instead of str5. Bit 1 is not read, so url is always
     * required.
     */
    public static void playStream(MainActivity activity, String url, int i, String str, String name, Map map, SportsPayload pp, String str4, String str5, int i3) {
        Bundle bundle;

        // i3 marks which optional arguments fall back to their defaults
        int i2 = (i3 & 2) != 0 ? 0 : i;
        String commonStream = (i3 & 4) != 0 ? null : str;
        String name2 = (i3 & 8) != 0 ? "" : name;
        boolean z = (i3 & 0x10) == 0;
        Map map2 = (i3 & 0x20) != 0 ? null : map;
        SportsPayload pp2 = (i3 & 0x40) != 0 ? null : pp;
        // Example: with bit 0x100 set and str4 "Sky", str6 is "Sky", the check below matches it,
        // and with z true it resolves back to "Sky".
        String str6 = (i3 & 0x100) != 0 ? str4 : str5;
        // Throws a NullPointerException for a null url before anything else runs.
        url.getClass();
        // A non-null web link wins over everything else: the page opens in WebActivity and neither
        // a player nor the gate is involved.
        if (commonStream != null) {
            Intent intent = new Intent(activity, WebActivity.class);
            intent.putExtra("link", commonStream);
            activity.startActivity(intent);
            return;
        }
        // A url starting with one of these four schemes, in any case, counts as a network stream;
        // anything else, such as a bare name, does not.
        boolean networkStream = StringsKt.startsWith(url, "http://", true) || StringsKt.startsWith(url, "https://", true) || StringsKt.startsWith(url, "rtmp://", true) || StringsKt.startsWith(url, "rtsp://", true);
        // The candidate title is replaced when it is blank, equals the provider name str4 ignoring
        // case, or is itself an http or https link; otherwise the caller's title is kept.
        if (StringsKt.isBlank(str6) || str6.equalsIgnoreCase(str4) || StringsKt.startsWith(str6, "http://", true) || StringsKt.startsWith(str6, "https://", true)) {
            // A title is built from the url text only when z is false and the url is not a network
            // stream.
            if (!z && !networkStream) {
                if (StringsKt.isBlank(url)) {
                    if (StringsKt.isBlank(str4)) {
                        str6 = activity.getString(R.string.network_stream);
                        str6.getClass();
                    } else {
                        str6 = str4;
                    }
                } else {
                    String punc = url.replace('-', ' ');
                    punc.getClass();
                    String punc2 = punc.replace('_', ' ');
                    punc2.getClass();
                    // Example: "match-day_live" becomes "match day live", splits into three words
                    // and joins as "Match Day Live". Empty pieces from doubled separators pass
                    // through unchanged, and a limit of -1 means no truncation, so "..." is never
                    // appended.
                    List words = StringsKt.split(punc2, new String[]{" "}, false, 0);
                    str6 = CollectionsKt.joinToString(words, " ", "", "", -1, "...", (kotlin.jvm.functions.Function1<String, CharSequence>) word -> word.isEmpty() ? word : Character.toUpperCase(word.charAt(0)) + word.substring(1));
                }
            } else if (StringsKt.isBlank(str4)) {
                str6 = activity.getString(R.string.network_stream);
                str6.getClass();
            } else {
                str6 = str4;
            }
        }
        // Headers are copied into a Bundle as strings, so each key and value must be a String or
        // the cast throws; a null map leaves the bundle null.
        if (map2 != null) {
            bundle = new Bundle();
            for (Map.Entry entry : (Set<Map.Entry>) map2.entrySet()) {
                bundle.putString((String) entry.getKey(), (String) entry.getValue());
            }
        } else {
            bundle = null;
        }
        // All player arguments travel as this one bundle, which the player, the floating player or
        // the parked pending launch receives.
        SearchArgs args = new SearchArgs(z, url, i2, name2, str6, pp2, bundle);
        Bundle bundle2 = args.toBundle();
        // The floating player is used only off TV and only when hasFloatingPlayer, default false,
        // is on.
        if (!RangeFactory.isTv(activity) && activity.getPrefs().getBoolean("hasFloatingPlayer", false)) {
            // Without overlay permission the launch is parked in pendingPlayerLaunch and the
            // system overlay settings page for this package opens; nothing plays from here.
            if (!Settings.canDrawOverlays(activity)) {
                activity.pendingPlayerLaunch = new kotlin.Pair<>(str4, bundle2);
                Intent intent2 = new Intent(
                        "android.settings.action.MANAGE_OVERLAY_PERMISSION",
                        Objects.requireNonNull(Uri.parse("package:" + activity.getPackageName()))
                );
                activity.overlayPermissionLauncher.launch(intent2);
                return;
            }
            activity.openFloatingPlayer(bundle2, str4);
            return;
        }
        // On TV, or with the floating option off, the request always takes the full-screen player
        // path.
        activity.openPlayer(bundle2, str4);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        NavController navController = this.navController;
        // navController and appBarConfiguration are set only by the phone branch of onCreate. On
        // TV appBarConfiguration stays null and up is plain navigateUp.
        if (navController == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        AppBarConfiguration configuration = this.appBarConfiguration;
        if (configuration == null) {
            return navController.navigateUp() || super.onSupportNavigateUp();
        }
        return NavigationUI.navigateUp(navController, configuration) || super.onSupportNavigateUp();
    }

    /**
     * Flips has_crash_handling, which defaults to true, and applies the new state at once;
     * currentState is the value before the flip.
     */
    public final void toggleCrashHandling(MenuItem menuItem) {
        boolean currentState = this.getPrefs().getBoolean("has_crash_handling", true);
        this.getPrefs().edit().putBoolean("has_crash_handling", !currentState).apply();
        // Turning it on records the present default handler before installing CrashHandler, so
        // that handler can be put back later.
        if (!currentState) {
            Application applicationContext = this.getApplication();
            applicationContext.getClass();
            CrashHandler.application = applicationContext;
            CrashHandler.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(CrashHandler.INSTANCE);
        } else {
            // Turning it off restores the saved handler only if CrashHandler is still installed,
            // leaving any handler that other code set since then in place; the crashing flag is
            // reset either way.
            if (Thread.getDefaultUncaughtExceptionHandler() == CrashHandler.INSTANCE) {
                Thread.setDefaultUncaughtExceptionHandler(CrashHandler.defaultHandler);
            }
            CrashHandler.crashing = false;
        }

        this.updateCrashMenuItem(menuItem);
    }

    /**
     * Reads the view binding through the delegate, keyed by the single property reference in
     * bindingProperties.
     */
    public final ActivityMainBinding getBinding() {
        MainTab al = bindingProperties[0];
        return (ActivityMainBinding) bindingDelegate.getValue(this, al);
    }

    public final SharedPreferences getPrefs() {
        return (SharedPreferences) prefs.getValue();
    }

    public final RequestScope getStartupConfig() {
        return (RequestScope) startupConfig.getValue();
    }

    /**
     * Back (4), Escape (111) and gamepad B (97) are all consumed, down and up alike, so super
     * never sees them. Only a key-up with repeat count 0 fires one back press, which keeps a held
     * key from repeating it.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        keyEvent.getClass();
        if (keyEvent.getKeyCode() == 4 || keyEvent.getKeyCode() == 111 || keyEvent.getKeyCode() == 97) {
            if (keyEvent.getAction() == 1 && keyEvent.getRepeatCount() == 0) {
                // True on TV, for Escape or B, or for Back from a D-pad (513) or gamepad (1025)
                // source; it is false only for Back from another source on a non-TV device. Back
                // callbacks run synchronously inside onBackPressed, so only they see it set.
                handlingBackKey = RangeFactory.isTv(this) || keyEvent.getKeyCode() != 4 || keyEvent.isFromSource(513) || keyEvent.isFromSource(1025);
                this.getOnBackPressedDispatcher().onBackPressed();
                handlingBackKey = false;
            }
            return true;
        }
        return super.dispatchKeyEvent(keyEvent);
    }

    /**
     * When the gate at id 7 reports allowed for this provider, the unlock dialog for
     * PlayerActivity is shown instead. Otherwise TV starts PlayerActivity straight from the
     * bundle, and phones pass the bundle to the gate's unlock call with PlayerCallbackFactory mode
     * 1.
     */
    public final void openPlayer(Bundle bundle, String providerName) {
        LazyValue lazyValue = this.playbackGateManager;
        if (((UnlockManager) lazyValue.getValue()).isAllowed(7, providerName)) {
            showUnlockDialog(bundle, PlayerActivity.class, providerName);
        } else if (RangeFactory.isTv(this)) {
            Intent intent = new Intent(this, PlayerActivity.class);
            intent.putExtras(bundle);
            this.startActivity(intent);
        } else {
            ((UnlockManager) lazyValue.getValue()).unlock(this, providerName, new PlayerCallbackFactory(this, bundle, 1));
        }
    }

    /**
     * A non-empty provider name gives a channel_locked title and a lock_message_txt body, each
     * formatted with that name, which the body uses twice. An empty name falls back to the generic
     * unlock ad strings. Gate id 7, the target class and the bundle are passed on to
     * DialogLauncher.
     */
    public final void showUnlockDialog(Bundle bundle, Class cls, String str) {
        String getString2;
        boolean z = str.length() > 0;
        if (z) {
            String getString = getString(R.string.channel_locked, str);
            getString.getClass();
            getString2 = getString;
        } else {
            String string = getString(R.string.unlock_ad_sub_title);
            string.getClass();
            getString2 = string;
        }
        String string2 = z ? getString(R.string.lock_message_txt, str, str) : getString(R.string.unlock_dialog_ad_title);
        string2.getClass();
        DialogLauncher.launch(this, 7, getString2, string2, str, cls, bundle);
    }

    /**
     * The layout's current end icon is kept as the empty-state icon, and ic_clear is used while
     * there is text. The starting icon is chosen from the text now, and the watcher and click
     * listener get both drawables to keep swapping. It must run after the layout's end icon is
     * set, since that icon is captured here.
     */
    public final void setupClearIcon(TextInputEditText textInputEditText, TextInputLayout textInputLayout) {
        Drawable drawable = this.getDrawable(R.drawable.ic_clear);
        Drawable drawable2 = textInputLayout.getEndIconDrawable();
        CharSequence editable = textInputEditText.getText();
        if (editable == null || editable.length() == 0) {
            textInputLayout.setEndIconDrawable(drawable2);
        } else {
            textInputLayout.setEndIconDrawable(drawable);
        }
        textInputEditText.addTextChangedListener(new EndIconTextWatcher(textInputLayout, drawable2, drawable));
        textInputLayout.setEndIconOnClickListener(new EditIconClickListener(textInputEditText, this, textInputLayout, drawable, 0));
    }

    /**
     * Builds a one-switch dialog that writes key to preferences on every change. The stored value,
     * default false, sets the switch before any listener is attached, so opening the dialog writes
     * nothing.
     */
    public final void showQualityToggleDialog(String key, int titleRes, int descRes) {
        DialogQualityToggleBinding dialogQualityToggleBinding = DialogQualityToggleBinding.inflate(getLayoutInflater(), null, false);
        SwitchCompat switchCompat = dialogQualityToggleBinding.switchToggle;
        LinearLayout linearLayout = dialogQualityToggleBinding.rootView;
        linearLayout.getClass();
        DialogHolder dialogHolder = RangeFactory.createDialogHolder(this, linearLayout);
        // Only the hasFloatingPlayer key gets the picture-in-picture icon and the count spinner;
        // any other key gets the tune icon and a bare switch.
        boolean useQuality = key.equals("hasFloatingPlayer");
        dialogQualityToggleBinding.icon.setImageResource(useQuality ? R.drawable.ic_picture_in_picture : R.drawable.ic_dlg_tune);
        dialogQualityToggleBinding.titleTv.setText(titleRes);
        dialogQualityToggleBinding.msgTv.setText(descRes);
        dialogQualityToggleBinding.toggleLabel.setText(titleRes);
        switchCompat.setChecked(getPrefs().getBoolean(key, false));

        if (useQuality) {
            dialogQualityToggleBinding.countContainer.setVisibility(View.VISIBLE);
            List countValues = CollectionsKt.listOf(new String[]{"Disable", "TWO", "Three", "FOUR", "FIVE (MAX)"});
            // Stored counts 1 to 5 map to indexes 0 to 4, with the last index 4 passed to
            // RangeFactory.clamp as the bound. Example: a stored 3 selects index 2, "Three"; with
            // nothing stored the default 1 selects "Disable".
            int countPos = RangeFactory.clamp(this.getPrefs().getInt("floatingPlayersCount", 1) - 1, countValues.size() - 1);
            Spinner spinner = dialogQualityToggleBinding.countSpinner;
            Context context = spinner.getContext();
            ArrayAdapter adapter = new ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, countValues);
            spinner.setAdapter(adapter);
            spinner.setEnabled(switchCompat.isChecked());
            // The selection is set without animation and before the selection listener is
            // attached.
            spinner.setSelection(countPos, false);
            spinner.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                    // Writes back position plus one, so "Disable" stores 1 and "FIVE (MAX)" stores
                    // 5.
                    getPrefs().edit().putInt("floatingPlayersCount", position + 1).apply();
                }

                @Override
                public void onNothingSelected(android.widget.AdapterView<?> parent) {
                }
            });
            // The spinner is enabled only while the switch is on, both at start and after each
            // change.
            switchCompat.setOnCheckedChangeListener((button, checked) -> {
                getPrefs().edit().putBoolean(key, checked).apply();
                spinner.setEnabled(checked);
            });
        } else {
            switchCompat.setOnCheckedChangeListener((button, checked) -> getPrefs().edit().putBoolean(key, checked).apply());
        }
        // Both close controls dismiss the same dialog holder, through modes 6 and 7.
        dialogQualityToggleBinding.closeBtn.setOnClickListener(new DialogButtonListener(dialogHolder, 6));
        dialogQualityToggleBinding.closeAction.setOnClickListener(new DialogButtonListener(dialogHolder, 7));
        dialogHolder.show();
    }

    /**
     * Needs overlay permission; without it the request falls back to openPlayer and the
     * full-screen path. With it, the gate works as in openPlayer but targets
     * FloatingPlayerService: allowed shows the unlock dialog, and otherwise unlock runs with
     * PlayerCallbackFactory mode 0.
     */
    public final void openFloatingPlayer(Bundle bundle, String providerName) {
        if (Settings.canDrawOverlays(this)) {
            LazyValue lazyValue = this.playbackGateManager;
            if (!((UnlockManager) lazyValue.getValue()).isAllowed(7, providerName)) {
                ((UnlockManager) lazyValue.getValue()).unlock(this, providerName, new PlayerCallbackFactory(this, bundle, 0));
                return;
            }
            showUnlockDialog(bundle, FloatingPlayerService.class, providerName);
            return;
        }
        openPlayer(bundle, providerName);
    }

    @Override
    public void accept(MenuItem menuItem) {
        updateCrashMenuItem(menuItem);
    }

    /**
     * Shows has_crash_handling, defaulting to true as toggleCrashHandling does, as the check
     * state, the title and the action-view switch. The switch is optional and skipped when the
     * action view or its menu_switch is absent.
     */
    public final void updateCrashMenuItem(MenuItem menuItem) {
        boolean isCrashHandling = this.getPrefs().getBoolean("has_crash_handling", true);
        menuItem.setChecked(isCrashHandling);
        menuItem.setTitle(isCrashHandling ? "Disable Crash Handling" : "Enable Crash Handling");
        View actionView = menuItem.getActionView();
        if (actionView != null) {
            SwitchCompat switchCompat = actionView.findViewById(R.id.menu_switch);
            if (switchCompat != null) {
                switchCompat.setChecked(isCrashHandling);
            }
        }
    }

    /**
     * Builds either the phone or the TV interface, then the parts both share. navController is
     * assigned before the branch, and every later step reads it.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        Integer homeId = R.id.navigation_home;
        Integer sportsId = R.id.navigation_sports;
        Integer browseId = R.id.catFragment;
        super.onCreate(bundle);
        Window window = this.getWindow();
        // Opaque black navigation bar.
        window.setNavigationBarColor(-16777216);
        View decorView = window.getDecorView();
        // Dark bars get light icons.
        WindowInsetsControllerCompat edgeToEdge = WindowCompat.getInsetsController(window, decorView);
        edgeToEdge.setAppearanceLightStatusBars(false);
        edgeToEdge.setAppearanceLightNavigationBars(false);

        // The nav host fragment must already be attached to navHostContainer after super.onCreate;
        // requireNonNull fails fast otherwise.
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(this.getBinding().navHostContainer.getId());
        Objects.requireNonNull(fragment);
        this.navHostFragment = (NavHostFragment) fragment;
        this.navController = navHostFragment.getNavController();
        boolean isTv = RangeFactory.isTv(this);
        // Visibility 0 shows and 8 hides: phones get the toolbar and bottom bar, and TV gets only
        // tvTopBar.
        this.getBinding().toolbar.setVisibility(!isTv ? 0 : 8);
        this.getBinding().bottomNavContainer.setVisibility(!isTv ? 0 : 8);
        this.getBinding().tvTopBar.setVisibility(isTv ? 0 : 8);
        if (!isTv) {
            this.getBinding();
            EdgeToEdge.enable(this);
            // From API 29, short-edges mode lets the window draw into display cutouts on the short
            // edges.
            if (Build.VERSION.SDK_INT >= 29) {
                this.getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            // The content sits below the status bar; the bottom bar takes the bottom inset.
            RangeFactory.setOnApplyInsets(this.getBinding().contentLayout, (v, bars, ime) -> {
                ((View) v).setPadding(0, ((androidx.core.graphics.Insets) bars).top, 0, 0);
                return kotlin.Unit.INSTANCE;
            });
            // The bottom navigation container gets its insets through InsetsLayoutAction mode 1.
            InsetsLayoutAction action = new InsetsLayoutAction(this, 1);
            RangeFactory.setOnApplyInsets(this.getBinding().bottomNavContainer, action);
            // Home, sports and browse are top-level, so the toolbar shows the drawer icon there
            // instead of an up arrow.
            Set topLevelIds = SetsKt.setOf(new Integer[]{homeId, sportsId, browseId});
            DrawerLayout drawerLayout = this.getBinding().drawerLayout;
            // The builder gets its own HashSet copy of the ids.
            Set s = new HashSet();
            s.addAll(topLevelIds);
            AppBarConfiguration config = new AppBarConfiguration.Builder(s).setOpenableLayout(drawerLayout).build();
            this.appBarConfiguration = config;
            Toolbar toolbar = this.getBinding().toolbar;
            NavController navController = this.navController;
            if (navController == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
            AppBarConfiguration appBarConfig = this.appBarConfiguration;
            if (appBarConfig == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("appBarConfiguration");
                throw null;
            }
            // The toolbar follows the destination's title and up/drawer icon, and its navigation
            // button goes up or opens the drawer.
            NavigationUI.setupWithNavController(toolbar, navController, appBarConfig);
            // Posted to the toolbar's message queue, so it runs after onCreate returns instead of
            // now.
            this.getBinding().toolbar.post(new TaskRunnable(this, 3));

            // The PopupMenu is never shown; it only inflates bottom_nav_menu into a Menu in which
            // the bottom bar's selected index is looked up.
            PopupMenu popupMenu = new PopupMenu(this, null);
            popupMenu.inflate(R.menu.bottom_nav_menu);
            Menu menu = popupMenu.getMenu();
            SmoothBottomBar bottomBar = this.getBinding().bottomBar;

            menu.getClass();
            NavController navController2 = this.navController;
            if (navController2 == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
            // A bar index selects the menu item at the same index, and NavigationUI navigates to
            // the destination with that item's id.
            bottomBar.setOnItemSelectedListener(pos -> NavigationUI.onNavDestinationSelected(menu.getItem(pos), navController2));
            // The bottom bar marks the menu item of the shown destination.
            navController2.addOnDestinationChangedListener((controller, destination, arguments) -> {
                for (int i = 0; i < menu.size(); i++) {
                    // A destination with no matching menu item leaves the active index unchanged.
                    if (menu.getItem(i).getItemId() == destination.getId()) {
                        bottomBar.setItemActiveIndex(i);
                    }
                }
            });
            NavigationView navView = this.getBinding().navView;
            NavController navController3 = this.navController;
            if (navController3 == null) {
                KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                throw null;
            }
            // The later setNavigationItemSelectedListener call in onCreate replaces the selection
            // listener set here.
            NavigationUI.setupWithNavController(navView, navController3);
            View progressView = this.getBinding().progressView;
            Context context = progressView.getContext();
            context.getClass();
            // Circular progress drawable built with sizes 40 and 2, drawn as the view's
            // foreground.
            CircularProgressDrawable progressDrawable = RangeFactory.createProgressDrawable(context, 40.0f, 2.0f, false);
            progressView.setForeground(progressDrawable);
            progressView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    progressDrawable.start();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    progressDrawable.stop();
                }
            });
            // The attach listener reacts only to later attach events, so an already attached view
            // starts the animation now.
            if (progressView.isAttachedToWindow()) {
                progressDrawable.start();
            }

            // The toolbar menu must hold search_item with a SearchView action view; otherwise
            // onCreate throws.
            MenuItem searchItem = this.getBinding().toolbar.getMenu().findItem(R.id.search_item);
            if (searchItem == null) {
                throw new NullPointerException();
            }
            searchItem.setOnActionExpandListener(new SearchActionListener(this));

            SearchView searchView = (SearchView) searchItem.getActionView();
            if (searchView == null) {
                throw new NullPointerException();
            }
            // Shown expanded but without focus, so the field is visible without taking focus on
            // launch.
            searchView.setIconifiedByDefault(false);
            searchView.setIconified(false);
            searchView.setQueryHint("Search here...");
            searchView.clearFocus();

            // The magnifier icon is cleared and hidden; a missing search_mag_icon would throw at
            // getClass.
            ImageView magIcon = searchView.findViewById(R.id.search_mag_icon);
            magIcon.getClass();
            magIcon.setImageDrawable(null);
            magIcon.setVisibility(8);
            // Queries go to QueryTextListener mode 29, the same mode the TV search view uses.
            searchView.setOnQueryTextListener(new QueryTextListener(29, searchView, this));

            this.getBinding().toolbar.setOnMenuItemClickListener(new NavigationItemListener(this, 1));
        } else {
            // On TV the multi_pip drawer entry is removed, in line with playStream, which never
            // uses the floating player on TV.
            NavigationView tvNavView = this.getBinding().navView;
            int pipItemId = R.id.multi_pip;
            tvNavView.getMenu().removeItem(pipItemId);
            SearchView tvSearchView = this.getBinding().tvSearchView;

            tvSearchView.setOnQueryTextListener(new QueryTextListener(29, tvSearchView, this));
            TvTopLyBinding tvBinding = this.getBinding().tvTopLayout;

            View eventsButton = tvBinding.eventsButton;
            View catsButton = tvBinding.catsButton;
            // Each top-bar button gets TvClickListener with its own mode; modes 0 to 4 and 6 are
            // used.
            eventsButton.setOnClickListener(new TvClickListener(this, 0));
            tvBinding.searchButton.setOnClickListener(new TvClickListener(this, 1));
            tvBinding.sportsButton.setOnClickListener(new TvClickListener(this, 2));
            catsButton.setOnClickListener(new TvClickListener(this, 3));
            tvBinding.favButton.setOnClickListener(new TvClickListener(this, 4));
            tvBinding.menuButton.setOnClickListener(new TvClickListener(this, 6));
        }
        // The refresh button is shown only on these five destinations. Its first state is set
        // here, and NavDestinationListener gets the same set for later changes. With no current
        // destination, contains(null) is false and the button is hidden.
        Set refreshDests = SetsKt.setOf(new Integer[]{homeId, browseId, R.id.channelsFragment, sportsId, R.id.playlistFragment});
        MenuItem refreshItem = this.getBinding().toolbar.getMenu().findItem(R.id.refresh_btn_top);
        NavController navController5 = this.navController;
        if (navController5 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        NavDestination destination = navController5.getCurrentDestination();
        refreshItem.setVisible(refreshDests.contains(destination != null ? Integer.valueOf(destination.getId()) : null));
        NavController navController8 = this.navController;
        if (navController8 == null) {
            KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
            throw null;
        }
        NavDestinationListener navListener = new NavDestinationListener(isTv, this, refreshDests);
        navController8.addOnDestinationChangedListener(navListener);
        // crash_handle_nav must be in the drawer menu; its optional switch flips crash handling,
        // and the item is refreshed now and handed to DrawerListener.
        MenuItem bottomCrashItem = this.getBinding().navView.getMenu().findItem(R.id.crash_handle_nav);

        View crashActionView = bottomCrashItem.getActionView();
        View bottomCrashSwitch;
        if (crashActionView != null) {
            bottomCrashSwitch = crashActionView.findViewById(R.id.menu_switch);
        } else {
            bottomCrashSwitch = null;
        }
        this.updateCrashMenuItem(bottomCrashItem);

        // The cash_raven_nav entry is optional; when present it is hidden only if
        // cashraven_enabled, default true, is off.
        MenuItem cashRavenItem = this.getBinding().navView.getMenu().findItem(R.id.cash_raven_nav);
        if (cashRavenItem != null) {
            cashRavenItem.setVisible(this.getPrefs().getBoolean("cashraven_enabled", true));
        }
        if (bottomCrashSwitch != null) {
            bottomCrashSwitch.setOnClickListener(v -> this.toggleCrashHandling(bottomCrashItem));
        }
        DrawerListener drawerListener = new DrawerListener(this, bottomCrashItem);
        this.getBinding().drawerLayout.addDrawerListener(drawerListener);
        this.getBinding().navView.setNavigationItemSelectedListener(new NavigationItemListener(this, 2));
        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is at least started.
        this.getOnBackPressedDispatcher().addCallback(this, new BackPressedCallback(this, isTv));

        // Red badge with white text, kept visible; its value comes from the badgeCount LiveData
        // through BadgeUpdater mode 9.
        BadgeDrawable badge = BadgeDrawable.create(this);
        badge.setVisible(true);
        badge.setBackgroundColor(-65536);
        badge.setBadgeTextColor(-1);
        LiveData updates = this.getStartupConfig().badgeCount;
        BadgeUpdater updater = new BadgeUpdater(9, badge, this);
        updates.observe(this, new ObserverAdapter(updater, 5));
        RequestScope scope = this.getStartupConfig();
        // alertShown lives on the startupConfig object, so the start alert is tried at most once
        // per instance of it, and never on TV.
        if (!scope.alertShown && !isTv) {
            scope.alertShown = true;
            RequestScope config = this.getStartupConfig();
            SharedPreferences configPrefs = config.prefs;
            String startAlert;
            Alert alert;
            // An alert is built only if dialog_alert, default true, is on and a start_alert string
            // exists; that string goes through RangeFactory.decodeValue and is parsed as Alert
            // JSON. Otherwise alert stays null and nothing is shown.
            if (configPrefs.getBoolean("dialog_alert", true) && (startAlert = configPrefs.getString("start_alert", null)) != null) {
                String decoded = RangeFactory.decodeValue(startAlert);
                alert = config.json.decodeFromString(Alert.Companion.serializer(), decoded);
            } else {
                alert = null;
            }

            // Even a parsed alert is shown only when its enable field is true.
            if (alert != null && alert.enable) {
                DialogTgJoinBinding dialogBinding = DialogTgJoinBinding.inflate(this.getLayoutInflater(), null, false);
                LinearLayout rootLayout = dialogBinding.rootView;
                rootLayout.getClass();
                DialogHolder dialogHolder = RangeFactory.createDialogHolder(this, rootLayout);
                dialogBinding.tgTitle.setText(alert.title);
                dialogBinding.tgSubtitle.setText(alert.message);
                dialogBinding.joinBtn.setOnClickListener(new ClickListener(dialogHolder, this, alert));
                dialogBinding.laterBtn.setOnClickListener(new DialogButtonListener(dialogHolder, 1));
                dialogBinding.dsaBtn.setOnClickListener(v -> {
                    // "Don't show again" turns the start alert off.
                    configPrefs.edit().putBoolean("dialog_alert", false).apply();
                    dialogHolder.dismiss();
                });
                dialogBinding.closeBtn.setOnClickListener(new DialogButtonListener(dialogHolder, 2));
                dialogHolder.show();
            }
        }
        // The full-screen ad runs only on phones, and only when the ad manager is not disabled and
        // its first fullAds rule exists and is enabled.
        if (!isTv) {
            UnlockManager adManager = (UnlockManager) this.fullScreenAdManager.getValue();
            boolean disabled = adManager.disabled;
            RemoteConfig remoteConfig = adManager.config;
            if (!disabled) {
                ChannelRule firstRule = CollectionsKt.getOrNull(remoteConfig.fullAds, 0);
                if (firstRule != null && firstRule.enabled) {
                    SharedPreferences adPrefs = adManager.prefs;
                    if (!adManager.disabled) {
                        ChannelRule temp = CollectionsKt.getOrNull(remoteConfig.fullAds, 0);
                        if (temp != null) {
                            int total = temp.interval;
                            String adMedia = temp.mediaUrl;
                            // fullTries defaults to the rule's interval, so with no stored count
                            // the ad shows on the first launch. Example with interval 3: launch 1
                            // shows and stores 0, launches 2 to 4 store 1, 2 and 3, and launch 5
                            // shows again. An interval of 0 or less shows it on every launch.
                            int currentCount = adPrefs.getInt("fullTries", total);

                            // The full-screen ad is shown once every "total" launches
                            if (currentCount < total) {
                                SharedPreferences.Editor editor = adPrefs.edit();
                                editor.getClass();
                                currentCount++;
                                editor.putInt("fullTries", currentCount);
                                editor.apply();
                            } else {
                                SharedPreferences.Editor editor = adPrefs.edit();
                                editor.getClass();
                                editor.putInt("fullTries", 0);
                                editor.apply();
                                CustomAdFullBinding adBinding = CustomAdFullBinding.inflate(this.getLayoutInflater(), null, false);
                                ImageView adImageView = adBinding.adImage;
                                PlayerView adPlayerView = adBinding.adPlayer;
                                // The time text starts as the rule's duration.
                                adBinding.timeText.setText("" + temp.duration);
                                // Holds the ExoPlayer only on the video path; null means an image
                                // ad.
                                Ref.ObjectRef lateinitPlayer = new Ref.ObjectRef();
                                List imagesFormate = CollectionsKt.listOf(new String[]{"jpg", "jpeg", "png", "gif", "bmp", "webp", "tiff", "svg"});

                                // The extension is the text after the last '.' (46) in the last
                                // path segment, lower-cased. Example: ".../banner.PNG" gives "png"
                                // and an image ad. A name with no dot gives "" and the video path,
                                // and so does "ad.png?v=2", whose extension is "png?v=2".
                                String fileName = (new File(adMedia)).getName();
                                int n = fileName.lastIndexOf(46);
                                String extension;
                                if (n == -1) {
                                    extension = "";
                                } else {
                                    n++;
                                    extension = fileName.substring(n);
                                }
                                String lowerExtension = extension.toLowerCase(Locale.ROOT);
                                lowerExtension.getClass();

                                if (imagesFormate.contains(lowerExtension)) {
                                    adImageView.setVisibility(0);
                                    adPlayerView.setVisibility(8);

                                    // The image ad is loaded into adImageView through the image
                                    // request queue, and taps go to AdClickListener mode 0.
                                    ImageRequestQueue loader = ImageLoaders.requester(adImageView.getContext());
                                    ImageRequestBuilder builder = new ImageRequestBuilder(adImageView.getContext());
                                    builder.data = adMedia;
                                    builder.target(adImageView);
                                    loader.enqueue(builder.build());
                                    adImageView.setOnClickListener(new AdClickListener(adManager, this, temp, 0));
                                } else {
                                    adImageView.setVisibility(8);
                                    adPlayerView.setVisibility(0);
                                    adPlayerView.setOnClickListener(new AdClickListener(adManager, this, temp, 1));
                                    // Any other extension is played as video: a new ExoPlayer is
                                    // attached, prepared and set to start when ready, and taps go
                                    // to AdClickListener mode 1.
                                    ExoPlayer exoPlayer = new ExoPlayer.Builder(this).build();
                                    adPlayerView.setPlayer(exoPlayer);
                                    exoPlayer.setMediaItem(MediaItem.fromUri(adMedia));
                                    exoPlayer.prepare();
                                    exoPlayer.setPlayWhenReady(true);
                                    lateinitPlayer.element = exoPlayer;
                                }

                                Ref.ObjectRef playerRef = new Ref.ObjectRef();
                                // A lifecycle observer is added only for the video player;
                                // playerRef keeps it so the dismiss callback receives it along
                                // with the player.
                                if (lateinitPlayer.element != null) {
                                    LifecycleHandler handler = new LifecycleHandler(lateinitPlayer, 0);
                                    this.getLifecycle().addObserver(handler);
                                    playerRef.element = handler;
                                }
                                Dialog adDialog = new Dialog(this, R.style.AdUnlockDialogTheme);
                                adDialog.setContentView(adBinding.rootView);
                                // Not cancelable, so back presses and outside taps leave it open;
                                // the close button runs onDismiss.
                                adDialog.setCancelable(false);
                                RangeFactory.applyDialogStyle(adDialog);
                                adDialog.show();
                                FullAdCallback onDismiss = new FullAdCallback(lateinitPlayer, playerRef, adDialog, this, 0);
                                adBinding.closeButton.setOnClickListener(new ButtonListener(onDismiss, 0));
                                // A coroutine in the activity's lifecycle scope receives the rule,
                                // the binding and onDismiss; that scope is cancelled when the
                                // activity is destroyed.
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MultiStepSuspendLambda(temp, this, adBinding, onDismiss, null));
                            }
                        }
                    }
                }
            }
        }
        if (!isTv) {
            // Registered from onCreate, before the activity is started, as
            // registerForActivityResult requires.
            secondaryActivityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new NavigationItemListener(this, 3));
        }
    }

    /**
     * CashRavenService is stopped only when the activity is really finishing, not on a
     * configuration change. Any exception from stop is printed and swallowed, so super.onDestroy
     * still runs.
     */
    @Override
    public final void onDestroy() {
        if (this.isFinishing() && !this.isChangingConfigurations()) {
            Application application = this.getApplication();
            application.getClass();
            App app = (App) application;

            try {
                CashRavenService.Companion.stop(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }

    /**
     * RangeFactory.refreshState runs on every resume, after super.onResume.
     */
    @Override
    public final void onResume() {
        super.onResume();
        RangeFactory.refreshState(this);
    }
}

/*
 * Binds MainActivity to three Android callbacks: activity results, navigation-drawer item
 * selection and toolbar menu clicks. For activity results, kind decides whether a held player
 * launch is replayed or a boolean outcome goes to the activity's unlockHelper. The drawer handler
 * dispatches on the item id. Its branches open configured links, navigate to destinations, or
 * build dialogs. These include a network-stream form restored from the "nsv" preference, share the
 * installed APK through a FileProvider, or start a mail intent. After almost every item it closes
 * the drawer. All branches read and write state held on the activity, such as navController,
 * pendingPlayerLaunch, unlockHelper and pendingTask.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.view.GravityCompat;
import androidx.navigation.NavController;

import com.android.vending.App;
import com.android.vending.activities.MainActivity;
import com.calrolin.sports.R;
import com.calrolin.sports.databinding.DialogCopyrightBinding;
import com.calrolin.sports.databinding.InputLyBinding;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.StringCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Serves several roles. kind picks the onActivityResult branch; onNavigationItemSelected (the
 * drawer) ignores kind, and onMenuItemClick serves the toolbar (kind 1).
 */
public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener, ActivityResultCallback<ActivityResult>, Toolbar.OnMenuItemClickListener {
    /**
     * Only onActivityResult reads this: 0 replays pendingPlayerLaunch, any other value reports the
     * result code to unlockHelper.
     */
    public final int kind;
    /**
     * Every handler works through this activity's fields and helpers, so this listener holds no
     * state of its own beyond kind.
     */
    public final MainActivity activity;

    public NavigationItemListener(MainActivity mainActivity, int i) {
        this.activity = mainActivity;
        this.kind = i;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        switch (this.kind) {
            case 0:
                ActivityResult result = obj;
                MainTab[] mainTabArr = MainActivity.bindingProperties;
                // Calling getClass on a null result throws NullPointerException, so a null result
                // stops here before any activity state changes.
                result.getClass();
                Pair<String, Bundle> pair = this.activity.pendingPlayerLaunch;
                if (pair != null) {
                    // The pair's second value (the Bundle) and first value (the String) are passed
                    // in that order to openFloatingPlayer.
                    this.activity.openFloatingPlayer(pair.getSecond(), pair.getFirst());
                    // Clearing the held launch means a later result with kind 0 does nothing
                    // instead of opening the same player twice.
                    this.activity.pendingPlayerLaunch = null;
                    break;
                }
                break;
            default:
                ActivityResult result2 = obj;
                MainTab[] mainTabArr2 = MainActivity.bindingProperties;
                result2.getClass();
                ResultCallback resultCallback = this.activity.unlockHelper;
                if (resultCallback != null) {
                    // -1 is Activity.RESULT_OK, so the helper gets true only for an OK result and
                    // false for cancel or any other code; with no helper set the result is
                    // dropped.
                    resultCallback.invoke(Boolean.valueOf(result2.getResultCode() == -1));
                    break;
                }
                break;
        }
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        MainTab[] mainTabArr = MainActivity.bindingProperties;
        menuItem.getClass();
        int itemId = menuItem.getItemId();
        // The drawer branches are tested in order by item id; an id matching none of them falls
        // through to plain navigation at the end.
        if (itemId == R.id.telegram_nav) {
            RangeFactory.openUrl(this.activity, this.activity.getStartupConfig().getValue("telegram"), true);
        } else if (itemId == R.id.score_nav) {
            NavController navController = this.activity.navController;
            if (navController == null) {
                // A navController that was never set raises an error instead of silently ignoring
                // the tap.
                KotlinIntrinsics.throwUninitializedProperty("navController");
                throw null;
            }
            String string = this.activity.getString(R.string.cric_score);
            string.getClass();
            // The page address comes from the startup config key "cu" (and "fu" in the football
            // branch); both branches hand it to webFragment as the "link" argument next to a
            // localized "title".
            String link = this.activity.getStartupConfig().getValue("cu");
            Bundle bundle = new Bundle();
            bundle.putString("title", string);
            bundle.putString("link", link);
            navController.navigate(R.id.webFragment, bundle, null);
        } else if (itemId == R.id.football_nav) {
            NavController navController2 = this.activity.navController;
            if (navController2 == null) {
                KotlinIntrinsics.throwUninitializedProperty("navController");
                throw null;
            }
            String string2 = this.activity.getString(R.string.foot_score);
            string2.getClass();
            String link2 = this.activity.getStartupConfig().getValue("fu");
            Bundle bundle2 = new Bundle();
            bundle2.putString("title", string2);
            bundle2.putString("link", link2);
            navController2.navigate(R.id.webFragment, bundle2, null);
        } else if (itemId == R.id.network_stream_nav) {
            // Holds the spinner's chosen entry as a string; the play button's ClickListener
            // receives this same ref and so sees the latest choice.
            ValueRef objectRef = new ValueRef();
            InputLyBinding inputLyBindingInflate = InputLyBinding.inflate(this.activity.getLayoutInflater(), null, false);
            AdapterView spinner = inputLyBindingInflate.spinner;
            TextInputEditText licenceInput = inputLyBindingInflate.licenceInput;
            TextInputEditText originInput = inputLyBindingInflate.originInput;
            TextInputEditText refInput = inputLyBindingInflate.refInput;
            TextInputEditText uaInput = inputLyBindingInflate.uaInput;
            TextInputEditText urlInput = inputLyBindingInflate.urlInput;
            CompoundButton advCheckBox = inputLyBindingInflate.advCheckBox;
            // The advanced fields show only while the box is ticked.
            advCheckBox.setOnCheckedChangeListener((button, checked) -> inputLyBindingInflate.advContainer.setVisibility(checked ? 0 : 8));
            RequestScope scope = this.activity.getStartupConfig();
            // With no saved "nsv" value the list is empty and every field keeps its blank default.
            String string3 = scope.prefs.getString("nsv", null);
            List strings;
            if (string3 == null) {
                strings = Collections.emptyList();
            } else {
                try {
                    JSONArray array = new JSONArray(RangeFactory.decodeValue(string3));
                    int length = array.length();
                    // Stored entries may be null; the decoder expects strings
                    for (int i = 0; i < length; i++) {
                        if (array.isNull(i)) {
                            // For example a stored array ["u", null, "r"] becomes ["u", "", "r"]
                            // before being decoded as a list of strings.
                            array.put(i, "");
                        }
                    }
                    String json = array.toString();
                    strings = scope.json.decodeFromString(BuiltinSerializersKt.ListSerializer(BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE)), json);
                } catch (JSONException e) {
                    // A malformed stored value therefore escapes from this drawer handler as an
                    // unchecked throw rather than leaving the form empty.
                    throw rethrowUnchecked(e);
                }
            }
            // The saved list is positional: 0 urlInput, 1 uaInput, 2 refInput, 3 originInput, 4
            // licenceInput, 5 the check box as "true" or "false". getOrNull returns null past the
            // end, so a three-entry list leaves the last two fields empty and the box unticked.
            if (!strings.isEmpty()) {
                urlInput.setText((CharSequence) CollectionsKt.getOrNull(strings, 0));
                uaInput.setText((CharSequence) CollectionsKt.getOrNull(strings, 1));
                refInput.setText((CharSequence) CollectionsKt.getOrNull(strings, 2));
                originInput.setText((CharSequence) CollectionsKt.getOrNull(strings, 3));
                licenceInput.setText((CharSequence) CollectionsKt.getOrNull(strings, 4));
                String str = (String) CollectionsKt.getOrNull(strings, 5);
                advCheckBox.setChecked(str != null ? Boolean.parseBoolean(str) : false);
            }
            // Each field is paired with its own container so its clear icon acts on the right
            // input.
            this.activity.setupClearIcon(urlInput, inputLyBindingInflate.urlContainer);
            this.activity.setupClearIcon(uaInput, inputLyBindingInflate.uaContainer);
            this.activity.setupClearIcon(refInput, inputLyBindingInflate.refContainer);
            this.activity.setupClearIcon(originInput, inputLyBindingInflate.originContainer);
            this.activity.setupClearIcon(licenceInput, inputLyBindingInflate.licenceContainer);
            // The chosen DRM scheme is kept for the play button.
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
                    objectRef.value = String.valueOf(parent.getItemAtPosition(position));
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // Preselects index 1 so that, once the spinner reports the selection, objectRef holds
            // a value even if the user never opens the spinner.
            spinner.setSelection(1);
            LinearLayout linearLayout = inputLyBindingInflate.rootView;
            linearLayout.getClass();
            DialogHolder show = RangeFactory.createDialog(this.activity, linearLayout);
            // The form is saved in "nsv" whenever the dialog closes.
            show.setOnDismissListener(dialog -> this.activity.getStartupConfig().update(MainActivity.getInputValues(inputLyBindingInflate)));
            show.show();
            Window window = show.getWindow();
            if (window != null) {
                // 16 is WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE, so the dialog resizes
                // rather than being covered by the keyboard; the window is read only after show().
                window.setSoftInputMode(16);
            }
            inputLyBindingInflate.closeButton.setOnClickListener(new DialogButtonListener(show, 3));
            inputLyBindingInflate.cancelButton.setOnClickListener(new DialogButtonListener(show, 4));
            inputLyBindingInflate.playButton.setOnClickListener(new ClickListener(this.activity, inputLyBindingInflate, objectRef));
        } else if (itemId == R.id.share_nav) {
            MainActivity mainActivity = this.activity;
            ApplicationInfo applicationInfo = mainActivity.getApplicationInfo();
            applicationInfo.getClass();
            // sourceDir is the path of the installed base APK, which is copied into the app cache
            // before sharing.
            String str2 = applicationInfo.sourceDir;
            Intent intent2 = new Intent("android.intent.action.SEND");
            intent2.setType("*/*");
            File file = new File(str2);
            try {
                File file2 = new File(mainActivity.getCacheDir() + "/ExtractedApk");
                // If the cache folder can neither be found nor created, nothing is shared and no
                // message is shown.
                if (file2.isDirectory() || file2.mkdirs()) {
                    File file3 = new File(file2.getPath() + "/" + RangeFactory.getApkFileName(mainActivity));
                    if (file3.exists() || file3.createNewFile()) {
                        // Overwrites any earlier copy, using an 8192-byte copy buffer.
                        FilesKt.copyTo(file, file3, true, 8192);
                        System.out.println((Object) "File copied.");
                        // The FileProvider authority is the package name plus ".provider"; if the
                        // file is outside the provider's configured paths getUriForFile throws,
                        // and the catch below only prints the error.
                        intent2.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(mainActivity.getApplicationContext(), mainActivity.getPackageName() + ".provider", file3));
                        // The share text is the share_txt string, a space, then the "website"
                        // config value.
                        intent2.putExtra("android.intent.extra.TEXT", mainActivity.getResources().getString(R.string.share_txt) + " " + mainActivity.getStartupConfig().getValue("website"));
                        mainActivity.startActivity(Intent.createChooser(intent2, "Share app via"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (itemId == R.id.crash_handle_nav) {
            // Returns at once, so this is the one item that leaves the drawer open.
            this.activity.toggleCrashHandling(menuItem);
            return true;
        } else if (itemId == R.id.cash_raven_nav) {
            // A preference defaulting to true acts as a remote switch; when it is false only a
            // toast is shown.
            if (!this.activity.getPrefs().getBoolean("cashraven_enabled", true)) {
                Toast.makeText(this.activity, "CashRaven is currently disabled by admin", 0).show();
            } else {
                Application application = this.activity.getApplication();
                application.getClass();
                App app = (App) application;
                boolean optedIn;
                try {
                    // Counts as opted in only when a consent decision exists and it is an opt-in;
                    // any exception while asking is treated as not opted in.
                    optedIn = app.getCashRaven().hasConsentDecision() && app.getCashRaven().isOptedIn();
                } catch (Exception e2) {
                    optedIn = false;
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                builder.setTitle(R.string.cash_raven_sharing);
                builder.setMessage(optedIn ? R.string.cash_raven_enabled_message : R.string.cash_raven_disabled_message);
                // Both the button text and the action of CashRavenConsentListener depend on
                // optedIn, so the same dialog offers either to stop sharing or to review consent.
                builder.setPositiveButton(optedIn ? R.string.stop_sharing : R.string.review_consent, new CashRavenConsentListener(optedIn, app, this.activity)).setNegativeButton(R.string.close, null).create().show();
            }
        } else if (itemId == R.id.cr_nav) {
            DialogCopyrightBinding dialogCopyrightBindingInflate = DialogCopyrightBinding.inflate(this.activity.getLayoutInflater(), null, false);
            LinearLayout linearLayout2 = dialogCopyrightBindingInflate.rootView;
            linearLayout2.getClass();
            DialogHolder show2 = RangeFactory.createDialog(this.activity, linearLayout2);
            dialogCopyrightBindingInflate.okButton.setOnClickListener(new DialogButtonListener(show2, 5));
            show2.setOnShowListener(new CopyrightShowListener(dialogCopyrightBindingInflate, show2));
            show2.show();
        } else if (itemId == R.id.multi_pip) {
            // Both toggle entries use one dialog helper that takes a preference key plus title and
            // message resources.
            this.activity.showQualityToggleDialog("hasFloatingPlayer", R.string.floating_player, R.string.floating_player_message);
        } else if (itemId == R.id.force_low) {
            this.activity.showQualityToggleDialog("forceLow", R.string.enable_low_quality_mode, R.string.low_quality_message);
        } else if (itemId == R.id.email_nav) {
            Intent intent3 = new Intent("android.intent.action.SENDTO");
            // A bare "mailto:" URI with ACTION_SENDTO limits the chooser to mail apps; the address
            // goes in EXTRA_EMAIL, which must be a String array.
            Uri uriParse = Uri.parse("mailto:");
            uriParse.getClass();
            intent3.setData(uriParse);
            intent3.putExtra("android.intent.extra.EMAIL", new String[]{this.activity.getStartupConfig().getValue("email")});
            intent3.putExtra("android.intent.extra.SUBJECT", "Sportcast Support");
            // resolveActivity returns null when no app can take the intent, and starting it then
            // would throw, so a toast is shown instead.
            if (intent3.resolveActivity(this.activity.getPackageManager()) != null) {
                this.activity.startActivity(intent3);
            } else {
                Toast.makeText(this.activity, "No mail apps found!", 0).show();
            }
        } else {
            if (itemId == R.id.update_nav) {
                RangeFactory.openUrl(this.activity, this.activity.getStartupConfig().getValue("update_link"), true);
            } else if (itemId == R.id.exit_nav) {
                // Closes this activity and every activity below it in the task that shares its
                // affinity.
                this.activity.finishAffinity();
            } else {
                NavController navController3 = this.activity.navController;
                if (navController3 != null) {
                    // Any other drawer item id is itself used as a navigation destination id, so a
                    // new plain-destination item needs no branch here.
                    navController3.navigate(menuItem.getItemId(), null, null);
                } else {
                    KotlinIntrinsics.throwUninitializedProperty("navController");
                    throw null;
                }
            }
        }
        // The drawer is closed after every branch above.
        if (menuItem.getItemId() != R.id.crash_handle_nav) {
            this.activity.getBinding().drawerLayout.closeDrawer(GravityCompat.START);
        }
        return true;
    }

    /** The toolbar's items: favourites, notifications and refresh (the visible fragment's pendingTask). */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        MainActivity mainActivity = this.activity;
        int itemId = menuItem.getItemId();
        // The favourites item id doubles as its navigation destination id.
        if (itemId == R.id.favouriteFragment) {
            NavController navController = mainActivity.navController;
            if (navController != null) {
                navController.navigate(menuItem.getItemId(), null, null);
            } else {
                KotlinIntrinsics.throwUninitializedProperty("navController");
                throw null;
            }
        } else if (itemId == R.id.not_item) {
            NavController navController2 = mainActivity.navController;
            if (navController2 != null) {
                // The notification icon's id differs from its destination, so the destination is
                // named explicitly here.
                navController2.navigate(R.id.notificationsFragment, null, null);
            } else {
                KotlinIntrinsics.throwUninitializedProperty("navController");
                throw null;
            }
        } else if (itemId == R.id.refresh_btn_top) {
            // pendingTask is whatever refresh action was last placed on the activity; with none
            // set the tap is consumed and does nothing.
            Action0 callback2 = mainActivity.pendingTask;
            if (callback2 != null) {
                callback2.invoke();
            }
        } else {
            // Unknown ids return false so the click is not marked as handled.
            return false;
        }
        return true;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Generic erasure makes the cast to T a no-op at run time, so the checked exception is
        // thrown unchanged; the RuntimeException return type lets callers write throw
        // rethrowUnchecked(e) to end a branch.
        throw (T) thrown;
    }
}

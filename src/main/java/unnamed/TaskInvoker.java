/*
 * Wraps one of several deferred UI actions as a Kotlin no-argument function. The kind chooses the
 * action, and the two stored objects are cast to the types that action needs only when invoke
 * runs. Kind 1 closes a player dialog, kind 2 routes a tapped category, kind 13 opens a chosen
 * playlist, and any other kind ends the splash overlay. Any throwable raised inside invoke is
 * rethrown as is, unwrapped.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.android.vending.activities.MainActivity;
import com.android.vending.activities.Splash;
import com.android.vending.fragments.CatFragment;
import com.android.vending.fragments.PlaylistsFragment;
import com.android.vending.models.M3UPlaylist;
import com.android.vending.player.BasePlayerActivity;
import com.calrolin.sports.R;
import com.calrolin.sports.databinding.ActivityMainBinding;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class TaskInvoker implements Function0<Unit> {
    public final int kind;
    public final Object first;
    public final Object second;

    public TaskInvoker(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    // each kind runs one deferred action on the two captured values
    @Override
    public final Unit invoke() {
        try {
            switch (kind) {
                case 1:
                    {
                        BasePlayerActivity activity = (BasePlayerActivity) this.first;
                        Dialog dialog = (Dialog) this.second;
                        // The activity's reference to the dialog is cleared before the dialog
                        // itself is dismissed.
                        activity.activeDialog = null;
                        dialog.dismiss();
                        return Unit.INSTANCE;
                    }
                case 2:
                    {
                        CatFragment fragment = (CatFragment) this.first;
                        Cat item = (Cat) this.second;
                        View view = fragment.getView();
                        // With no view, for example once the fragment's view is gone, the tap does
                        // nothing.
                        if (view != null) {
                            NavController nav = Navigation.findNavController(view);
                            String url = item.url;
                            String title = item.title;
                            String path;
                            // A URL counts only if, after trimming, it starts with "http" in any
                            // letter case. A value starting "HTTPS" is kept, while one starting
                            // "rtmp" becomes null.
                            if (url == null || (path = StringsKt.trim((CharSequence) url).toString()) == null
                                    || !StringsKt.startsWith(path, "http", true)) {
                                path = null;
                            }
                            String altUrl = item.altUrl;
                            String altPath;
                            if (altUrl == null || (altPath = StringsKt.trim((CharSequence) altUrl).toString()) == null
                                    || !StringsKt.startsWith(altPath, "http", true)) {
                                altPath = null;
                            }
                            // The alternate URL is preferred for the path, and the main URL is
                            // used only when the alternate is invalid.
                            if (altPath == null) {
                                altPath = path;
                            }
                            if (altPath != null) {
                                String detail = item.detail;
                                // The fallback is set only when both URLs are valid and differ.
                                // Example: main A and alternate B navigate with path B and
                                // fallback A. Main A alone gives path A and an empty fallback.
                                if (path == null || path.equals(altPath)) {
                                    path = null;
                                }
                                String fallback = path == null ? "" : path;
                                // getClass here acts as a null check, so a null title or detail
                                // throws NullPointerException before navigating.
                                title.getClass();
                                detail.getClass();
                                Bundle bundle = new Bundle();
                                bundle.putString("path", altPath);
                                bundle.putString("title", title);
                                bundle.putString("geo", detail);
                                bundle.putString("fallbackPath", fallback);
                                nav.navigate(R.id.action_catFragment_to_playlist_nav, bundle, null);
                            } else {
                                // With no usable URL, the title is compared after root-locale
                                // lowercasing, so "Sports" and "SPORTS" both count.
                                String lower = title.toLowerCase(Locale.ROOT);
                                lower.getClass();
                                if (lower.equals("sports")) {
                                    MainActivity activity = (MainActivity) fragment.requireActivity();
                                    ActivityMainBinding binding = activity.getBinding();
                                    // On a TV the top bar's sports button opens the sports tab.
                                    if (RangeFactory.isTv(activity)) {
                                        binding.tvTopLayout.sportsButton.performClick();
                                    } else {
                                        NavController navController = activity.navController;
                                        // The activity's navController must already be set,
                                        // otherwise an uninitialized-property exception is thrown.
                                        if (navController == null) {
                                            KotlinIntrinsics.throwUninitializedPropertyAccessException("navController");
                                            throw null;
                                        }
                                        // Popping up to and including the category screen keeps it
                                        // off the back stack. Index 1 is then marked active so the
                                        // bottom bar shows the sports tab.
                                        navController.navigate(R.id.navigation_sports, null,
                                                new NavOptions.Builder().setPopUpTo(R.id.catFragment, true).build());
                                        activity.getBinding().bottomNav.setItemActiveIndex(1);
                                    }
                                } else {
                                    // Any other title opens the channel list with only the title
                                    // as its argument.
                                    Bundle bundle = new Bundle();
                                    bundle.putString("title", title);
                                    nav.navigate(R.id.action_catFragment_to_channelsFragment, bundle, null);
                                }
                            }
                        }
                        return Unit.INSTANCE;
                    }
                case 13:
                    {
                        PlaylistsFragment fragment = (PlaylistsFragment) this.first;
                        M3UPlaylist item = (M3UPlaylist) this.second;
                        NavController nav = NavHostFragment.findNavController(fragment);
                        String title = item.getTitle();
                        String path = item.getPath();
                        // These getClass calls fail fast with NullPointerException if the path,
                        // title or controller is null.
                        path.getClass();
                        title.getClass();
                        nav.getClass();
                        Bundle bundle = new Bundle();
                        bundle.putString("path", path);
                        bundle.putString("title", title);
                        // The playlist screen gets the same four arguments as in kind 2, with geo
                        // fixed to "ALL" and no fallback path.
                        bundle.putString("geo", "ALL");
                        bundle.putString("fallbackPath", "");
                        nav.navigate(R.id.action_playlistsFragment_to_playlistNav, bundle, null);
                        return Unit.INSTANCE;
                    }
                default:
                    {
                        Splash splash = (Splash) this.first;
                        Fragment overlay = (Fragment) this.second;
                        // commit only schedules the removal, so continueStartup runs before the
                        // fragment manager applies it.
                        splash.getSupportFragmentManager().beginTransaction().remove(overlay).commit();
                        splash.continueStartup();
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable, checked or not, is thrown unchanged.
        // The RuntimeException return type only lets callers write throw sneakyThrow(...) and is
        // never produced.
        throw (T) thrown;
    }
}

/*
 * One View.OnClickListener class serves many buttons: kind selects the action in onClick, and the
 * three Object slots hold that action's arguments, which are cast back to the expected types
 * there. The two typed constructors fix kinds 3 and 4 and put their arguments in the slots those
 * cases read; other kinds come through the generic constructors, which store arguments in order.
 * Actions include dismissing dialogs, opening links, pasting a URL, showing the playlist add menu,
 * deleting a playlist and starting a network stream built from the input form.
 */
package unnamed;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupMenu;

import com.android.vending.activities.MainActivity;
import com.android.vending.fragments.PlaylistsFragment;
import com.calrolin.sports.R;
import com.android.vending.models.M3UPlaylist;
import com.calrolin.sports.databinding.FragmentRecyclerNewBinding;
import com.calrolin.sports.databinding.InputLyBinding;

import io.cashraven.sdk.CashRavenConsent;

import java.util.List;

import androidx.lifecycle.LifecycleObserver;

import kotlin.jvm.internal.Ref;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Slot order differs from parameter order: the alert goes in second and the activity in third,
     * as case 3 reads them.
     */
    public ClickListener(DialogHolder dialogHolder, MainActivity mainActivity, Alert alert) {
        this.kind = 3;
        this.first = dialogHolder;
        this.third = mainActivity;
        this.second = alert;
    }
    /**
     * The ValueRef goes in first; case 4 appends its value to the DRM string and may overwrite it
     * with a scheme parsed from the URL.
     */
    public ClickListener(MainActivity mainActivity, InputLyBinding binding, ValueRef ref) {
        this.kind = 4;
        this.third = mainActivity;
        this.second = binding;
        this.first = ref;
    }
    public ClickListener(int kind, Object first, Object second) {
        this(kind, first, second, null);
    }
    /**
     * Callers must pass objects of the types the chosen case casts to, or onClick throws
     * ClassCastException.
     */
    public ClickListener(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Any kind without its own case, such as 5, falls to default, which deletes a playlist.
        switch (kind) {
            case 0:
                Ref.ObjectRef observerRef = (Ref.ObjectRef) first;
                Dialog dialog = (Dialog) second;
                MainActivity mainActivity = (MainActivity) third;
                // The observer is removed from the activity's lifecycle before the dialog closes,
                // so it gets no further lifecycle events from it.
                LifecycleObserver observer = (LifecycleObserver) observerRef.element;
                mainActivity.getLifecycle().removeObserver(observer);
                dialog.dismiss();
                return;
            case 1:
                ((UnlockManager) first).openLink((Context) second, ((BannerConfig) third).link);
                return;
            case 2:
                CashRavenConsent.onConsentClick((CheckBox) first, (Dialog) second, (ConsentHandler) third, view);
                return;
            case 3:
                DialogHolder dialogHolder = (DialogHolder) first;
                MainActivity mainActivity2 = (MainActivity) third;
                Alert alert = (Alert) second;
                MainTab[] mainTabArr = MainActivity.bindingProperties;
                dialogHolder.dismiss();
                RangeFactory.openUrl(mainActivity2, alert.link, true);
                return;
            case 12:
                // The start alert's "hide": it is not shown again
                ((MainActivity) first).getStartupConfig().prefs.edit().putBoolean("dialog_alert", false).apply();
                ((DialogHolder) second).dismiss();
                return;
            case 8:
                // The URL field's end icon: paste while the field is empty, clear once it has text
                EditText editText = (EditText) first;
                if (editText.length() != 0) {
                    editText.setText("");
                } else {
                    ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = clipboard.getPrimaryClip();
                    // Pastes only when the clipboard holds a clip with at least one item;
                    // coerceToText turns a non-text item such as a URI into text.
                    if (clip != null && clip.getItemCount() > 0)
                        editText.setText(clip.getItemAt(0).coerceToText(view.getContext()));
                }
                return;
            case 16:
                // The add button: a new playlist (1) or a playlist file from storage (2)
                PopupMenu popup = new PopupMenu(view.getContext(), ((FragmentRecyclerNewBinding) second).addPlaylistButton);
                popup.getMenu().add(0, 1, 0, R.string.add);
                popup.getMenu().add(0, 2, 0, R.string.import_file);
                // The fragment is handed to the listener that reacts to the chosen menu item.
                popup.setOnMenuItemClickListener(new PlaylistAddMenuListener((PlaylistsFragment) first));
                popup.show();
                return;
            case 4:
                MainActivity mainActivity3 = (MainActivity) third;
                InputLyBinding inputLyBinding = (InputLyBinding) second;
                ValueRef objectRef2 = (ValueRef) first;
                List inputValues = MainActivity.getInputValues(inputLyBinding);
                // The form values are saved before the URL is checked, so they are kept even when
                // the URL turns out invalid.
                mainActivity3.getStartupConfig().update(inputValues);
                // Index 0 is the URL; a missing value becomes the empty string, which then fails
                // the URL check.
                String str = (String) RangeUtils2.getOrNull(0, inputValues);
                String str11 = "";
                if (str == null) {
                    str = "";
                }
                String str2;
                String str3;
                String str4;
                String str8;
                // Only the advanced form supplies extras: index 1 becomes User-Agent, 2 Referer, 3
                // Origin and 4 the fallback DRM license. Without it all four stay null, and no
                // headers or DRM string are sent.
                if (inputLyBinding.advCheckBox.isChecked()) {
                    str2 = (String) RangeUtils2.getOrNull(1, inputValues);
                    str4 = (String) RangeUtils2.getOrNull(2, inputValues);
                    str3 = (String) RangeUtils2.getOrNull(3, inputValues);
                    String normalized = RangeFactory.normalize(str);
                    ParsedSpec parsed;
                    // DRM settings may follow the URL after '|' as drmScheme=...&drmLicense=...
                    if (!StringExtensions.contains(normalized, "|", false)) {
                        parsed = new ParsedSpec(normalized, null, null);
                    } else {
                        String options = StringExtensions.substringAfter(normalized, "|");
                        if (StringExtensions.contains(options, "drmScheme=", false) && StringExtensions.contains(options, "drmLicense=", false)) {
                            String scheme = StringExtensions.substringBefore(StringExtensions.substringAfterOr(options, "drmScheme=", options), "&");
                            String license = StringExtensions.substringBefore(StringExtensions.substringAfterOr(options, "drmLicense=", options), "&");
                            parsed = new ParsedSpec(StringExtensions.substringUntil(normalized, "|"), scheme, license);
                        } else {
                            parsed = new ParsedSpec(normalized, null, null);
                        }
                    }
                    str = (String) parsed.first;
                    String str7 = (String) parsed.second;
                    if (str7 != null) {
                        // A scheme found in the URL replaces the ref's value. Because this
                        // listener keeps the same ref, later clicks start from that scheme.
                        objectRef2.value = str7;
                    }
                    str8 = (String) parsed.third;
                    if (str8 == null) {
                        // The license field is used only when the URL carried no license.
                        str8 = (String) RangeUtils2.getOrNull(4, inputValues);
                    }
                } else {
                    str2 = null;
                    str3 = null;
                    str8 = null;
                    str4 = null;
                }
                // After a successful split, only the part before '|' is validated.
                if (!URLUtil.isValidUrl(str)) {
                    inputLyBinding.urlInput.setError(mainActivity3.getString(R.string.invalid_url));
                    return;
                }
                HeadersBuilder headersBuilder = new HeadersBuilder();
                // Blank header values are dropped, and the remaining ones are added in the order
                // Referer, User-Agent, Origin.
                if (str4 != null) {
                    if (StringExtensions.isBlank(str4)) {
                        str4 = null;
                    }
                    if (str4 != null) {
                        headersBuilder.put("Referer", str4);
                    }
                }
                if (str2 != null) {
                    if (StringExtensions.isBlank(str2)) {
                        str2 = null;
                    }
                    if (str2 != null) {
                        headersBuilder.put("User-Agent", str2);
                    }
                }
                if (str3 != null) {
                    if (StringExtensions.isBlank(str3)) {
                        str3 = null;
                    }
                    if (str3 != null) {
                        headersBuilder.put("Origin", str3);
                    }
                }
                HeadersBuilder built = headersBuilder.build();
                // With no headers, null is passed instead of an empty set.
                HeadersBuilder headers = built.isEmpty() ? null : built;
                // The DRM string is the license, '*', then the scheme, for example "k1*clearkey".
                // With no license it stays empty, and the scheme is not used.
                if (str8 != null && str8.length() != 0) {
                    str11 = str8 + "*" + objectRef2.value;
                }
                String string = mainActivity3.getString(R.string.network_stream);
                // getClass() here only makes a null string throw NullPointerException before
                // playback starts.
                string.getClass();
                MainActivity.playStream(mainActivity3, str, 0, null, str11, headers, null, string, null, 326);
                return;
            default:
                // Default expects a fragment, a playlist and the confirming dialog: the playlist
                // is deleted through the fragment's view model, then the dialog closes.
                PlaylistsFragment playlistsFragment = (PlaylistsFragment) first;
                M3UPlaylist playlist = (M3UPlaylist) second;
                DialogHolder dialogHolder2 = (DialogHolder) third;
                PlaylistsViewModel viewModel = (PlaylistsViewModel) playlistsFragment.viewModel.getValue();
                viewModel.delete(playlist);
                dialogHolder2.dismiss();
                return;
        }
    }
}

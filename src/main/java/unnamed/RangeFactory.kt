/*
 * Stateless helpers shared by the Java screens and listeners, exposed as statics through
 * @JvmStatic. Each one reads only the Context, view or binding passed in, and several touch views,
 * so they belong on the main thread. setupView reads the encoded message through decodeValue,
 * which is the inverse of PrefsEncoder.encode.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.Base64
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.graphics.Insets
import androidx.core.util.Consumer
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.google.android.material.navigation.NavigationView
import com.calrolin.sports.R
import com.calrolin.sports.SportsPayload
import com.calrolin.sports.databinding.MessageLyBinding

/** Shared helpers of the screens and listeners. */
object RangeFactory {
    /** Reads back a preference value that [PrefsEncoder.encode] wrote. */
    @JvmStatic
    fun decodeValue(value: String): String =
        String(Base64.decode(value, Base64.NO_WRAP), Charsets.UTF_8)

    /** True on a television (leanback) device. */
    @JvmStatic
    fun isTv(context: Context): Boolean =
        context.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK == Configuration.UI_MODE_TYPE_TELEVISION

    /** A dialog showing [view] on a transparent window; the caller shows it. */
    @JvmStatic
    fun createDialog(context: Context, view: View): DialogHolder {
        val dialog = DialogHolder(context)
        dialog.setView(view)
        // window is nullable, so the safe call skips the transparent background when the dialog
        // has no window.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    @JvmStatic
    fun createDialogHolder(activity: Context, view: View): DialogHolder = createDialog(activity, view)

    /** Full-screen dialog window with no frame. */
    @JvmStatic
    fun applyDialogStyle(dialog: Dialog) {
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    /** Opens [url] in another app; with [toastOnFailure] a missing or unopenable link is told in a toast. */
    @JvmStatic
    fun openUrl(activity: Context, url: String?, toastOnFailure: Boolean) = openLink(activity, toUri(url ?: ""), toastOnFailure)

    /**
     * Uri.parse does not validate, so any string, however malformed, gives a Uri. A bad link only
     * shows up in openLink, when no activity accepts it.
     */
    @JvmStatic
    fun toUri(url: String): Uri = Uri.parse(url)

    @JvmStatic
    fun openLink(activity: Context, uri: Uri, toastOnFailure: Boolean) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: ActivityNotFoundException) {
            // Only ActivityNotFoundException is caught, which covers a link that no installed app
            // opens. Without toastOnFailure, that case passes silently.
            if (toastOnFailure) Toast.makeText(activity, R.string.invalid_url, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Keeps value within 0..max: clamp(7, 5) is 5 and clamp(-2, 5) is 0. A negative max makes
     * coerceIn throw IllegalArgumentException.
     */
    @JvmStatic
    fun clamp(value: Int, max: Int): Int = value.coerceIn(0, max)

    @JvmStatic
    fun normalize(url: String): String = url.trim()

    /** Hands each inset change of [view] to [action] as (view, system bars, keyboard). */
    @JvmStatic
    fun setOnApplyInsets(view: View, action: Function3<Any?, Any?, Any?, Any?>) {
        // A view holds only one such listener, so this replaces any earlier one. The insets are
        // returned as they came, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Keyboard insets are all zero while the keyboard is hidden, so action sees a bottom
            // of 0 at that time.
            action.invoke(v, bars, insets.getInsets(WindowInsetsCompat.Type.ime()))
            insets
        }
    }

    @JvmStatic
    fun applyInsets(view: View, action: Function3<Any?, Any?, Any?, Any?>) = setOnApplyInsets(view, action)

    /** A spinning progress drawable; sizes are in dp. */
    @JvmStatic
    fun createProgressDrawable(context: Context, radius: Float, stroke: Float, arrow: Boolean): CircularProgressDrawable {
        // Sizes are multiplied by the display density: at density 2.0, a radius of 8 and a stroke
        // of 3 become 16 px and 6 px.
        val density = context.resources.displayMetrics.density
        val drawable = CircularProgressDrawable(context)
        drawable.centerRadius = radius * density
        drawable.strokeWidth = stroke * density
        drawable.arrowEnabled = arrow
        return drawable
    }

    /**
     * Home's message card: the configuration's message (the "message" preference, without the extra
     * that follows a "*"), scrolling in one line; the card hides while there is none.
     */
    @JvmStatic
    fun setupView(binding: MessageLyBinding) {
        val saved = binding.rootView.context.getSharedPreferences("rtstv", Context.MODE_PRIVATE).getString("message", null)
        // A missing key gives an empty message. Otherwise everything from the first '*' on is
        // dropped, so a decoded 'Match tonight*x' shows 'Match tonight', and text with no '*' is
        // kept whole.
        val message = saved?.let { decodeValue(it).substringBefore('*') }.orEmpty()
        // Blank counts as no message, so a message of only spaces also hides the card.
        binding.rootView.visibility = if (message.isBlank()) View.GONE else View.VISIBLE
        binding.messageTxt.setSafeText(message)
        // A marquee only runs while its TextView is selected.
        binding.messageTxt.isSelected = true
    }

    /** The player's related list for a tapped event or channel: the other entries of its list, as streams. */
    @JvmStatic
    fun buildPayload(item: EventItem2, list: List<*>): SportsPayload =
        SportsPayload(items = list.filterIsInstance<EventItem2>().filter { it != item }.map {
            // Entries equal to the tapped item are left out, and entries of other types are
            // skipped. A null url becomes an empty string because StreamItem's url cannot be null.
            StreamItem(name = it.title, group = it.category, logoUrl = it.logo, url = it.url.orEmpty(), id = it.id)
        })

    /** Name of the shared APK: the app's label and version. */
    @JvmStatic
    fun getApkFileName(activity: Context): String {
        val info = activity.packageManager.getPackageInfo(activity.packageName, 0)
        return activity.applicationInfo.loadLabel(activity.packageManager).toString().replace(' ', '_') + "_" + info.versionName + ".apk"
    }

    /**
     * On resume: the crash switch in the drawer follows the preference, which other screens may change. The main
     * screen takes the drawer's crash item as a [Consumer] and updates it.
     */
    @JvmStatic
    fun refreshState(activity: Activity) {
        // Only the Consumer interface is checked at run time, not its type argument. For any other
        // activity, the method returns at once.
        @Suppress("UNCHECKED_CAST")
        val host = activity as? Consumer<MenuItem> ?: return
        activity.findViewById<NavigationView>(R.id.nav_view)?.menu?.findItem(R.id.crash_handle_nav)?.let(host::accept)
    }

    /** Shows [adapter]'s channel logos in [recycler] as a spaced grid of three columns. */
    @JvmStatic
    fun attachAdapter(recycler: RecyclerView, adapter: RecyclerView.Adapter<*>) {
        // The column count of 3 is set here and again in the decoration below, so change both
        // together.
        recycler.layoutManager = GridLayoutManager(recycler.context, 3)
        // Every call adds another decoration, so attach only once per RecyclerView or the spacing
        // adds up. The spacing comes from the spacing_medium dimension.
        recycler.addItemDecoration(GridSpacingDecoration(3, recycler.resources.getDimensionPixelSize(R.dimen.spacing_medium), true))
        recycler.adapter = adapter
    }
}

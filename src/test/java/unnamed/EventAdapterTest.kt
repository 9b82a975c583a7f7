/*
 * A Robolectric test of EventAdapter binding three events whose times are set relative to now. The
 * events are laid out in a real RecyclerView sized 1080 by 1920, so every position gets a bound
 * view holder. The test checks each card's title, status text, live markers and countdown, then
 * clicks a card and reads the arguments the tap callback receives.
 */
package unnamed

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calrolin.sports.R
import java.text.SimpleDateFormat
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Home's event cards: what a card shows for an ended, a live and a coming event, and where a tap goes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EventAdapterTest {
    /**
     * Event times are passed as text in this pattern; the numeric zone offset keeps the instant
     * exact whatever the machine's default zone is.
     */
    private val format = SimpleDateFormat("yyyy/MM/dd HH:mm:ss Z", Locale.US)
    /**
     * The offset is in milliseconds from now, and negative values give past times.
     */
    private fun at(offset: Long) = format.format(System.currentTimeMillis() + offset)

    @Test
    fun cardsShowTheEventStateAndATapHandsOnTheStream() {
        // The ended event ran from 3 h to 1 h ago, the live one began a minute ago and ends in an
        // hour, and the later one starts 5 days from now, so each card should take a different
        // state.
        val hour = 3_600_000L
        val ended = EventItem2(1, "Final", "http://s/1.m3u8", "l.png", "Cricket",
            EventDetails(title = "A v B", subtitle = "Final", teamAName = "A", teamBName = "B", startTime = at(-3 * hour), endTime = at(-hour)))
        val live = EventItem2(2, "Semi", "http://s/2.m3u8", "l.png", "Cricket",
            EventDetails(title = "C v D", startTime = at(-60_000), endTime = at(hour), liveCount = 1))
        val later = EventItem2(3, "Group", "http://s/3.m3u8", "l.png", "Cricket",
            EventDetails(title = "E v F", startTime = at(5 * 24 * hour), endTime = at(5 * 24 * hour + hour)))
        val taps = mutableListOf<List<Any?>>()
        // Records each tap's five arguments in order, so one click can be compared as a whole.
        val adapter = EventAdapter { item, url, id, common, title -> taps += listOf(item, url, id, common, title) }
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val recycler = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }

        adapter.submitList(listOf(ended, live, later))
        // Idled so any list update posted by submitList is applied before measuring.
        shadowOf(Looper.getMainLooper()).idle()
        // An exact size lets the layout manager create and bind holders for all three visible
        // positions.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)

        val first = recycler.findViewHolderForAdapterPosition(0) as EventItemViewHolder
        // Title and subtitle are expected joined by a vertical bar.
        assertEquals("A v B | Final", first.binding.titleTxt.text.toString())
        assertEquals(context.getString(R.string.match_ended), first.binding.statusTxt.text.toString())
        assertEquals(View.GONE, first.binding.liveAnimView.visibility)
        val second = recycler.findViewHolderForAdapterPosition(1) as EventItemViewHolder
        assertEquals(View.VISIBLE, second.binding.liveAnimView.visibility)
        assertEquals(View.VISIBLE, second.binding.hotLabel.visibility)
        // A countdown is expected only on the live card's holder.
        assertNotNull(second.countDownTimer)
        // An event five days ahead is expected to be shown in whole days.
        assertEquals("Starts in 5 days", (recycler.findViewHolderForAdapterPosition(2) as EventItemViewHolder).binding.statusTxt.text.toString())
        assertEquals(listOf(ended, live, later), adapter.listHolder.items)

        second.itemView.performClick()
        // Id and title come from the item, not from its details, and the common argument is
        // expected to be null for this event.
        assertEquals(listOf(listOf(live, "http://s/2.m3u8", 2, null, "Semi")), taps)
    }
}

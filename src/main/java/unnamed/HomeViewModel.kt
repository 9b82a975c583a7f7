/*
 * Loads Home's categories and events as soon as it is created and keeps the raw event list in a
 * private state flow. The shown list comes from combining that flow with the selected tab and the
 * search text. The fetch helper at the end runs a content loader of the given kind on the IO
 * dispatcher, inside the view model's scope.
 */
package unnamed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calrolin.sports.R
import com.drake.net.RequestBuilder
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import java.util.Calendar

/**
 * The Home screen (the code's RequestScope for Home; MainActivity's RequestScope is another class):
 * the event categories, today's live events filtered by the selected tab and the search text, and
 * the load status.
 */
class HomeViewModel : ViewModel() {
    @JvmField val categories = MutableLiveData<List<FilterOption>>()
    @JvmField val status = MutableLiveData<LoadState>()
    @JvmField val searchQuery = MutableStateFlow("")
    /** Tab labels with counts ("All (5)", "Live (2)", ...), set by ContentFetchCoroutine kind 8. */
    @JvmField val tabTitles = MutableStateFlow<List<String>>(emptyList())
    @JvmField val selectedTab = MutableStateFlow(0)
    private val events = MutableStateFlow<List<EventItem2>>(emptyList())

    /**
     * Emits again whenever the events, the tab or the query change. Tab 0 shows everything, events
     * without a schedule appear only there, and a null title matches only a blank query.
     */
    @JvmField
    val eventsFlow: Flow<List<EventItem2>> = combine(events, selectedTab, searchQuery) { list, tab, query ->
        list.filter { event ->
            val schedule = event.schedule
            (tab == 0 || schedule != null && matchesTab(tab, schedule.start, schedule.end)) &&
                (query.isBlank() || event.title.orEmpty().contains(query.trim(), ignoreCase = true))
        }
    }

    init {
        load()
    }

    /** Loads the event categories (eventCats.txt) and the live events (categories/live-events.txt). */
    fun load() {
        status.value = LoadingState
        // The two fetches run one after the other. A failure while loading the categories skips
        // the events, and the previous list stays in place.
        viewModelScope.launch {
            try {
                val options = fetchContent<List<FilterOption>>(9)
                val list = fetchContent<List<EventItem2>>(10)
                // Receives a copy of list, not the list itself.
                NetworkRequestLambda(8, this@HomeViewModel, options, ArrayList(list)).invoke(null)
                @Suppress("UNCHECKED_CAST")
                (ContentFetchCoroutine(this@HomeViewModel, list, null) as suspend CoroutineScope.() -> Any?).invoke(this)
                events.value = list
                status.value = SuccessState(list)
            } catch (e: CancellationException) {
                // Rethrown so that a cancelled scope ends the coroutine instead of showing a
                // connection error.
                throw e
            } catch (e: Exception) {
                status.value = ErrorState(R.string.connection_error)
            }
        }
    }

    /** Tab 1 Live, 2 Today's, 3 Finished, 4 Tomorrow, 5 Upcoming; start and end in epoch milliseconds. */
    fun matchesTab(tab: Int, start: Long, end: Long): Boolean {
        val now = System.currentTimeMillis()
        return when (tab) {
            // For example, an event from 10:00 to 12:00 is Live at 11:00 but Finished at 12:00;
            // Today's also includes finished events.
            1 -> start <= now && now < end
            2 -> dayOffset(start) == 0
            3 -> end <= now
            4 -> dayOffset(start) == 1
            5 -> start > now
            else -> true
        }
    }

    /**
     * Gives the difference in day of year from today when the year is the same, so 0 is today and
     * 1 is tomorrow; any other year gives Int.MIN_VALUE.
     */
    private fun dayOffset(time: Long): Int {
        val day = Calendar.getInstance().apply { timeInMillis = time }
        val today = Calendar.getInstance()
        return if (day.get(Calendar.YEAR) == today.get(Calendar.YEAR)) day.get(Calendar.DAY_OF_YEAR) - today.get(Calendar.DAY_OF_YEAR)
        else Int.MIN_VALUE
    }
}

/** GET through the content loaders of the network layer (ContentFetchCoroutine kinds 6 to 13), off the main thread. */
@Suppress("UNCHECKED_CAST")
suspend fun <T> ViewModel.fetchContent(kind: Int): T = viewModelScope.async(
    Dispatchers.IO,
    block = ContentFetchCoroutine({ _: RequestBuilder -> }, null, kind) as suspend CoroutineScope.() -> T
).await()

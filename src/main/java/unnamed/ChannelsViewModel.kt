/*
 * Starts loading the sports channels as soon as it is created and exposes them as LiveData. The
 * list is recomputed whenever the load state or the search text changes. The section label is read
 * once from the saved-state handle.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.calrolin.sports.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The channels screen: the sports channels (categories/sports.txt) of the section named by the nav
 * argument "title", filtered by the search text.
 */
class ChannelsViewModel(handle: SavedStateHandle) : ViewModel() {
    class Section(@JvmField val label: String)

    /**
     * A missing "title" argument gives an empty label.
     */
    @JvmField val currentSection = Section(handle.get<String>("title").orEmpty())
    @JvmField val query = MutableStateFlow("")
    private val source = MutableStateFlow<LoadState>(LoadingState)

    /** The load state; a loaded list holds only the channels whose name matches the search text. */
    @JvmField
    val channels: LiveData<LoadState> = combine(source, query) { state, text ->
        if (state is SuccessState && text.isNotBlank()) {
            // Blank text passes the state through unchanged. Otherwise the title is matched
            // against the trimmed text ignoring case, and a null title counts as empty.
            SuccessState((state.data as List<*>).filter { (it as EventItem2).title.orEmpty().contains(text.trim(), true) })
        } else state
    }.asLiveData()

    init {
        load()
    }

    fun load() {
        source.value = LoadingState
        viewModelScope.launch {
            source.value = try {
                SuccessState(fetchContent<List<EventItem2>>(11))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ErrorState(R.string.connection_error)
            }
        }
    }
}

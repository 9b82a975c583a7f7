/*
 * Loads the categories into source on each load() call. It exposes results, which are recomputed
 * whenever either the load state or the search text changes.
 */
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.calrolin.sports.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/** The category grid: the categories of cats.txt, filtered by the search text. */
class CatViewModel : ViewModel() {
    @JvmField val source = MutableStateFlow<LoadState>(LoadingState)
    @JvmField val query = MutableStateFlow("")

    /** The load state; a loaded list holds only the categories whose title matches the search text. */
    @JvmField
    val results: Flow<LoadState> = combine(source, query) { state, text ->
        if (state is SuccessState && text.isNotBlank()) {
            // Blank text passes the state through unchanged. Otherwise matching uses the trimmed
            // text and ignores case, so "  foot " keeps "Football", and a null title counts as
            // empty.
            SuccessState((state.data as List<*>).filter { (it as Cat).title.orEmpty().contains(text.trim(), true) })
        } else state
    }

    fun load() {
        source.value = LoadingState
        viewModelScope.launch {
            source.value = try {
                SuccessState(fetchContent<List<Cat>>(6))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ErrorState(R.string.connection_error)
            }
        }
    }
}

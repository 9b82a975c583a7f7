/*
 * Exposes the favourite playlist channels from the Koin-provided PlaylistDao as LiveData, and
 * removes one by its link within the view model's scope.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.android.vending.models.PlaylistItem
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/** The favourites screen: the playlist channels marked as favourite (table `favplaylist`). */
class FavouritesHolder : ViewModel() {
    private val dao: PlaylistDao = KoinJavaComponent.get(PlaylistDao::class.java)

    @JvmField
    val favourites: LiveData<List<PlaylistItem>> = dao.getFavourites().asLiveData()

    fun remove(item: PlaylistItem) {
        // Runs asynchronously and is cancelled with the view model; favourites is not edited here.
        viewModelScope.launch { dao.removeFavourite(item.link) }
    }
}

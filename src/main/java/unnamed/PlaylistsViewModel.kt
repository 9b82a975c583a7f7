/*
 * Backs the playlists screen with the PlaylistDao taken from Koin. The list is the DAO's flow as
 * LiveData, and writes run in viewModelScope, so they stop when the view model is cleared.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.android.vending.models.M3UPlaylist
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

/** The user's playlists screen (table `playlists`): the list, and adding, renaming and deleting one. */
class PlaylistsViewModel : ViewModel() {
    private val dao: PlaylistDao = KoinJavaComponent.get(PlaylistDao::class.java)

    @JvmField
    val playlists: LiveData<List<M3UPlaylist>> = dao.getAll().asLiveData()

    /** Adds the playlist, or updates the one with its id. */
    fun save(playlist: M3UPlaylist) {
        viewModelScope.launch { dao.insert(playlist) }
    }

    fun delete(playlist: M3UPlaylist) {
        // A playlist whose id is null is ignored, and nothing is deleted.
        val id = playlist.id ?: return
        viewModelScope.launch { dao.delete(id) }
    }
}

package unnamed

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.vending.networking.PlaylistCipher
import com.calrolin.sports.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlaylistViewModel(
    private val navArgs: SavedStateHandle,
    private val playlistRepository: PlaylistRepository,
    private val userPrefs: UserPrefs,
    private val app: Application,
    private val geoChecker: GeoChecker
) : ViewModel() {
    private val playlistArgs = PlaylistArgs(
        path = if (navArgs.contains("path")) {
            navArgs.get<String>("path")
                ?: throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value")
        } else {
            throw IllegalArgumentException("Required argument \"path\" is missing and does not have an android:defaultValue")
        },
        title = if (navArgs.contains("title")) {
            navArgs.get<String>("title")
                ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        } else {
            throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
        },
        geo = if (navArgs.contains("geo")) {
            navArgs.get<String>("geo")
                ?: throw IllegalArgumentException("Argument \"geo\" is marked as non-null but was passed a null value")
        } else "ALL",
        fallbackPath = if (navArgs.contains("fallbackPath")) {
            navArgs.get<String>("fallbackPath")
                ?: throw IllegalArgumentException("Argument \"fallbackPath\" is marked as non-null but was passed a null value")
        } else ""
    )

    private val searchQuery = MutableStateFlow("")
    private val uiState = MutableStateFlow(emptyList<String>())
    private val loadingState = MutableStateFlow<Map<String, String>>(emptyMap())
    val errorState: StateFlow<Map<String, String>> = loadingState
    private val selectedGroupState = MutableStateFlow<Any>(LoadingMessage)

    val playlistsFlow: StateFlow<Any> = combine(
        selectedGroupState,
        createFlow(userPrefs.database, arrayOf("favplaylist"), ::readFavoritePlaylists)
            .map { favorites -> favorites.toSet() },
        getSelectedGroup(),
        searchQuery
    ) { state, favorites, group, query ->
        filterPlaylistState(state, favorites, group, query)
    }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Lazily, LoadingMessage)

    init {
        loadPlaylist()
    }

    fun loadPlaylist() {
        val path = playlistArgs.path
        if (!geoChecker.isAllowed(playlistArgs.geo)) {
            selectedGroupState.value = ErrorMessage(R.string.geo_not_available)
            return
        }

        loadingState.value = emptyMap()
        selectedGroupState.value = LoadingMessage

        if (path.startsWith("http", ignoreCase = true)) {
            val result = fetchAsync { uiState.value = fetchPlaylists() }
            result.onError = { error -> selectedGroupState.value = ErrorMessage(error) }
        } else {
            viewModelScope.launch {
                uiState.value = playlistRepository.getPlaylist(path)
            }
        }
    }

    fun getSelectedGroup(): StateFlow<String> = navArgs.getStateFlow("selectedGroup", "All")

    // Tries each distinct http link in order; an empty result only counts when it comes from the last link.
    private suspend fun CoroutineScope.fetchPlaylists(): List<String> {
        val links = listOf(playlistArgs.path, playlistArgs.fallbackPath)
            .map(String::trim)
            .filter { it.startsWith("http", ignoreCase = true) }
            .distinct()

        var lastError: Exception? = null
        links.forEachIndexed { index, link ->
            try {
                val parts = CompatUtils.parseUrlWithHeaders(link)
                val headers = mapOf(
                    "User-Agent" to "Mozilla/5.0 (Windows NT 10.0; rv:78.0) Gecko/20100101 Firefox/78.0",
                    "Accept" to "*/*"
                )
                val accessToken = PlaylistCipher.utcAccessToken(app)
                    ?: error("Unable to create playlist access token")
                val finalHeaders = CompatUtils.mergeHeaders(
                    headers,
                    parts.headers,
                    mapOf("x-test" to accessToken)
                )

                val htmlContent = async(Dispatchers.IO + SupervisorJob()) {
                    fetchText(parts.url, finalHeaders)
                }.await()

                val parsed = withContext(Dispatchers.IO) {
                    PlaylistLoader.parse(htmlContent)
                }

                if (parsed.isEmpty() && index != links.lastIndex) {
                    return@forEachIndexed
                }

                loadingState.value = parts.headers
                return parsed
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                lastError = error
            }
        }

        throw lastError ?: IllegalStateException("No valid playlist link")
    }
}

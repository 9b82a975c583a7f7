/*
 * Loads the playlist named by the navigation arguments, from the network or from device storage,
 * and exposes its groups and its filtered channels to the screen. loadPlaylist writes a loading
 * state, an error or the parsed item list into selectedGroupState. playlistsFlow combines that
 * state with the favourite links from the database, the selected group held in the
 * SavedStateHandle and the search query, so a change in any of the four filters the list again.
 * Network loads try the main path and then the fallback path, and the headers of the link that
 * succeeded are published through errorState. While parsing, PlaylistLoader reads the app,
 * repository, prefs and groups flow through the internal loader accessors.
 */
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
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.sqlite.SQLiteConnection
import com.android.vending.di.MyDatabase
import com.android.vending.models.PlaylistItem
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.Json
import org.koin.java.KoinJavaComponent

class PlaylistViewModel(
    private val navArgs: SavedStateHandle,
    private val playlistRepository: PlaylistRepository,
    private val userPrefs: UserPrefs,
    private val app: Application,
    private val geoChecker: GeoChecker
) : ViewModel() {
    /**
     * Path and title are required and throw if they are absent or null, while geo defaults to
     * "ALL" and fallbackPath defaults to a value that fetchPlaylists drops because it does not
     * start with http.
     */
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

    @JvmField val searchQuery = MutableStateFlow("")
    private val uiState = MutableStateFlow(emptyList<String>())
    /**
     * Holds the request headers parsed from the link that last loaded a playlist, and each load
     * that passes the geo check clears it first.
     */
    private val loadingState = MutableStateFlow<Map<String, String>>(emptyMap())
    val errorState: StateFlow<Map<String, String>> = loadingState
    /**
     * Raw load state is LoadingMessage, an ErrorMessage, or the parsed StreamItem list, and
     * filterPlaylistState passes the first two through unchanged.
     */
    private val selectedGroupState = MutableStateFlow<Any>(LoadingMessage)

    /**
     * combine emits only after every source has a value, distinctUntilChanged drops repeats of the
     * same filtered result, and Lazily starts collecting at the first subscriber and keeps
     * collecting for the life of viewModelScope.
     */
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

    /**
     * Initialisers run in declaration order, so the args and state flows above are already set
     * when this first load starts.
     */
    init {
        loadPlaylist()
    }

    fun loadPlaylist() {
        val path = playlistArgs.path
        // A blocked region ends the load with a fixed error and leaves the headers from the
        // previous load in place.
        if (!geoChecker.isAllowed(playlistArgs.geo)) {
            selectedGroupState.value = ErrorMessage(R.string.geo_not_available)
            return
        }

        loadingState.value = emptyMap()
        selectedGroupState.value = LoadingMessage

        // Only paths that start with http, in any case, go to the network, and any failure
        // reported through onError becomes an ErrorMessage.
        if (path.startsWith("http", ignoreCase = true)) {
            val result = fetchAsync { selectedGroupState.value = fetchPlaylists() }
            result.onError = { error -> selectedGroupState.value = ErrorMessage(error) }
        } else {
            // Every other path is read as a local file through the repository, and getPlaylist
            // returns either the items or an ErrorMessage.
            viewModelScope.launch {
                selectedGroupState.value = playlistRepository.getPlaylist(path)
            }
        }
    }

    /**
     * The group is stored under "selectedGroup" in the SavedStateHandle, so writes from
     * selectGroup reach this flow, which defaults to "All".
     */
    fun getSelectedGroup(): StateFlow<String> = navArgs.getStateFlow("selectedGroup", "All")

    // Tries each distinct http link in order; an empty result only counts when it comes from the last link.
    private suspend fun CoroutineScope.fetchPlaylists(): List<StreamItem> {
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
                // A null token aborts this link through error(), and the catch below records it as
                // lastError so the next link is still tried.
                val accessToken = PlaylistCipher.utcAccessToken(app)
                    ?: error("Unable to create playlist access token")
                val finalHeaders = CompatUtils.mergeHeaders(
                    headers,
                    parts.headers,
                    mapOf("x-test" to accessToken)
                )

                // SupervisorJob makes the download a child of a new job rather than of this scope,
                // so its failure only surfaces where await rethrows it.
                val htmlContent = async(Dispatchers.IO + SupervisorJob()) {
                    fetchText(parts.url, finalHeaders)
                }.await()

                val parsed = withContext(Dispatchers.IO) {
                    PlaylistLoader.parse(htmlContent)
                }

                // An empty parse moves on to the next link, but on the last link the empty list is
                // returned as the result.
                if (parsed.isEmpty() && index != links.lastIndex) {
                    return@forEachIndexed
                }

                // Headers are published only for the link whose result is returned.
                loadingState.value = parts.headers
                return parsed
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                lastError = error
            }
        }

        // Reached when every link threw or only non-final links parsed empty, and when there are
        // no http links at all an IllegalStateException is thrown.
        throw lastError ?: IllegalStateException("No valid playlist link")
    }

    /** Made by the fragment's view model provider from the navigation arguments; the rest comes from the app's graph. */
    constructor(navArgs: SavedStateHandle) : this(
        navArgs,
        PlaylistRepository(KoinJavaComponent.get(Application::class.java), KoinJavaComponent.get(Json::class.java)),
        UserPrefs(KoinJavaComponent.get(MyDatabase::class.java)),
        KoinJavaComponent.get(Application::class.java),
        GeoChecker(KoinJavaComponent.get(Application::class.java))
    )

    /** The playlist's groups ("All" first), for the tabs and the category chooser. */
    @JvmField
    val categories: LiveData<List<String>> = uiState.asLiveData()

    /** The shown state: loading, an [ErrorMessage], or the channels of the selected group that match the search. */
    @JvmField
    val channels: Flow<Any> = playlistsFlow

    val title: String get() = playlistArgs.title

    fun selectedCategory(): StateFlow<String> = getSelectedGroup()

    /**
     * Writing this key updates the flow from getSelectedGroup, which makes playlistsFlow filter
     * again.
     */
    fun selectGroup(group: String) {
        navArgs["selectedGroup"] = group
    }

    /**
     * Depending on the item's current isFav flag, the item is removed by its link or added whole.
     */
    fun toggleFavourite(item: PlaylistItem) {
        viewModelScope.launch {
            if (item.isFav) userPrefs.favourites.removeFavourite(item.link) else userPrefs.favourites.addFavourite(item)
        }
    }

    // What PlaylistLoader reads of the view model (PlaylistLoader.kt gives these the names the loader uses).
    internal val loaderApp: Application get() = app
    internal val loaderRepository: PlaylistRepository get() = playlistRepository
    internal val loaderPrefs: UserPrefs get() = userPrefs
    internal val loaderGroups: MutableStateFlow<List<String>> get() = uiState

    /**
     * The view model is passed to the loader so the loader can reach the accessors above, and a
     * null load result becomes an empty list.
     */
    private suspend fun PlaylistLoader.Companion.parse(text: String): List<StreamItem> =
        PlaylistLoader(text, this@PlaylistViewModel).load().orEmpty()

    /** A playlist stored on the device: its channels, or the error that ended the load. */
    private suspend fun PlaylistRepository.getPlaylist(path: String): Any = try {
        // The file is read on the IO dispatcher, and any failure in reading or parsing other than
        // cancellation is returned as an ErrorMessage instead of being thrown.
        PlaylistLoader.parse(withContext(Dispatchers.IO) { readText(path) })
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        ErrorMessage(error)
    }

    /** The links of the favourite channels (table `favplaylist`). */
    private fun readFavoritePlaylists(connection: SQLiteConnection): List<String> =
        connection.prepare("SELECT `link` FROM `favplaylist`").use {
            // Steps through every row and collects column 0, which is `link`, and use closes the
            // statement even if a read throws.
            buildList { while (it.step()) add(it.getText(0)) }
        }

    /** The loaded channels of [group] ("All": every one) whose name holds [query], each marked if a favourite. */
    private fun filterPlaylistState(state: Any, favorites: Set<String>, group: String, query: String): Any {
        // Loading and error states are passed through unfiltered.
        if (state !is List<*>) return state
        // For example, group "News" and query " sport " keep items in News whose name contains
        // "sport" in any case, and a null name never matches a non-blank query.
        return state.filterIsInstance<StreamItem>()
            .filter { group == "All" || it.group == group }
            .filter { query.isBlank() || it.name.orEmpty().contains(query.trim(), ignoreCase = true) }
            .map { it.toPlaylistItem(it.url in favorites) }
    }
}

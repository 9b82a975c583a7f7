/*
 * The three LiveData fields are set through value, so updateInfo and selectServer must run on the
 * main thread. updateInfo makes a direct stream its own one-server list, selectServer moves
 * urlFlow among those servers, and play turns SearchArgs into the manager's call.
 */
package unnamed

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * The player's state, shared by the player screen and each floating window: the servers of the
 * stream asked for (sourceFlow), the one playing (urlFlow) and the title shown (titleFlow).
 */
class PlayerViewModel(application: Application) : AndroidViewModel(application) {
    @JvmField val urlFlow = MutableLiveData<SearchArgs>()
    @JvmField val sourceFlow = MutableLiveData<List<SearchArgs>>()
    @JvmField val titleFlow = MutableLiveData<String>()

    /**
     * A stream (or a query naming a network URL) is its own single server; the title follows
     * displayTitle.
     */
    fun updateInfo(args: SearchArgs?) {
        if (args == null) return
        titleFlow.value = args.displayTitle
        if (args.isStream || args.query.contains("://")) {
            sourceFlow.value = listOf(args)
            urlFlow.value = args
        }
    }

    /** Plays the server at index of sourceFlow; other indexes are ignored. */
    fun selectServer(index: Int) {
        val server = sourceFlow.value?.getOrNull(index) ?: return
        // An equal server is not set again, so urlFlow's observers are not notified for the stream
        // already chosen.
        if (server != urlFlow.value) urlFlow.value = server
    }

    companion object {
        /**
         * Hands args to the player: query is the URL, headers a bundle of strings, api
         * "licence*scheme" (either part may be missing).
         */
        @JvmStatic
        fun play(manager: CricfyPlayerManager, args: SearchArgs) {
            // Headers that are null or not a Bundle give an empty map, and values that are not
            // strings are skipped.
            val headers = HashMap<String, String>()
            (args.headers as? Bundle)?.let { bundle ->
                for (key in bundle.keySet()) bundle.getString(key)?.let { headers[key] = it }
            }
            // For example, "L*S" gives licence L and scheme S, and "L" gives scheme "". limit 2
            // keeps any further '*' inside the scheme.
            val api = args.api.split('*', limit = 2)
            manager.play(args.query, headers, api[0], api.getOrElse(1) { "" })
        }
    }
}

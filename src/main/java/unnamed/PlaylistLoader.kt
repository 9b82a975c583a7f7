/*
 * Turns playlist text into a list of StreamItem and publishes the distinct group titles to the
 * view model. Text with the "CFP1." prefix is first opened by PlaylistCipher. Text starting with
 * "[" or "{" is decoded as JSON with the repository's serializer. Other unencrypted text longer
 * than 78 characters is tried as a spliced AES-CBC blob, falling back to the raw text. The result
 * is then read line by line as M3U: "#" lines set pending header fields and each "http" line emits
 * an item and clears them. All of this parse state lives in instance fields, so each load call
 * mutates the loader itself.
 */
package unnamed

import android.util.Base64
import com.android.vending.networking.PlaylistCipher
import org.json.JSONObject
import java.util.regex.Pattern
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer

class PlaylistLoader(
    private val playlistText: String,
    private val viewModel: PlaylistViewModel
) {
    /**
     * Set only by the prefix check; later it also decides that the decrypted text, not
     * playlistText, is the one read as M3U.
     */
    private var encrypted = false
    /**
     * Distinct group titles in first-seen order, always beginning with "All" because load clears
     * it and re-adds that entry before parsing.
     */
    private var groups = mutableListOf<String>()
    private var licenseType: String? = null
    private var licenseKey: String? = null
    private var userAgent: String? = null
    private var referrer: String? = null
    private var origin: String? = null
    private var cookie: String? = null
    /**
     * Holds the last #EXTINF line's label, group and logo until the next stream URL line consumes
     * them.
     */
    private var currentEntry: Triple<String?, String?, String?> = Triple(null, null, null) // label, group, logo

    suspend fun load(): List<StreamItem>? {
        val context = viewModel.app
        val json = viewModel.playlistRepository
        var text = playlistText.trim()

        if (text.startsWith("CFP1.")) {
            encrypted = true
        }

        if (encrypted) {
            val decrypted = PlaylistCipher.open(text, context)
            // A null result stops the load with an exception instead of falling through to parse
            // the still-encrypted text.
            if (decrypted == null) {
                throw IllegalStateException("Unable to decrypt playlist")
            }
            text = decrypted.trim()
        }

        try {
            // For encrypted input these checks see the decrypted text. An object must hold a
            // "channels" array, which is re-serialized and decoded as the list; if the key is
            // absent, getJSONArray throws a JSONException that this catch does not handle.
            if (text.startsWith("[")) {
                return json.decodeFromString(ListSerializer(StreamItem.Companion.serializer()), text)
            } else if (text.startsWith("{")) {
                val jsonObject = JSONObject(text)
                val array = jsonObject.getJSONArray("channels").toString()
                return json.decodeFromString(ListSerializer(StreamItem.Companion.serializer()), array)
            }
        } catch (e: SerializationException) {
            e.printStackTrace()
            // JSON that does not read as channels is the playlist's error, not an empty M3U.
            throw e
        }

        // Starts from the untrimmed playlistText, so leading or trailing whitespace shifts every
        // splice offset below.
        var playlistStr: String? = playlistText
        if (!encrypted) {
            try {
                // Worked split for a 100-character input: payload is 0–10, 46–90 and 90–100, i.e.
                // firstPart [0,10), secondPart [34,46) and thirdPart [90,100); IV is [10,34) and
                // key is [46,90). 10 + 24 + 44 = 78, so only longer inputs leave a non-empty
                // middle.
                if (playlistText.length > 78) {
                    // Ciphertext is split around an embedded IV (chars 10-34) and key (the 44 chars before the last 10)
                    val firstPart = playlistText.substring(0, 10)
                    val secondPart = playlistText.substring(34, playlistText.length - 54)
                    val thirdPart = playlistText.substring(playlistText.length - 10)
                    val mergedData = firstPart + secondPart + thirdPart

                    val iv = playlistText.substring(10, 34)
                    val keyBase64 = playlistText.substring(playlistText.length - 54, playlistText.length - 10)

                    val keyBytes = Base64.decode(keyBase64, Base64.DEFAULT)
                    val ivBytes = Base64.decode(iv, Base64.DEFAULT)
                    val encryptedData = Base64.decode(mergedData, Base64.DEFAULT)

                    val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
                    val key = SecretKeySpec(keyBytes, "AES")
                    cipher.init(Cipher.DECRYPT_MODE, key, IvParameterSpec(ivBytes))
                    val decrypted = cipher.doFinal(encryptedData)
                    playlistStr = String(decrypted, Charsets.UTF_8)
                }
            } catch (e: Exception) {
                playlistStr = null
            }
            if (playlistStr == null) {
                playlistStr = playlistText
            }
        } else {
            playlistStr = text
        }

        val streamItems = ArrayList<StreamItem>()
        groups.clear()
        groups.add("All")

        // The non-null assertion holds because every path above leaves playlistStr assigned.
        playlistStr!!.lines().forEach { line ->
            if (line.startsWith("#")) {
                // The first matching branch wins, and the "contains" checks come before the
                // "#EXTINF:" check. So an #EXTINF line that mentions, say, "http-origin=" is
                // stored as the origin, not as an entry. Each stored value is the rest of the line
                // after its key.
                when {
                    line.contains("inputstream.adaptive.license_type=") -> {
                        licenseType = line.substringAfter("inputstream.adaptive.license_type=")
                    }
                    line.contains("inputstream.adaptive.license_key=") -> {
                        licenseKey = line.substringAfter("inputstream.adaptive.license_key=")
                    }
                    line.contains("http-referrer=") -> {
                        referrer = line.substringAfter("http-referrer=")
                    }
                    line.contains("http-user-agent=") -> {
                        userAgent = line.substringAfter("http-user-agent=")
                    }
                    line.contains("http-origin=") -> {
                        origin = line.substringAfter("http-origin=")
                    }
                    line.startsWith("#EXTINF:") -> {
                        // The logo pattern stops at the next quote. The group pattern needs at
                        // least one non-quote character, so an empty group-title gives null. If
                        // the line has no comma, substringAfter returns the whole line as the
                        // label.
                        val logoMatcher = Pattern.compile("tvg-logo=\"(.*?)\"").matcher(line)
                        val logo = if (logoMatcher.find()) logoMatcher.group(1) else null
                        val label = line.substringAfter(",")
                        val groupMatcher = Pattern.compile("group-title=\"([^\"]+)").matcher(line)
                        val group = if (groupMatcher.find()) groupMatcher.group(1) else null
                        currentEntry = Triple(label, group, logo)
                    }
                    line.startsWith("#EXTHTTP:") -> {
                        try {
                            // The text after the prefix must be a JSON object with a string
                            // "cookie". Otherwise the error is printed and any earlier cookie is
                            // kept.
                            val cookieJson = JSONObject(line.substringAfter("#EXTHTTP:"))
                            cookie = cookieJson.getString("cookie")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            } else if (line.startsWith("http")) {
                val label = currentEntry.first?.trim()
                // A URL with no labelled #EXTINF before it adds no item, but it still reaches the
                // reset below.
                if (!label.isNullOrEmpty()) {
                    currentEntry.second?.let { group ->
                        if (!groups.contains(group)) groups.add(group)
                    }
                    val streamItem = StreamItem(
                        name = currentEntry.first,
                        group = currentEntry.second,
                        logoUrl = currentEntry.third,
                        url = line,
                        userAgent = userAgent,
                        referrer = referrer,
                        origin = origin,
                        cookie = cookie,
                        licenseKey = licenseKey,
                        licenseType = licenseType,
                        null
                    )
                    val prefs = viewModel.userPrefs
                    // Each item is passed through prefs.prepare on the preferences' dispatcher,
                    // and prepare's return value is what gets stored.
                    val item = withContext(prefs.dispatcher) {
                        prefs.prepare(streamItem)
                    }
                    streamItems.add(item)
                }
                // Reset for next item
                currentEntry = Triple(null, null, null)
                // Clearing here means header lines apply only to the single URL that follows them,
                // never to later entries.
                referrer = null
                licenseKey = null
                licenseType = null
                userAgent = null
                origin = null
                cookie = null
            }
        }

        viewModel.uiState.set(groups)
        return streamItems
    }

    // The loader's names for what the view model keeps private.
    private val PlaylistViewModel.app get() = loaderApp
    private val PlaylistViewModel.playlistRepository get() = loaderRepository
    private val PlaylistViewModel.userPrefs get() = loaderPrefs
    private val PlaylistViewModel.uiState get() = loaderGroups

    /** The view model reads a playlist's text with PlaylistLoader.parse(text). */
    companion object
}

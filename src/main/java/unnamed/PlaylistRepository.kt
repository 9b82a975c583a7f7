/*
 * Turns a stored playlist into text and parsed entries. readText opens the path according to its
 * scheme, and decodeFromString parses with the one injected Json, so every caller shares its
 * settings.
 */
package unnamed

import android.content.Context
import android.net.Uri
import java.io.File
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.Json

/** Where a playlist's text comes from when it is on the device, and the JSON format that its entries are read in. */
class PlaylistRepository(private val context: Context, private val json: Json) {

    fun <T> decodeFromString(deserializer: DeserializationStrategy<T>, string: String): T =
        json.decodeFromString(deserializer, string)

    /** The text of a stored playlist: a picked file's content:// (or file://) URI, or a file path. */
    fun readText(path: String): String {
        val uri = Uri.parse(path)
        if (uri.scheme == "content" || uri.scheme == "file") {
            // The whole stream is read as UTF-8. A null stream from the resolver ends in an
            // IllegalStateException that names the path.
            return context.contentResolver.openInputStream(uri)?.use { it.readBytes().toString(Charsets.UTF_8) }
                ?: error("Unable to open $path")
        }
        return File(path).readText()
    }
}

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

class StreamResolver(private val source: StreamSource) {

    suspend fun resolveServerKey(scope: CoroutineScope): StreamSource {
        return try {
            val url = "https://lookup-service.example/server_lookup.php?channel_id=premium${source.id}"
            val deferred = CoroutineLauncher.async(
                scope,
                Dispatchers.IO + JobFactory.newJob(),
                NetworkRequestLambda(url, MultiInvoker(12), null, 2),
                2
            )
            val pending: DeferredValue = DeferredValue(deferred)
            val body: String = pending.await() as String
            val jsonObject: JSONObject = JSONObject(body)
            val serverKey: String = jsonObject.getString("server_key")
            val streamUrl: String = "https://$serverKey" + "edgecdn.example/$serverKey/premium${source.id}/mono.m3u8?"
            StreamSource.copyDefault(
                source,
                streamUrl,
                null,
                0,
                mapOf(
                    Pair("Referer", "https://origin-site.example"),
                    Pair("Origin", "https://origin-site.example"),
                    Pair(
                        "User-Agent",
                        "Mozilla/5.0 (Linux; Android 13; 22101316I) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/122.0.6261.105 Mobile Safari/537.36"
                    )
                ),
                234
            )
        } catch (e: Throwable) {
            source
        }
    }

    suspend fun resolvePlaybackUrl(): StreamSource {
        return try {
            val channelId: String = StringsKt.m0(source.id, "/")
            val baseUrl: String = source.urlFormat
            val format: String = StringPrefixUtils.replace(baseUrl, "%s", channelId)
            val deferred = CoroutineLauncher.withContext(
                Dispatchers.IO,
                PlaybackLookupLambda(format, null, 2)
            )
            val body: String = deferred as String
            val jsonObject: JSONObject = JSONObject(body)
            val playbackUrl: String = jsonObject.getString("playback_url")
            StreamSource.copyDefault(source, playbackUrl, null, 0, null, 250)
        } catch (e: Throwable) {
            source
        }
    }
}

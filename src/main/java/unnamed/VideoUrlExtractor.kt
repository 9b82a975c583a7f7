/*
 * Turns a StreamSource's page address into a direct HLS address through up to three page fetches,
 * each started on an IO context and awaited in turn. It takes a video link from the mobile listing
 * page, or uses the url itself. It then finds the embed url and reads the hls or hls_ondemand
 * value from the player page. Whenever a step finds nothing, the result is still a copy of the
 * source, keeping the original url.
 */
package unnamed

import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Resolves a VK video address to its HLS stream; any failure but cancellation keeps [source] as it was.
 */
class VideoUrlExtractor(val source: StreamSource) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        val url = source.url
        return runCatching {
            var streamUrl = url
            // A url with neither "@id" nor "videos" is used directly, with no listing fetch.
            // Otherwise the first video_item href becomes the value, or null if none matches.
            val videoSpan: String? =
                if (!url.contains("@id") && !url.contains("videos")) {
                    url
                } else {
                    val mobileUrl =
                        if (!url.contains("m.vk.com")) {
                            url.replace("vk.com", "m.vk.com")
                        } else {
                            url
                        }

                    val deferred =
                        CoroutineLauncher.startAsync(
                            scope,
                            CoroutineUtils.io.plus(CoroutineContext2.element()),
                            PageFetchBlock(mobileUrl, null, 1),
                            2,
                        )
                    val rawHtml = ContentFetchCoroutine2(deferred).await() as String
                    "<div class=\"video_item\">\\s*<a href=\"(.*?)\"[^>]*>".toRegex().find(rawHtml, 0)?.groupValues?.get(1)
                }

            if (videoSpan != null) {
                val embedUrl: String? =
                    if (streamUrl.contains("video_ext.php")) {
                        streamUrl
                    } else {
                        val deferred =
                            CoroutineLauncher.startAsync(
                                scope,
                                CoroutineUtils.io.plus(CoroutineContext2.element()),
                                PageFetchBlock("https://vk.com".plus(videoSpan), null, 2),
                                2,
                            )
                        val videoPage = ContentFetchCoroutine2(deferred).await() as String
                        "itemprop=\"embedUrl\"\\s+href=\"([^\"]+)\"".toRegex().find(videoPage, 0)?.groupValues?.get(1)
                    }

                if (embedUrl != null) {
                    val deferred =
                        CoroutineLauncher.startAsync(
                            scope,
                            CoroutineUtils.io.plus(CoroutineContext2.element()),
                            PageFetchBlock(embedUrl, null, 3),
                            2,
                        )
                    val playerPage = ContentFetchCoroutine2(deferred).await() as String
                    // The "hls" key is preferred over hls_ondemand. The lookbehind keeps the key
                    // out of the match, so group 1 is only the value.
                    val hlsPattern =
                        if (playerPage.contains("\"hls\":")) {
                            "(?<=\"hls\":\")([^\"]+)"
                        } else {
                            "(?<=\"hls_ondemand\":\")([^\"]+)"
                        }
                    val hls = hlsPattern.toRegex().find(playerPage, 0)?.groups?.get(1)
                    if (hls != null) {
                        streamUrl = hls.value.replace("\\", "")
                    }
                }
            }

            // A copy is built even when streamUrl was never replaced.
            StreamSource.copyWith(source, streamUrl, null, 0, null, 250)
        }.getOrElse { if (it is CancellationException) throw it else source }
    }
}

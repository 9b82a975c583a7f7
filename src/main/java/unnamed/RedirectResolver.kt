/*
 * Follows a stream source through intermediate pages to a final playable link. It fetches pages
 * breadth-first and asks RedirectRules for a terminal link in each body. Links found in a page are
 * queued with that page as referer, down to depth 2 and up to six requests in total. On success it
 * returns a copy of the source with the terminal's url and title, priority 4 and headers rebuilt
 * from the terminal's origin. When no terminal is found, or anything fails, it returns null.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import okhttp3.Request

class RedirectResolver(private val source: StreamSource) {
    suspend fun resolve(): StreamSource? {
        try {
            val parsed = CompatUtils.parseUrlWithHeaders(source.url)
            val baseHeaders = CompatUtils.mergeHeaders(source.headers, parsed.headers)
            val agent = baseHeaders["User-Agent"]
                ?: "Mozilla/5.0 (Linux; Android 10; K) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/126.0.0.0 Mobile Safari/537.36"
            // Referer and Origin from the input are removed so that the final headers carry only
            // the pair derived from the winning terminal.
            val cleanHeaders = baseHeaders.filterKeys {
                !it.equals("Referer", ignoreCase = true) && !it.equals("Origin", ignoreCase = true)
            }

            // Breadth-first walk over pages: (url, referer, depth), at most 6 requests.
            val queue = java.util.ArrayDeque<Triple<String, String?, Int>>()
            queue.add(Triple(parsed.url, null, 0))
            val visited = mutableSetOf<String>()
            var conventionCount = 0
            var winner: Terminal? = null
            var mergedHeaders = baseHeaders

            // The cap counts requests actually made, so a visited URL that is skipped does not use
            // one up.
            while (queue.isNotEmpty() && conventionCount < 6) {
                currentCoroutineContext().ensureActive()
                val pair = queue.removeFirst()
                val url = pair.first
                val referer = pair.second
                val depth = pair.third

                // Skips a URL already fetched when several pages link to it.
                if (!visited.add(url)) continue

                val baseHeadersPairs = mapOf("User-Agent" to agent)
                val urlHeaders = if (referer != null) {
                    mapOf("Referer" to referer)
                } else null

                val mergedHeadersReq = CompatUtils.mergeHeaders(mergedHeaders,
                    baseHeadersPairs,
                    urlHeaders)

                val request = Request.Builder().url(url).let { req ->
                    mergedHeadersReq.forEach { (k, v) -> req.header(k, v) }
                    req.build()
                }

                // The count rises before execute, so a request that yields null still uses up one
                // of the six.
                conventionCount++
                val resolved = RedirectRules.execute(request)

                if (resolved != null) {
                    val finalUrl = resolved.first
                    val body = resolved.second
                    val term = RedirectRules.findTerminal(body, finalUrl)
                    if (term != null) {
                        winner = term
                        break
                    }

                    // Only pages at depth 0 and 1 add children, so the walk covers the start page,
                    // its links and their links.
                    if (depth < 2) {
                        val nestedUrls = RedirectRules.extractUrls(body, finalUrl)
                        nestedUrls.forEach { nested ->
                            queue.add(Triple(nested, finalUrl, depth + 1))
                        }
                    }
                }
            }

            val w = winner ?: return null
            val finalHeaderPairs = arrayOf(
                Pair("Origin", w.origin),
                Pair("Referer", "${w.origin}/"),
                Pair("User-Agent", agent)
            )
            // For a terminal origin O, the result carries Origin O, Referer O followed by a slash,
            // and the chosen User-Agent.
            val resolvedHeaders = CompatUtils.mergeHeaders(cleanHeaders, mapOf(*finalHeaderPairs))

            return source.copy(url = w.url, title = w.title, priority = 4, headers = resolvedHeaders)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            return null
        }
    }
}

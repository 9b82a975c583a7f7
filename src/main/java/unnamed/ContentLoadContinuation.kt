/*
 * Runs one of three background loading steps as a suspend function of a CoroutineScope, where the
 * secondary constructor used fixes the kind and packs its arguments into the shared generic
 * fields, and invoke casts them back out of the same slots. Kind 0 fetches a page body on an IO
 * context and builds an updated copy of a StreamSource. Kind 1 hands the view model, the
 * requester's items, the queue and the target to a BinaryOperation. Kind 2 loads keys and items in
 * two awaited background calls, keeps the items the scope's filter accepts, runs one more IO step
 * with both, and then publishes the matches as UI state.
 */
package unnamed

import android.graphics.Bitmap

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope

/**
 * Background loading steps; [kind] selects which one runs.
 */
class ContentLoadContinuation private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val context: Any?,
    @JvmField val bitmap: Bitmap?,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Kind 0 keeps the source in second and the web source in context, and leaves first, third and
     * bitmap null.
     */
    constructor(source: StreamSource, web: WebSource) : this(0, null, source, null, web, null)

    constructor(
        viewModel: PlayerViewModel,
        requester: ImageRequester,
        queue: ImageRequestQueue,
        target: RenderTarget,
        bitmap: Bitmap?,
    ) : this(1, viewModel, requester, queue, target, bitmap)

    /**
     * Kind 2 keeps the scope in third and the mode in context, which are the slots the else branch
     * reads.
     */
    constructor(requestScope: RequestScope, mode: AccessMode) : this(2, null, null, requestScope, mode, null)

    /**
     * Each branch casts the slots its constructor filled. Every kind other than 0 or 1 falls to
     * the else branch, and only the two-argument constructor produces such a kind.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        when (kind) {
            0 -> {
                val source = second as StreamSource
                val web = context as WebSource
                // Any failure keeps the source as it was
                runCatching {
                    val pageUrl = source.pageUrl
                    val callback = Dispatcher2(20, source, web)
                    val deferred = CoroutineLauncher.startAsync(
                        scope,
                        CoroutineUtils.io.plus(CoroutineContext2.element()),
                        ContentFetchCoroutine(pageUrl, callback, null, 4),
                        2,
                    )
                    // A result that is not a String makes the cast throw, and runCatching then
                    // returns the unchanged source.
                    val body = ContentFetchCoroutine2(deferred).await() as String
                    StreamSource.copyWith(
                        source,
                        if (source.type != 2) {
                            // Sources of type 2 append the fetched body to their own url, and all
                            // other types let the web source derive the url from the body.
                            web.resolveUrl(source, body)
                        } else {
                            "${source.url}$body"
                        },
                        null,
                        0,
                        null,
                        250,
                    )
                }.getOrDefault(source)
            }
            1 -> {
                val viewModel = first as PlayerViewModel
                val operation = BinaryOperation(
                    viewModel,
                    (second as ImageRequester).items,
                    0,
                    viewModel,
                    third as ImageRequestQueue,
                    context as RenderTarget,
                    bitmap != null,
                )
                // The value returned by execute becomes the result of invoke.
                operation.execute(viewModel)
            }
            else -> {
                val mode = context as AccessMode
                val requestScope = third as RequestScope

                val keysDeferred = CoroutineLauncher.startAsync(
                    scope,
                    CoroutineUtils.io.plus(CoroutineContext2.element()),
                    BackgroundCallBlock(AccessModeCall(mode, 0), null, 9),
                    2,
                )
                // The keys are awaited before the items call starts, so the two background calls
                // never overlap.
                val listKeys = ContentFetchCoroutine2(keysDeferred).await() as List<*>

                val itemsDeferred = CoroutineLauncher.startAsync(
                    scope,
                    CoroutineUtils.io.plus(CoroutineContext2.element()),
                    BackgroundCallBlock(AccessModeCall(mode, 1), null, 10),
                    2,
                )
                val matched = ArrayList<Any?>()
                for (item in ContentFetchCoroutine2(itemsDeferred).await() as Iterable<*>) {
                    // Each item must be an EventItem2 or the cast throws. Items are kept in their
                    // original order, so 5 items with 2 accepted keys give a 2-element list.
                    if (requestScope.filter.accepts((item as EventItem2).key)) {
                        matched.add(item)
                    }
                }

                CoroutineLauncher.runWithContext(
                    CoroutineUtils.io,
                    ContentFetchCoroutine(requestScope, listKeys, matched, null),
                )
                // The UI state changes only after the IO step above returns, and it holds exactly
                // the filtered items.
                requestScope.uiState.value = LoadedList(matched)
                Unit
            }
        }
}

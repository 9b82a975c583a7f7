/*
 * Thin wrappers that call fetch with 0, 1 or 2 as the second argument; only the first casts its
 * result to LoadResult.
 */
package unnamed

suspend fun ImageRequestQueue.loadFirst(request: LoadRequest): LoadResult =
    fetch(request, 0) as LoadResult

suspend fun ImageRequestQueue.loadSecond(request: LoadRequest): Any? =
    fetch(request, 1)

suspend fun ImageRequestQueue.loadThird(request: LoadRequest): Any? =
    fetch(request, 2)

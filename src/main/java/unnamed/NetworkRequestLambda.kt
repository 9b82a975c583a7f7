/*
 * Packs several suspend operations into one function object, and caseIndex picks the branch each
 * time it is invoked. Most branches run the same blocking request path. They build a
 * RequestBuilder from the URL and configure lambda held in the two Any? fields, record the
 * expected result type, execute the request through its OkHttp client and convert the body to a
 * String or a List<EventItem2>. Case 8 makes no request; it publishes filter options with
 * per-category counts to the view model's categories. Arguments must have the runtime types the
 * chosen case casts to.
 */
package unnamed

import android.content.Context
import com.drake.net.ContinuationKey
import com.drake.net.NetApp
import com.drake.net.RequestBuilder
import com.drake.net.RequestExtensions
import com.drake.net.RequestTags
import com.drake.net.SyncManager
import com.drake.net.exception.ConvertException
import com.drake.net.exception.NetException
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalStdlibApi::class)
class NetworkRequestLambda(
    caseIndex: Int,
    viewModel: HomeViewModel?,
    listenerArg: Any?,
    imageViewArg: Any?
) : suspend (Any?) -> Any? {

    /**
     * Indices 0, 2, 5 and every index without its own branch share the String path, 6 and 7 share
     * the list path, and 8 does the category count.
     */
    private val caseIndex: Int
    /**
     * Read only by case 8, which dereferences it with !!, so it may be null for the request cases.
     */
    private val viewModel: HomeViewModel?
    private val listenerArg: Any?
    private val imageViewArg: Any?

    init {
        this.caseIndex = caseIndex
        this.viewModel = viewModel
        this.listenerArg = listenerArg
        this.imageViewArg = imageViewArg
    }

    /**
     * caseIndex picks the operation, and the meaning of each argument depends on it. Request cases
     * treat scope as the CoroutineScope, listenerArg as the URL and imageViewArg as the builder
     * configuration. Case 8 uses them differently.
     */
    override suspend fun invoke(scope: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val coroutineScope = scope as CoroutineScope
                // The scope's context is used here and again for setGroup below, so request
                // branches need a real CoroutineScope as the argument; the cast above fails on
                // anything else.
                SyncManager.ensureActive(coroutineScope.coroutineContext)
                val request = RequestBuilder()
                // A non-String URL fails at this cast, before any request object is touched.
                val url = listenerArg as String
                val configure = imageViewArg as (RequestBuilder) -> Unit
                request.setUrl(url)
                // Indexing a coroutine context by key yields null when the context holds no
                // ContinuationKey element.
                request.setGroup(coroutineScope.coroutineContext[ContinuationKey])
                request.setTag(null)
                // The caller's configure runs after URL, group and tag are set, so it can override
                // any of them, and everything it sets is in place before buildRequest.
                configure(request)
                val appContext: Context = NetApp.context
                // The type recorded here is the same one passed to convert below.
                RequestTags.setType(request.requestBuilder, typeOf<String>())
                val okHttpRequest = request.buildRequest()
                // OkHttp's execute() blocks the current thread until the response arrives; its I/O
                // failures are thrown from here, outside the try, so they are not wrapped.
                val response = request.okHttpClient.newCall(okHttpRequest).execute()
                // Only conversion is guarded: any throwable other than the two rethrown below
                // becomes a ConvertException carrying the response and the original cause.
                try {
                    return RequestExtensions.converter(response.request)
                        .convert(typeOf<String>().javaType, response) as String
                } catch (ex: CancellationException) {
                    throw ex
                } catch (ex: NetException) {
                    throw ex
                } catch (ex: Throwable) {
                    throw ConvertException(response, "An unexpected error occurred in the converter", ex)
                }
            }

            // Cases 2 and 5 repeat case 0 step for step.
            2 -> {
                val coroutineScope = scope as CoroutineScope
                SyncManager.ensureActive(coroutineScope.coroutineContext)
                val request = RequestBuilder()
                val url = listenerArg as String
                val configure = imageViewArg as (RequestBuilder) -> Unit
                request.setUrl(url)
                request.setGroup(coroutineScope.coroutineContext[ContinuationKey])
                request.setTag(null)
                configure(request)
                val appContext: Context = NetApp.context
                RequestTags.setType(request.requestBuilder, typeOf<String>())
                val okHttpRequest = request.buildRequest()
                val response = request.okHttpClient.newCall(okHttpRequest).execute()
                try {
                    return RequestExtensions.converter(response.request)
                        .convert(typeOf<String>().javaType, response) as String
                } catch (ex: CancellationException) {
                    throw ex
                } catch (ex: NetException) {
                    throw ex
                } catch (ex: Throwable) {
                    throw ConvertException(response, "An unexpected error occurred in the converter", ex)
                }
            }

            5 -> {
                val coroutineScope = scope as CoroutineScope
                SyncManager.ensureActive(coroutineScope.coroutineContext)
                val request = RequestBuilder()
                val url = listenerArg as String
                val configure = imageViewArg as (RequestBuilder) -> Unit
                request.setUrl(url)
                request.setGroup(coroutineScope.coroutineContext[ContinuationKey])
                request.setTag(null)
                configure(request)
                val appContext: Context = NetApp.context
                RequestTags.setType(request.requestBuilder, typeOf<String>())
                val okHttpRequest = request.buildRequest()
                val response = request.okHttpClient.newCall(okHttpRequest).execute()
                try {
                    return RequestExtensions.converter(response.request)
                        .convert(typeOf<String>().javaType, response) as String
                } catch (ex: CancellationException) {
                    throw ex
                } catch (ex: NetException) {
                    throw ex
                } catch (ex: Throwable) {
                    throw ConvertException(response, "An unexpected error occurred in the converter", ex)
                }
            }

            // Case 6, and case 7 below, differ from case 0 only in the result type
            // List<EventItem2>, used both when recording the type and for convert.
            6 -> {
                val coroutineScope = scope as CoroutineScope
                SyncManager.ensureActive(coroutineScope.coroutineContext)
                val request = RequestBuilder()
                val url = listenerArg as String
                val configure = imageViewArg as (RequestBuilder) -> Unit
                request.setUrl(url)
                request.setGroup(coroutineScope.coroutineContext[ContinuationKey])
                request.setTag(null)
                configure(request)
                val appContext: Context = NetApp.context
                val responseType = typeOf<List<EventItem2>>()
                RequestTags.setType(request.requestBuilder, responseType)
                val okHttpRequest = request.buildRequest()
                val response = request.okHttpClient.newCall(okHttpRequest).execute()
                try {
                    // Generic element types are erased, so this cast checks only that the result
                    // is a List; a wrong element type surfaces later, when an item is read.
                    return RequestExtensions.converter(response.request)
                        .convert(typeOf<List<EventItem2>>().javaType, response) as List<EventItem2>
                } catch (ex: CancellationException) {
                    throw ex
                } catch (ex: NetException) {
                    throw ex
                } catch (ex: Throwable) {
                    throw ConvertException(response, "An unexpected error occurred in the converter", ex)
                }
            }

            7 -> {
                val coroutineScope = scope as CoroutineScope
                SyncManager.ensureActive(coroutineScope.coroutineContext)
                val request = RequestBuilder()
                val url = listenerArg as String
                val configure = imageViewArg as (RequestBuilder) -> Unit
                request.setUrl(url)
                request.setGroup(coroutineScope.coroutineContext[ContinuationKey])
                request.setTag(null)
                configure(request)
                val appContext: Context = NetApp.context
                val responseType = typeOf<List<EventItem2>>()
                RequestTags.setType(request.requestBuilder, responseType)
                val okHttpRequest = request.buildRequest()
                val response = request.okHttpClient.newCall(okHttpRequest).execute()
                try {
                    return RequestExtensions.converter(response.request)
                        .convert(typeOf<List<EventItem2>>().javaType, response) as List<EventItem2>
                } catch (ex: CancellationException) {
                    throw ex
                } catch (ex: NetException) {
                    throw ex
                } catch (ex: Throwable) {
                    throw ConvertException(response, "An unexpected error occurred in the converter", ex)
                }
            }

            // Counts the items per filter option and keeps "All" plus the non-empty options.
            8 -> viewModel!!.categories.setValue(
                (listenerArg as List<FilterOption>).let { list ->
                    val result = ArrayList<FilterOption>(list.size)
                    // Each input option yields one entry in input order, duplicates included; the
                    // filter after the loop drops zero-count ones.
                    for (option in list) {
                        // Matching is exact and case-sensitive on name, both for All here and for
                        // category below.
                        val isAll = option.name == "All"
                        // Example: items in categories Football, Football, Basketball with options
                        // All, Football, Tennis give All 3 (every item, whatever its category),
                        // Football 2 and Tennis 0.
                        val count = if (isAll) {
                            (imageViewArg as ArrayList<EventItem2>).size
                        } else {
                            (imageViewArg as ArrayList<EventItem2>).let { items ->
                                if (items.isEmpty()) 0 else items.count {
                                    // An item whose category matches no option is counted only
                                    // under All.
                                    it.category == option.name
                                }
                            }
                        }
                        // Only All comes out selected, so any earlier selection in the input is
                        // reset.
                        result.add(option.copy(count = count, selected = isAll))
                    }
                    // Continuing the example, Tennis is removed and the value set is [All(3,
                    // selected), Football(2)]; All stays even when its count is 0.
                    result
                }.filter { it.name == "All" || it.count > 0 }
            )

            else -> {
                // Indices 1, 3, 4 and any other without its own branch run this String request.
                val coroutineScope = scope as CoroutineScope
                SyncManager.ensureActive(coroutineScope.coroutineContext)
                val request = RequestBuilder()
                val url = listenerArg as String
                val configure = imageViewArg as (RequestBuilder) -> Unit
                request.setUrl(url)
                request.setGroup(coroutineScope.coroutineContext[ContinuationKey])
                request.setTag(null)
                configure(request)
                val appContext: Context = NetApp.context
                RequestTags.setType(request.requestBuilder, typeOf<String>())
                val okHttpRequest = request.buildRequest()
                val response = request.okHttpClient.newCall(okHttpRequest).execute()
                try {
                    return RequestExtensions.converter(response.request)
                        .convert(typeOf<String>().javaType, response) as String
                } catch (ex: CancellationException) {
                    throw ex
                } catch (ex: NetException) {
                    throw ex
                } catch (ex: Throwable) {
                    throw ConvertException(response, "An unexpected error occurred in the converter", ex)
                }
            }
        }
        // Reached only by case 8; request branches return their converted body from inside the
        // try.
        return Unit
    }
}

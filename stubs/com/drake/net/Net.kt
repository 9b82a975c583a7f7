// Stand-in for the com.drake.net HTTP library (not served): a small working replacement with only the
// members the app's loaders call. Requests go out through OkHttp; a response body becomes the requested
// type with kotlinx.serialization JSON.
package com.drake.net

import android.content.Context
import com.drake.net.exception.NetException
import java.lang.reflect.Type
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KType
import kotlinx.coroutines.ensureActive
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/** The library's settings: the app context, the host that relative paths go to and the OkHttp client. */
object NetApp {
    @JvmStatic
    lateinit var context: Context

    /** Base URL of relative request paths. */
    @JvmStatic
    var host: String = ""

    @JvmStatic
    var okHttpClient: OkHttpClient = OkHttpClient()
}

/** Whether the library logs its requests; the stand-in logs nothing. */
object NetFlags {
    @JvmField
    var value: Boolean = false
}

/** The coroutine context element that names a request group (requests of one group are cancelled together). */
interface ContinuationKey : CoroutineContext.Element {
    companion object KEY : CoroutineContext.Key<ContinuationKey>
}

/** A GET request: its URL (a path is taken relative to [NetApp.host]), group and tag, built by OkHttp. */
open class RequestBuilder {
    @JvmField
    val requestBuilder: Request.Builder = Request.Builder()
    var okHttpClient: OkHttpClient = NetApp.okHttpClient
    private var url = ""

    fun setPath(path: String) {
        url = if (path.startsWith("http://") || path.startsWith("https://")) path
        else NetApp.host.trimEnd('/') + "/" + path.trimStart('/')
    }

    fun setUrl(url: String) = setPath(url)

    fun setGroup(group: ContinuationKey?) {
        requestBuilder.tag(ContinuationKey::class.java, group)
    }

    fun setTag(tag: Any?) {
        requestBuilder.tag(tag)
    }

    fun buildRequest(): Request = requestBuilder.url(url).build()
}

object RequestTags {
    /** Tags the request with the type its response is to be converted to. */
    @JvmStatic
    fun setType(builder: Request.Builder, type: KType) {
        builder.tag(KType::class.java, type)
    }
}

object RequestExtensions {
    /** The converter of the request's response. */
    @JvmStatic
    fun converter(request: Request): NetConverter = SerializationConverter
}

fun interface NetConverter {
    fun convert(succeed: Type, response: Response): Any?
}

/**
 * Turns a successful response into [String] (the body as it is) or into any @Serializable type from
 * its JSON body; any other HTTP status is a [NetException].
 */
object SerializationConverter : NetConverter {
    @JvmField
    val json = Json { ignoreUnknownKeys = true; coerceInputValues = true }

    override fun convert(succeed: Type, response: Response): Any? = response.use {
        if (!response.isSuccessful) {
            throw NetException(response.request, "HTTP ${response.code} ${response.request.url}")
        }
        val body = response.body?.string().orEmpty()
        if (succeed == String::class.java) body else json.decodeFromString(serializer(succeed), body)
    }
}

object SyncManager {
    /** Throws the CancellationException of a cancelled coroutine. */
    @JvmStatic
    fun ensureActive(context: CoroutineContext) = context.ensureActive()
}

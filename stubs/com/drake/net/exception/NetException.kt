// Stand-in for the com.drake.net HTTP library (not served): its request failures.
package com.drake.net.exception

import java.io.IOException
import okhttp3.Request
import okhttp3.Response

/** A request that failed: an HTTP error status or a failed conversion. */
open class NetException(val request: Request, message: String? = null, cause: Throwable? = null) :
    IOException(message, cause)

/** The converter could not turn the response into the requested type. */
class ConvertException(val response: Response, message: String? = null, cause: Throwable? = null) :
    NetException(response.request, message, cause)

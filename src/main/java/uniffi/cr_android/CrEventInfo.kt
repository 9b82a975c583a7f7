/*
 * Holds one event's sequence number, Unix times, kind, code, message, count and error flag.
 */
package uniffi.cr_android

data class CrEventInfo (
    var `seq`: kotlin.ULong, 
    var `atUnix`: kotlin.ULong, 
    var `lastAtUnix`: kotlin.ULong, 
    var `kind`: CrEventType, 
    var `code`: kotlin.String, 
    var `message`: kotlin.String, 
    var `count`: kotlin.UInt, 
    var `isError`: kotlin.Boolean
) {
    companion object
}

package uniffi.cr_android

/**
 * Auth status returned across the Android/Rust boundary.
 */
data class CrAuthStatus (
    var `state`: CrAuthState, 
    var `code`: kotlin.String, 
    var `message`: kotlin.String, 
    var `transient`: kotlin.Boolean
) {
    
    /**
     * The empty companion object lets callers declare companion extension functions here.
     */
    companion object
}

/*
 * Reports whether serving is allowed, the reason and code, and whether it is transient.
 */
package uniffi.cr_android

/**
 * Snapshot of the serving gate.
 */
data class CrServingStatus (
    var `allowed`: kotlin.Boolean, 
    var `reason`: CrServingReason, 
    var `code`: kotlin.String, 
    var `message`: kotlin.String, 
    var `transient`: kotlin.Boolean
) {
    companion object
}

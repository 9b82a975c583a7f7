/*
 * Pairs an unsigned-byte battery percent with its charging state.
 */
package uniffi.cr_android

data class CrBattery (
    var `percent`: kotlin.UByte, 
    var `state`: CrChargingState
) {
    companion object
}

/*
 * Carries one cash-out outcome with its status, code and message, request identifier, dollar
 * amounts and request time.
 */
package uniffi.cr_android

data class CrCashOutResult (
    var `ok`: kotlin.Boolean, 
    var `status`: CrCashOutStatus, 
    var `code`: kotlin.String, 
    var `message`: kotlin.String, 
    var `requestId`: kotlin.String, 
    var `amountUsd`: kotlin.Double, 
    var `balanceUsd`: kotlin.Double, 
    var `minPayoutUsd`: kotlin.Double, 
    var `requestedAt`: kotlin.ULong
) {
    companion object
}

package uniffi.cr_android

/**
 * Earnings snapshot: transferred bytes, USD amounts and payout state.
 */
data class Earnings(
    var ratePerGb: kotlin.Double,
    var lifetimeBytes: kotlin.ULong,
    var todayBytes: kotlin.ULong,
    var lifetimeUsd: kotlin.Double,
    var todayUsd: kotlin.Double,
    var paidOutUsd: kotlin.Double,
    var balanceUsd: kotlin.Double,
    var minPayoutUsd: kotlin.Double,
    var canCashOut: kotlin.Boolean
) {

    /**
     * The empty companion still allows extension functions to be called on Earnings itself,
     * without an instance.
     */
    companion object
}

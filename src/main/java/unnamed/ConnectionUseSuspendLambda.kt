/*
 * Passes a block built from the captured body, connection and flags to useConnection as a
 * resumable state machine; invoke starts a fresh copy via create, and a suspended call resumes at
 * label 1.
 */
package unnamed

/** Runs the connection block on a connection taken from [`$connection`]. */
class ConnectionUseSuspendLambda(
    completion: k60?,
    val `$body`: r41,
    val `$connection`: k23,
    val `$readOnly`: Boolean,
    val `$inTransaction`: Boolean
) : im3(2, completion), f51 {
    var label: Int = 0

    override fun create(value: Any?, completion: k60): k60 = ConnectionUseSuspendLambda(completion, `$body`, `$connection`, `$readOnly`, `$inTransaction`)

    override fun invoke(p1: Any?, p2: Any?): Any? = (create(p1, p2 as k60) as ConnectionUseSuspendLambda).invokeSuspend(iw3.a)

    override fun invokeSuspend(`$result`: Any?): Any? {
        when (label) {
            0 -> {
                uz.I(`$result`)
                val block = j90(null, `$body`, `$connection`, `$inTransaction`, `$readOnly`)
                // Set before the call so that a resume after suspension lands in case 1 and
                // returns the resumed value.
                label = 1
                val value = `$connection`.useConnection(`$readOnly`, block, this)
                // The suspension marker is passed up unchanged so the caller also suspends.
                if (value == h70.COROUTINE_SUSPENDED) {
                    return h70.COROUTINE_SUSPENDED
                }
                return value
            }
            1 -> {
                uz.I(`$result`)
                return `$result`
            }
            else -> {
                c.h("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
    }
}

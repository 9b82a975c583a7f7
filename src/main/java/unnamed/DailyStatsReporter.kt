/*
 * Builds one DailyStats record from the constructor's app, device, user and channel values plus
 * today's date. It then hands the DAO insert to performSuspending, along with the DAO's source and
 * two fixed flags.
 */
package unnamed

import com.android.vending.helpers.PushService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DailyStatsReporter(
    private val service: PushService,
    private val appId: Int,
    private val deviceId: String,
    private val appVersion: String,
    private val platform: String,
    private val userId: Int,
    private val channel: String
) {
    suspend fun report() {
        val dao = service.statsDao
        // The pattern uses the device's default locale, so month names vary by locale; in English
        // a run on the fifth of March gives something like "5 March 24".
        val dateStr = SimpleDateFormat("d MMMM yy", Locale.getDefault()).format(Date())

        val stats = DailyStats(
            appId = appId,
            deviceId = deviceId,
            appVersion = appVersion,
            platform = platform,
            userId = userId,
            channel = channel,
            date = dateStr,
            false
        )

        performSuspending(
            { dao.insertEntity(stats) },
            dao.source,
            false,
            true
        )
    }
}

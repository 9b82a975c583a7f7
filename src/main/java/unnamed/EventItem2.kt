package unnamed

import kotlinx.serialization.Serializable

/** A live event or sports channel (categories/live-events.txt, categories/sports.txt). */
@Serializable
data class EventItem2(
    @JvmField val id: Int = 0,
    @JvmField val title: String? = null,
    @JvmField val url: String? = null,
    @JvmField val logo: String? = null,
    /** The category's title, e.g. "Live Events" or "Cricket". */
    @JvmField val category: String? = null,
    @JvmField val details: EventDetails? = null,
    @JvmField val schedule: EventSchedule? = null,
)

/** What an event row shows: title, teams with their flags, logo and the start/end time texts. */
@Serializable
data class EventDetails(
    @JvmField val title: String? = null,
    @JvmField val subtitle: String? = null,
    @JvmField val teamAName: String? = null,
    @JvmField val teamBName: String? = null,
    @JvmField val teamAFlagUrl: String? = null,
    @JvmField val teamBFlagUrl: String? = null,
    @JvmField val eventLogoUrl: String? = null,
    /** "yyyy/MM/dd HH:mm:ss Z" */
    @JvmField val startTime: String? = null,
    @JvmField val endTime: String? = null,
    @JvmField val liveCount: Int = 0,
)

/** An event's start and end in epoch milliseconds, which Home's tabs (Live, Today's, ...) are matched against. */
@Serializable
data class EventSchedule(@JvmField val start: Long = 0, @JvmField val end: Long = 0)

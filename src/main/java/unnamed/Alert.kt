package unnamed

import kotlinx.serialization.Serializable

/** The start alert (DialogTgJoin) that ConfigManager saves under "start_alert" and MainActivity shows. */
@Serializable
data class Alert(
    @JvmField val enable: Boolean,
    @JvmField val title: String,
    @JvmField val image: String,
    @JvmField val message: String,
    @JvmField val link: String,
)

/** ConfigManager's name for the start alert. */
typealias StartAlert = Alert

package unnamed

import kotlinx.serialization.Serializable

/** An event category of Home's filter row (eventCats.txt); count and selected are filled in from the events. */
@Serializable
data class FilterOption(
    @JvmField val name: String = "",
    @JvmField val count: Int = 0,
    @JvmField val selected: Boolean = false,
)

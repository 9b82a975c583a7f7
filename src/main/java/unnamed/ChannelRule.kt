/*
 * Holds one config rule. Every field has a default, so a rule can be decoded with any subset of
 * its fields present.
 */
package unnamed

import kotlinx.serialization.Serializable

/**
 * One rule of the config: a lock/unlock step (message, cooldown, web mode), the reward screen's
 * settings (access hours, ad seconds), a full-screen ad (media, interval, countdown) or the
 * sponsor banner (image, links; see SponsorSerializer).
 */
@Serializable
class ChannelRule(
    @JvmField val enabled: Boolean = false,
    @JvmField val message: String = "",
    @JvmField val cooldownHours: Int = 0,
    @JvmField val webMode: Int = 0,
    @JvmField val links: List<String> = emptyList(),
    @JvmField val accessHours: Int = 0,
    @JvmField val adSeconds: Int = 0,
    @JvmField val durationSeconds: Int = 0,
    @JvmField val mediaUrl: String = "",
    @JvmField val interval: Int = 0,
    @JvmField val duration: Int = 0,
    @JvmField val image: String = "",
    @JvmField val showTime: Int = 0,
    @JvmField val adNumber: Int = 0,
) {
    /**
     * Builds a sponsor banner rule from the banner's fields, with every other field at its
     * default.
     */
    constructor(enabled: Boolean, image: String, showTime: Int, adNumber: Int, links: List<String>) :
        this(enabled, "", 0, 0, links, 0, 0, 0, "", 0, 0, image, showTime, adNumber)

    /** The rule's link: the first of [links]. */
    val link: String get() = links.firstOrNull() ?: ""

    /**
     * Same value as link: an empty string when links is empty.
     */
    fun url(): String = link
}

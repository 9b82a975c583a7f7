package unnamed

import kotlinx.serialization.Serializable

/** The ads and lock settings that ConfigManager saves under "ass" and UnlockManager reads back. */
@Serializable
class RemoteConfig(
    @JvmField val ads: AdsConfig = AdsConfig(),
    @JvmField val banner: BannerConfig = BannerConfig(),
    /** Lock and reward rules by number: 1-3 unlock steps, 4 web banner, 7 channel allow-list. */
    @JvmField val rules: List<ChannelRule> = emptyList(),
    /** Full-screen launch ads; only the first is used. */
    @JvmField val fullAds: List<ChannelRule> = emptyList(),
)

/** Unity Ads settings: interstitials are shown up to [dailyInterstitials] times a day (negative: never, 0: no limit). */
@Serializable
class AdsConfig(
    @JvmField val enabled: Boolean = false,
    @JvmField val gameId: String = "",
    @JvmField val interstitialEnabled: Boolean = false,
    @JvmField val dailyInterstitials: Int = 0,
)

/** The image banner shown where rule 4's web banner is off. */
@Serializable
class BannerConfig(
    @JvmField val enabled: Boolean = false,
    @JvmField val imageUrl: String = "",
    @JvmField val link: String = "",
)

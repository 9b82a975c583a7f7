package unnamed

import kotlinx.serialization.Serializable

/** The app configuration (app_new.txt) that ConfigManager saves to the preferences. */
@Serializable
data class AppData(
    @JvmField val adSettings: AdSettings = AdSettings(),
    @JvmField val message: String = "",
    @JvmField val messageExtra: String? = null,
    @JvmField val website: String = "",
    @JvmField val updateLink: String = "",
    @JvmField val telegram: String = "",
    @JvmField val email: String = "",
    @JvmField val cu: String = "",
    @JvmField val fu: String = "",
    @JvmField val sponsorBanner: SponsorBanner = SponsorBanner(),
    @JvmField val startAlert: StartAlert = StartAlert(false, "", "", "", ""),
    @JvmField val cashravenEnabled: Boolean = true,
    @JvmField val watermark: String? = null,
)

/** ConfigManager's name for the app configuration. */
typealias AppConfig = AppData

/** The ads and lock settings, saved under "ass" and read back by UnlockManager. */
typealias AdSettings = RemoteConfig

/** The sponsor banner, saved under "sponsor_banner". */
typealias SponsorBanner = ChannelRule

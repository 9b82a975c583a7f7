package unnamed

import kotlinx.serialization.Serializable

/** A category of the grid (cats.txt): its title, the playlist it opens (url, else altUrl) and a detail passed on (the
 * playlist screen's geo: "ALL", the navigation default, when cats.txt gives none or null). */
@Serializable
data class Cat(
    @JvmField val title: String? = null,
    @JvmField val url: String? = null,
    @JvmField val altUrl: String? = null,
    @JvmField val detail: String = "ALL",
)

/** The category grid's click code names the category item so. */
typealias CategoryItem = Cat

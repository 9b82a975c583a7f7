/*
 * Models a list screen as a UiState: ContentState wraps whatever was loaded, and Content pairs a
 * title with its two lists.
 */
package unnamed

/** A list screen's state: loading ([LoadingState]), or loaded content. */
interface UiState

class ContentState(@JvmField val data: Any?) : UiState

/** Loaded content: a title with its items (or, from other sources, entries). */
class Content(@JvmField val title: String?, @JvmField val items: List<*>?, @JvmField val entries: List<*>?)

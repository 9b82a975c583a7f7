/*
 * Observers tell the states apart with instanceof. LoadingState is one shared object, and the
 * other two states carry a payload.
 */
package unnamed

/** The state of a screen's list load: loading, loaded with its data, or failed with a message resource. */
sealed class LoadState : UiState

/** Loading: a list load's state and a list screen's state alike. */
object LoadingState : LoadState()

class SuccessState(@JvmField val data: Any?) : LoadState()

class ErrorState(@JvmField val reason: Int) : LoadState()

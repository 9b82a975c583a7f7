/*
 * Builds an Effect for an audio session and offers an optional preparation hook.
 */
package unnamed;

public interface EffectFactory {
	Effect create(EffectParams params, long audioSessionId);

	default void onPrepare() {
	}
}

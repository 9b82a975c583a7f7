/*
 * Wraps one of four LegacyShowUseCase calls as a deferred Invokable, fixed at construction by
 * kind.
 */
package unnamed;

import com.unity3d.ads.core.data.model.Listeners;
import com.unity3d.ads.core.domain.LegacyShowUseCase;

/**
 * Forwards the listeners and the string to the LegacyShowUseCase callback selected by kind.
 */
public final class LegacyShowTask implements Invokable {
	public final int kind;
	public final Listeners listeners;
	public final String placementId;

	public LegacyShowTask(Listeners listeners, String placementId, int kind) {
		this.kind = kind;
		this.listeners = listeners;
		this.placementId = placementId;
	}

	@Override
	public final Object invoke() {
		int i = this.kind;
		String str = this.placementId;
		Listeners listeners = this.listeners;
		// Kinds 0, 1 and 2 map to c, d and a. Every other value, including a negative one, falls
		// to b, and the use case's result is returned unchanged.
		switch (i) {
			case 0:
				return LegacyShowUseCase.c(listeners, str);
			case 1:
				return LegacyShowUseCase.d(listeners, str);
			case 2:
				return LegacyShowUseCase.a(listeners, str);
			default:
				return LegacyShowUseCase.b(listeners, str);
		}
	}
}

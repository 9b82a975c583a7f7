/*
 * Captures one set of `dispatch` arguments together with the `EventDispatcher` that will receive
 * them. Running it passes them unchanged to `owner.dispatch`, which lets the call be deferred to
 * whatever executes the `Runnable`.
 */
package unnamed;

import android.os.Bundle;

public final class PlaybackRunnable implements Runnable {
    public final String mediaId;
    public final String title;
    public final long startTime;
    public final long endTime;
    /**
     * Stored as the same reference, so changes made to the bundle before `run` executes are seen
     * by `dispatch`.
     */
    public final Bundle extras;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final EventDispatcher owner;

	/**
	 * The owner comes first here but is not passed as a dispatch argument; the rest keep the same
	 * order they have in `dispatch`.
	 */
	public PlaybackRunnable(final EventDispatcher owner,final String mediaId,final String title,final long startTime,final long endTime,final Bundle extras,final boolean firstFlag,final boolean secondFlag,final boolean thirdFlag) {
        this.mediaId = mediaId;
        this.title = title;
        this.startTime = startTime;
        this.endTime = endTime;
        this.extras = extras;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.owner = owner;
    }

    @Override
    public final void run() {
        final boolean secondFlag = this.secondFlag;
        final boolean thirdFlag = this.thirdFlag;
        final EventDispatcher owner = this.owner;
				String mediaId = this.mediaId;
				String title = this.title;
				long startTime = this.startTime;
				long endTime = this.endTime;
				Bundle extras = this.extras;
				boolean firstFlag = this.firstFlag;
				// The three flags are passed in their constructor order, so swapping them at
				// construction swaps their meaning.
				owner.dispatch(mediaId, title, startTime, endTime, extras, firstFlag, secondFlag, thirdFlag);
    }
}

/*
 * Handles a session command against the player of the owner's session. Kind 0 hands the player to
 * a Deliverer. Other kinds remove the first timeline entry whose media ID matches the queue
 * entry's ID. Both paths check that the session is not released before touching the player.
 */
package unnamed;

import android.text.TextUtils;

public final class QueueItemRemover implements SessionCommandHandler {
   public final int kind;
   public final SessionHost owner;
   public final Object target;

   public QueueItemRemover(SessionHost owner, Object target, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.target = target;
   }

   @Override
   public final void handle(SessionRequest request) {
      switch (this.kind) {
         case 0: {
            Deliverer deliverer = (Deliverer)this.target;
            SessionImpl impl = this.owner.impl;
            impl.ensureNotReleased();
            deliverer.deliver(impl.player);
            return;
         }
         default: {
            String mediaId = ((QueueEntry)this.target).mediaId;
            // Both empty and null IDs take this branch, because TextUtils.isEmpty covers null.
            if (TextUtils.isEmpty(mediaId)) {
               MediaUtils.logWarning("MediaSessionLegacyStub", "onRemoveQueueItem(): Media ID shouldn't be null");
            } else {
               SessionImpl impl = this.owner.impl;
               impl.ensureNotReleased();
               PlaybackHandle player = impl.player;
               // 17 is COMMAND_GET_TIMELINE
               if (player.isCommandAvailable(17)) {
                  MediaTimeline timeline = player.getCurrentTimeline();
                  // A single TimelineWindow is reused for every getWindow call in the loop.
                  TimelineWindow window = new TimelineWindow();
                  // Windows are scanned in order and only the first match is removed; with IDs [a,
                  // b, b] and target b, only index 1 is removed.
                  for (int index = 0; index < timeline.getWindowCount(); index++) {
                     if (TextUtils.equals(timeline.getWindow(index, window, 0L).mediaItem.mediaId, mediaId)) {
                        player.removeMediaItem(index);
                        return;
                     }
                  }
                  // If nothing matches, the timeline is left unchanged and nothing is logged.
                  return;
               }

               // Reached only when the timeline command is unavailable, because both a match and a
               // full scan return earlier.
               MediaUtils.logWarning("MediaSessionLegacyStub", "Can't remove item by ID without COMMAND_GET_TIMELINE being available");
            }
            return;
         }
      }
   }
}

/*
 * One class that serves three callback roles, picked by the interface method called. accept
 * connects a PlaybackHandle using PlayerOptions held in target. execute turns either one Bundle
 * (kind 0) or a binder-held list of Bundles (other kinds) into media items and passes them to the
 * session's setMediaItems. onSuccess stores flag in shared preferences. The runtime type of target
 * must match the role in use, or the cast throws.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;

import java.util.List;
import java.util.Objects;

public final class MediaItemCallback implements Task, ValueConsumer, SuccessCallback {
   public final int kind;
   public final Object target;
   public final boolean flag;

   public MediaItemCallback(int kind, Object target, boolean flag) {
      this.kind = kind;
      this.target = target;
      this.flag = flag;
   }

   @Override
   public void accept(Object value) {
      // In this role target must be a PlayerOptions, and the value passed in must be a
      // PlaybackHandle.
      PlayerOptions options = (PlayerOptions)this.target;
      boolean flag = this.flag;
      ((PlaybackHandle)value).connect(options, flag);
   }

   @Override
   public Object execute(SessionImpl impl, SessionRequest request, int index) {
      // -9223372036854775807L marks an unset position.
      long position = -9223372036854775807L;
      // When flag is true, both the -1 start index and the unset position go to setMediaItems
      // unchanged.
      int startIndex = -1;
      boolean flag = this.flag;
      Object target = this.target;
      switch (this.kind) {
         case 0: {
            Bundle bundle = (Bundle)target;
            ParceledItem item;
            // A malformed Bundle is logged and returned as a failed result instead of being
            // thrown, so the request still ends with an error value.
            try {
               item = ParceledItem.fromBundle(request.caller, bundle);
            } catch (RuntimeException e) {
               MediaUtils.logWarningThrowable("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", e);
               return ExceptionUtils.failed(e);
            }

            ItemRows items = ListBuilders.singleton(item);
            int itemIndex;
            // If flag is false, the player's current index and position are read, with the release
            // check done before each read; if flag is true, neither is read.
            if (flag) {
               itemIndex = -1;
            } else {
               impl.ensureNotReleased();
               itemIndex = impl.player.getCurrentMediaItemIndex();
            }

            if (!flag) {
               impl.ensureNotReleased();
               position = impl.player.getCurrentPosition();
            }

            return impl.setMediaItems(request, items, itemIndex, position);
         }
         default: {
            IBinder binder = (IBinder)target;
            ItemRows items;
            try {
               List list = ParcelUtils.readBundleList(binder);
               ItemListBuilder builder = ListBuilders.builder();

               // Every entry must be a non-null Bundle. A null entry throws NullPointerException,
               // which is a RuntimeException, so it reaches the catch below like any parse error.
               for (int i = 0; i < list.size(); ++i) {
                  Bundle bundle = (Bundle)list.get(i);
                  Objects.requireNonNull(bundle);
                  builder.add(ParceledItem.fromBundle(request.caller, bundle));
               }

               // The list is used only if every entry parses; one bad Bundle fails the whole
               // request.
               items = builder.build();
            } catch (RuntimeException e) {
               MediaUtils.logWarningThrowable("MediaSessionStub", "Ignoring malformed Bundle for MediaItem", e);
               return ExceptionUtils.failed(e);
            }

            if (!flag) {
               impl.ensureNotReleased();
               startIndex = impl.player.getCurrentMediaItemIndex();
            }

            if (!flag) {
               impl.ensureNotReleased();
               position = impl.player.getCurrentPosition();
            }

            return impl.setMediaItems(request, items, startIndex, position);
         }
      }
   }

   @Override
   public void onSuccess(Object value) {
      // In this role target must be a Context.
      Context context = (Context)this.target;
      SharedPreferences.Editor editor = PreferenceUtils.getPreferences(context).edit();
      // flag is stored under "proxy_retention"; apply() writes it to disk asynchronously.
      editor.putBoolean("proxy_retention", this.flag);
      editor.apply();
   }
}

/*
 * A Runnable that reports a start (mode 0) or a stop (any other mode) for one index. The report
 * goes to the listener reached through the holder's binding, and nothing happens when no listener
 * is set.
 */
package unnamed;

public final class PlaybackNotifier implements Runnable
{
    public final int mode;
    public final int index;
    public final NotifierHolder holder;
    
    public PlaybackNotifier(final NotifierHolder holder, final int index, final int mode) {
        this.mode = mode;
        this.holder = holder;
        this.index = index;
    }
    
    @Override
    public final void run() {
        final int index = this.index;
        final int mode = this.mode;
        final NotifierHolder holder = this.holder;
        switch (mode) {
            default: {
                // holder.binding must be a NavigationBinding whose findViewById field holds an
                // EventController; otherwise the casts fail.
                final EventItem listener = ((EventController)((NavigationBinding)holder.binding).findViewById).listener;
                if (listener != null) {
                    listener.notifyStopped(index);
                }
                return;
            }
            case 0: {
                final EventItem listener = ((EventController)((NavigationBinding)holder.binding).findViewById).listener;
                if (listener != null) {
                    listener.notifyStarted(index);
                }
                return;
            }
        }
    }
}

/*
 * Executor whose behaviour is fixed by the id given at construction: id 0 passes each runnable to
 * AndroidDns.c, id 1 to ae.D().v.w.execute, and id 2 discards it.
 */
package unnamed;

import java.util.concurrent.Executor;

import okhttp3.android.AndroidDns;

public final class DispatchExecutor implements Executor {
    public final int $id;

    public DispatchExecutor(int id) {
        this.$id = id;
    }

    @Override
    public final void execute(Runnable command) {
        switch ($id) {
            case 0: {
                AndroidDns.c(command);
                return;
            }
            case 1: {
                ae.D().v.w.execute(command);
                return;
            }

            case 2: {
                // runnables are discarded
                return;
            }

            default: {
                // Any other id runs the command synchronously on the caller's thread before
                // execute returns.
                command.run();
                return;
            }
        }
    }

    private final void drop(Runnable command) { }
}

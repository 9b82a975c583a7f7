/*
 * Callback whose kind picks the action: kind 0 resumes the held ResumableTask with NoResult, and
 * any other kind cancels the held OkHttp Call. The argument is cast to Throwable but not otherwise
 * used, and both branches return NoResult.
 */
package unnamed;

import okhttp3.Call;

public final class CancellationHandler implements ObjectFunction {
    public final int kind;
    public final Object target;

    public CancellationHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Throwable th = (Throwable) obj;
                ((ResumableTask) this.target).resumeWith(NoResult.INSTANCE);
                return NoResult.INSTANCE;
            default:
                Throwable th2 = (Throwable) obj;
                ((Call) this.target).cancel();
                return NoResult.INSTANCE;
        }
    }
}

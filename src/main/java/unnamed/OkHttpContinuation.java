/*
 * Bridges an OkHttp call to a pending continuation. A response resumes it with the Response, a
 * failure that is not a cancellation resumes it with a wrapped IOException, and invoke cancels the
 * call.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class OkHttpContinuation implements Callback, ObjectFunction {
    public final Call call;
    public final PendingContinuation continuation;

    public OkHttpContinuation(Call call, PendingContinuation continuation) {
        this.call = call;
        this.continuation = continuation;
    }

    // Cancels the call; any error from cancel() is ignored.
    @Override
    public final Object invoke(Object throwable) {
        try {
            call.cancel();
        } catch (Throwable throwable2) {}
        return NoResult.INSTANCE;
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        // Failures caused by cancellation are dropped, so cancel() does not resume the
        // continuation through this path.
        if (!call.isCanceled()) {
            continuation.resumeWith(CompatUtils.wrapFailure(iOException));
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // The Response is handed over unclosed, so whoever receives it must close its body.
        continuation.resumeWith(response);
    }
}

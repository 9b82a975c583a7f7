/*
 * Adapts a BundleConsumer to BundleResultHandler: every kind passes the result bundle unchanged to
 * the consumer, so kind only marks which caller built it. The two-argument constructor sets kind 0
 * and rejects a null source. Neither constructor keeps the source.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

public final class ResultCallbackWrapper extends BundleResultHandler {
    public final BundleConsumer callback;
    public final int kind;

    public ResultCallbackWrapper(ResultSource source, BundleConsumer consumer, int i) {
        super(0);
        this.kind = i;
        this.callback = consumer;
    }

    @Override
    public final void onResult(Bundle bundle) {
        switch (this.kind) {
            case 0:
                this.callback.accept(bundle);
                break;
            case 1:
                this.callback.accept(bundle);
                break;
            default:
                this.callback.accept(bundle);
                break;
        }
    }

    public ResultCallbackWrapper(ResultSource source, BundleConsumer consumer) {
        super(0);
        this.kind = 0;
        this.callback = consumer;
        Objects.requireNonNull(source);
    }
}

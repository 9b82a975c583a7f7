/*
 * For kind 21, invoke builds a new BannerAdapter on each call. Any other kind throws
 * IllegalStateException with the kind in the message.
 */
package unnamed;

/** Home's footer lazy: kind 21 makes the banner footer's adapter. */
public final class Action implements Action0 {
    private final int kind;

    public Action(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 21:
                return new BannerAdapter();
            default:
                throw new IllegalStateException("No action of kind " + kind);
        }
    }
}

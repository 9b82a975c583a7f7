/*
 * One Action0 class serves several HomeFragment lazies, and the kind fixed at construction chooses
 * what invoke produces.
 */
package unnamed;

import com.android.vending.fragments.HomeFragment;

/** Home's lazies: kind 0 the reload that MainActivity's refresh button runs, 1 the events adapter, 2 the categories adapter. */
public final class ProviderFactory implements Action0 {
    private final HomeFragment fragment;
    private final int kind;

    public ProviderFactory(HomeFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 0 reloads and returns Unit. Every kind other than 0 and 1 takes the default, so
        // kind 2 gets a new RecyclerAdapter.
        switch (kind) {
            case 0:
                fragment.getViewModel().load();
                return kotlin.Unit.INSTANCE;
            case 1:
                return new EventAdapter(new EventLauncher(1, fragment));
            default:
                return new RecyclerAdapter();
        }
    }
}

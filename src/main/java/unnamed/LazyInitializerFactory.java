/*
 * Maps a kind to a view model class and fetches that class from the store of whatever owner
 * ownerProducer returns at call time.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * Gives a fragment's view model from the store of the owner that ownerProducer gives: kind 0 ChannelsViewModel,
 * 1 FavouritesHolder, 2 HomeViewModel, 3 NotificationsViewModel, 4 PlaylistViewModel, 5 PlaylistsViewModel,
 * 6 CatViewModel.
 */
public final class LazyInitializerFactory implements Function0<ViewModel> {
    private final Function0<? extends ViewModelStoreOwner> ownerProducer;
    private final int kind;

    /**
     * The fragment argument is not kept; only the owner producer decides which store is used.
     */
    public LazyInitializerFactory(Fragment fragment, Function0<? extends ViewModelStoreOwner> ownerProducer, int kind) {
        this.ownerProducer = ownerProducer;
        this.kind = kind;
    }

    @Override
    public ViewModel invoke() {
        Class<? extends ViewModel> type;
        switch (kind) {
            case 0:
                type = ChannelsViewModel.class;
                break;
            case 1:
                type = FavouritesHolder.class;
                break;
            case 2:
                type = HomeViewModel.class;
                break;
            case 3:
                type = NotificationsViewModel.class;
                break;
            case 4:
                type = PlaylistViewModel.class;
                break;
            case 6:
                type = CatViewModel.class;
                break;
            // Kind 5, and any kind not listed, gives PlaylistsViewModel.
            default:
                type = PlaylistsViewModel.class;
                break;
        }
        // get returns the instance already in the owner's store for that class, or else creates
        // one with the owner's default factory. Repeated calls, and fragments that share an owner,
        // therefore share one instance.
        return new ViewModelProvider(ownerProducer.invoke()).get(type);
    }
}

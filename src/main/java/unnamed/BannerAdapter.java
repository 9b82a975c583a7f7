/*
 * Supplies at most one row, a banner card, after Home's events. Whether the row exists is asked of
 * the unlock manager on every count, and the banner is put into the card once, when its view is
 * created.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calrolin.sports.databinding.BannerLyBinding;

import org.koin.java.KoinJavaComponent;

/**
 * Home's footer below the events: one banner card, filled by the unlock manager's banner (a web
 * snippet or an image), or no row at all when no banner is available.
 */
public final class BannerAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Resolved from Koin on first use, not at construction.
     */
    private final LazyValue<UnlockManager> unlockManager = new LazyValue<>(() -> KoinJavaComponent.get(UnlockManager.class));

    @Override
    public int getItemCount() {
        return unlockManager.getValue().isBannerAvailable() ? 1 : 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BannerLyBinding binding = BannerLyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding.rootView);
        unlockManager.getValue().showBanner(parent.getContext(), binding.nativeAdContainer);
        return holder;
    }

    /**
     * Nothing to bind: the card's content is set in onCreateViewHolder, and a reused card keeps
     * it.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
    }
}

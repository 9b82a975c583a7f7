/*
 * Holds a cat item binding and wires two click listeners to one adapter: tag 0 on the edit button,
 * which it forces visible, and tag 1 on the whole row.
 */
package unnamed;

import android.view.View;

import com.calrolin.sports.databinding.CatItemBinding;

public final class CatViewHolder extends BaseViewHolder {

    public final CatItemBinding binding;

    public CatViewHolder(CatAdapter catAdapter, CatItemBinding binding) {
        super(binding.rootView);
        this.binding = binding;
        View btn = binding.editButton;
        btn.setVisibility(View.VISIBLE);
        btn.setOnClickListener(new CatClickListener(catAdapter, this, 0));
        binding.rootView.setOnClickListener(new CatClickListener(catAdapter, this, 1));
    }

}

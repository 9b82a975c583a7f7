/*
 * Computes the tab indicator's horizontal bounds, and in the fade mode its alpha, for a transition
 * fraction f from view to view2. It leaves the indicator's top and bottom as they are.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

/**
 * Moves the tab indicator between two tabs: mode 0 stretches its edges along sine and cosine
 * curves, any other mode fades it out and back in over the target tab.
 */
public final class TabIndicatorAnimator extends IndicatorInterpolator {
	public final int mode;

	public TabIndicatorAnimator(int i) {
		super(11);
		this.mode = i;
	}

	@Override
	public final void updateIndicator(TabLayout tabLayout, View view, View view2, float f, Drawable drawable) {
		switch (this.mode) {
			case 0: {
				RectF rectFRectOf = IndicatorInterpolator.rectOf(tabLayout, view);
				RectF rectFRectOf2 = IndicatorInterpolator.rectOf(tabLayout, view2);
				float f2;
				float f3;
				// When moving right, the left edge follows 1 - cos, which starts slowly, and the
				// right edge follows sin, which starts fast, so the indicator stretches before it
				// shrinks. At f = 0.5 they reach about 0.29 and 0.71 of the way. Moving left swaps
				// the curves.
				if (rectFRectOf.left < rectFRectOf2.left) {
					double d = f * 3.141592653589793d;
					f2 = (float) (1.0d - Math.cos(d / 2.0d));
					f3 = (float) Math.sin(d / 2.0d);
				} else {
					double d2 = f * 3.141592653589793d;
					f2 = (float) Math.sin(d2 / 2.0d);
					f3 = (float) (1.0d - Math.cos(d2 / 2.0d));
				}
				drawable.setBounds(Interpolation.lerpInt(f2, (int) rectFRectOf.left, (int) rectFRectOf2.left), drawable.getBounds().top,
						Interpolation.lerpInt(f3, (int) rectFRectOf.right, (int) rectFRectOf2.right), drawable.getBounds().bottom);
				return;
			}
			default: {
				RectF rectF;
				// Below 0.5 the indicator sits on the old tab. At exactly 0.5 and above it is
				// already on view2.
				if (f < 0.5f) {
					rectF = IndicatorInterpolator.rectOf(tabLayout, view);
				} else {
					rectF = IndicatorInterpolator.rectOf(tabLayout, view2);
				}
				float fLerpFloat = f < 0.5f ? Interpolation.lerpFloat(1.0f, 0.0f, 0.0f, 0.5f, f) : Interpolation.lerpFloat(0.0f, 1.0f, 0.5f, 1.0f, f);
				drawable.setBounds((int) rectF.left, drawable.getBounds().top, (int) rectF.right, drawable.getBounds().bottom);
				// The cast truncates, so a fraction of 0.5 gives alpha 127.
				drawable.setAlpha((int) (fLerpFloat * 255.0f));
				return;
			}
		}
	}
}

/*
 * Action0 that dispatches on p: 0, 1 and 2 call b on the banner, interstitial and rewarded helpers
 * with q cast to the matching ad type, and any other value uses the rewarded-offers one.
 */
package com.unity3d.ads;

import unnamed.Action0;

public final class a implements Action0 {
    public final int p;
    public final Object q;

    public a(Object q, int p) {
        this.p = p;
        this.q = q;
    }

    @Override
    public final Object invoke() {
        switch (this.p) {
            case 0:
                return BannerAd$1$1$2.b((BannerAd) this.q);
            case 1:
                return InterstitialAd$1$1$2.b((InterstitialAd) this.q);
            case 2:
                return RewardedAd$1$1$2.b((RewardedAd) this.q);
            default:
                return RewardedOffersAd$1$1$2.b((RewardedOffersAd) this.q);
        }
    }
}

/*
 * Runnable that, when run, passes the stored listener q and throwable r to g on one of three load
 * helpers chosen by p: 0 interstitial, 1 rewarded, and any other value rewarded offers.
 */
package com.unity3d.ads;

public final class b implements Runnable {
    public final int p;
    public final LoadListener q;
    public final Throwable r;

    public b(LoadListener loadListener, Throwable th, int i) {
        this.p = i;
        this.q = loadListener;
        this.r = th;
    }

    @Override
    public final void run() {
        switch (this.p) {
            case 0:
                InterstitialAd$Companion$load$1.g(this.q, this.r);
                return;
            case 1:
                RewardedAd$Companion$load$1.g(this.q, this.r);
                return;
            default:
                RewardedOffersAd$Companion$load$1.g(this.q, this.r);
                return;
        }
    }
}

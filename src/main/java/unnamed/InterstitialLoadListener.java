/*
 * Serves as both load and show listener for Unity Ads. A finished load shows the ad at once, with
 * this object as its listener, and the start of showing moves the stored schedule index forward by
 * one.
 */
package unnamed;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

/** Shows a loaded interstitial and moves the daily schedule on to its next time. */
public final class InterstitialLoadListener implements IUnityAdsLoadListener, IUnityAdsShowListener {
    public final Activity activity;
    public final UnlockManager manager;

    public InterstitialLoadListener(Activity activity, UnlockManager manager) {
        this.activity = activity;
        this.manager = manager;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        UnityAds.show(activity, placementId, this);
    }

    /**
     * Load and show failures are ignored, so the index moves only when an ad starts showing.
     */
    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
        InterstitialSchedule store = manager.interstitialSchedule.getValue();
        // A missing index reads as 0, so the first show stores 1; apply saves the change in the
        // background.
        store.prefs.edit().putInt(store.indexKey, store.prefs.getInt(store.indexKey, 0) + 1).apply();
    }

    @Override
    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
    }
}

// Stand-in for the Unity Ads SDK (com.unity3d.ads:unity-ads is not served): an ad service is not
// rebuilt. It has no ads: every load reports no fill, show fails, and no reward is ever granted.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public final class UnityAds {
    private UnityAds() {
    }

    public static void initialize(Context context, String gameId) {
        // Nothing to set up: the stand-in serves no ads.
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.NO_FILL, "No ad available");
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "No ad loaded");
    }

    public enum UnityAdsLoadError { INITIALIZE_FAILED, INTERNAL_ERROR, INVALID_ARGUMENT, NO_FILL, TIMEOUT }

    public enum UnityAdsShowError { NOT_INITIALIZED, NOT_READY, INTERNAL_ERROR, INVALID_ARGUMENT }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }
}

/*
 * Unlike the real SDK, fetches nothing and ignores testMode: initialize fails only for an empty
 * game id, and show never fails and always reports COMPLETED, even for a placement that never
 * loaded.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

import standin.AdStandIn;

/** Stand-in for the Unity Ads SDK (not served here): the SDK, initialized with a game id; placements load and show by their ids. */
public class UnityAds {
    public enum UnityAdsInitializationError { INVALID_ARGUMENT }

    public enum UnityAdsLoadError { INVALID_ARGUMENT }

    public enum UnityAdsShowError { NOT_READY }

    public enum UnityAdsShowCompletionState { SKIPPED, COMPLETED }

    private static boolean initialized;

    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener listener) {
        final String error = AdStandIn.loadError(gameId);
        initialized = error == null;
        AdStandIn.answer(error, () -> listener.onInitializationComplete(),
                message -> listener.onInitializationFailed(UnityAdsInitializationError.INVALID_ARGUMENT, message));
    }

    /** Why a placement can't load, or null when it can. */
    public static String loadError(String placementId) {
        return initialized ? AdStandIn.loadError(placementId) : "Unity Ads is not initialized";
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        AdStandIn.answer(loadError(placementId), () -> listener.onUnityAdsAdLoaded(placementId),
                message -> listener.onUnityAdsFailedToLoad(placementId, UnityAdsLoadError.INVALID_ARGUMENT, message));
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener listener) {
        AdStandIn.showFullScreen(activity, "Unity Ads interstitial",
                () -> listener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED),
                () -> listener.onUnityAdsShowStart(placementId));
    }
}

/*
 * Wraps Unity Ads for one activity. The constructor starts SDK initialization with the game id and
 * test mode off, and only logs a failure. buildBannerUnity loads a 320 by 50 banner that AdScreen
 * places on load. buildInterstitialUnity loads a placement and records the outcome in
 * isInterstitialLoaded. No SDK ready check is used, so that flag is the only readiness passed to
 * AdScreen by showInterstitialUnity. The flag is cleared just before each show and set again only
 * when the reload after a completed show succeeds, so one load serves at most one show.
 */
package com.oblelio.PrecureGame.AdManager.AdNetwork;

import android.app.Activity;
import android.content.Intent;

import com.oblelio.PrecureGame.Helper.Utils;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

/**
 * Unity Ads wrapper holding one banner and one interstitial placement per activity.
 */
public class UnityManager {

    private final Activity activity;
    private final AdScreen adScreen;
    private BannerView bannerView;
    /**
     * Set by the load listener. It is false at start, after a failed load, and from the moment a
     * show begins.
     */
    private boolean isInterstitialLoaded;

    public UnityManager(Activity activity, String unityGameId) {
        this.activity = activity;
        adScreen = new AdScreen(activity);
        UnityAds.initialize(activity.getApplicationContext(), unityGameId, false, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                Utils.adLogs(message);
            }
        });
    }

    public void buildBannerUnity(String bannerId) {
        bannerView = new BannerView(activity, bannerId, new UnityBannerSize(320, 50));
        bannerView.setListener(new BannerView.Listener() {
            @Override
            public void onBannerLoaded(BannerView bannerAdView) {
                // The listener's view is the one created above; AdScreen moves it into R.id.adView
                // and hides the shimmer.
                adScreen.displayBannerAd(bannerAdView);
            }

            @Override
            public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
                Utils.adLogs(errorInfo.errorMessage);
                // Leaves the shimmer showing and hides the ad container.
                adScreen.shimmerLayout(false);
            }
        });
        bannerView.load();
    }

    public void buildInterstitialUnity(String interstitialId) {
        // The flag records one load for whichever id was passed here; showInterstitialUnity takes
        // its id as a separate argument.
        UnityAds.load(interstitialId, new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                isInterstitialLoaded = true;
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                isInterstitialLoaded = false;
                Utils.adLogs(message);
            }
        });
    }

    public void showInterstitialUnity(String interstitialId, Intent callIntent, boolean isFinish) {
        adScreen.showInterstitial(callIntent, isFinish, isInterstitialLoaded, new Runnable() {
            @Override
            public void run() {
                // Cleared before the show, so a second call during this ad sees not ready. It
                // becomes true again only if the reload in onUnityAdsShowComplete succeeds.
                isInterstitialLoaded = false;
                UnityAds.show(activity, interstitialId, new IUnityAdsShowListener() {
                    @Override
                    public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                        // A failed show only logs and starts no reload, so the flag stays false
                        // until buildInterstitialUnity runs again.
                        Utils.adLogs(message);
                    }

                    @Override
                    public void onUnityAdsShowStart(String placementId) {
                    }

                    @Override
                    public void onUnityAdsShowClick(String placementId) {
                    }

                    @Override
                    public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                        // Reloaded after each show, so the next showInterstitialUnity has one ready.
                        buildInterstitialUnity(interstitialId);
                    }
                });
            }
        });
    }

    public void destroyBannerAd() {
        if (bannerView != null)
            bannerView.destroy();
    }

    public void cancelDialogAd() {
        adScreen.cancelDialogAd();
    }
}

/*
 * Unlike the real SDK, fetches nothing: init ignores the ad units, createBanner ignores the size,
 * only an empty app key fails a load, and the interstitial closes itself.
 */
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import standin.AdStandIn;

/** Stand-in for the ironSource SDK (not served here): the SDK, keyed by the app key given to init; its interstitial shows on the activity last initialized. */
public class IronSource {
    public enum AD_UNIT { INTERSTITIAL, BANNER }

    private static String appKey;
    private static Activity activity;
    private static InterstitialListener interstitialListener;
    private static boolean interstitialReady;

    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
        IronSource.activity = activity;
        IronSource.appKey = appKey;
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        banner.load(AdStandIn.loadError(appKey));
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.destroy();
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        AdStandIn.answer(AdStandIn.loadError(appKey), () -> {
            interstitialReady = true;
            interstitialListener.onInterstitialAdReady();
        }, message -> {
            interstitialReady = false;
            interstitialListener.onInterstitialAdLoadFailed(new IronSourceError(message));
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial() {
        interstitialReady = false;
        AdStandIn.showFullScreen(activity, "ironSource interstitial",
                () -> interstitialListener.onInterstitialAdClosed(),
                () -> interstitialListener.onInterstitialAdOpened(),
                () -> interstitialListener.onInterstitialAdShowSucceeded());
    }
}

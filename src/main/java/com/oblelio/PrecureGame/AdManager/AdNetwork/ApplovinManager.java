/*
 * Wraps AppLovin MAX for one activity. The constructor starts the SDK and creates an AdScreen.
 * buildBannerMAX loads a banner, which AdScreen places once it loads or replaces with the shimmer
 * if it fails. buildInterstitialMAX loads an interstitial that loads itself again after each
 * dismissal. showInterstitial gives AdScreen the intent, a readiness check and a Runnable that
 * shows the ad, and AdScreen decides whether the progress dialog and ad come before the intent. An
 * ad can show only after buildInterstitialMAX has run.
 */
package com.oblelio.PrecureGame.AdManager.AdNetwork;

import android.app.Activity;
import android.content.Intent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.oblelio.PrecureGame.Helper.Utils;

/**
 * AppLovin MAX wrapper holding one banner and one interstitial per activity.
 */
public class ApplovinManager {

    private final Activity activity;
    private final AdScreen adScreen;
    /**
     * Null until buildBannerMAX runs; onDestroyBanner skips the destroy while it is null.
     */
    private MaxAdView adView;
    /**
     * Null until buildInterstitialMAX runs; showInterstitial counts null as not ready.
     */
    private MaxInterstitialAd interstitialAd;

    public ApplovinManager(Activity activity) {
        this.activity = activity;
        adScreen = new AdScreen(activity);
        AppLovinSdk.initializeSdk(activity.getApplicationContext());
    }

    public void buildBannerMAX(String bannerId) {
        adView = new MaxAdView(bannerId, activity);
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // The shimmer is hidden and the banner moved into R.id.adView only after a
                // successful load.
                adScreen.displayBannerAd(adView);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Utils.adLogs(error.getMessage());
                // On failure the shimmer placeholder stays visible and the ad container is hidden.
                adScreen.shimmerLayout(false);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            }

            @Override
            public void onAdExpanded(MaxAd ad) {
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
            }
        });
        adView.loadAd();
    }

    public void buildInterstitialMAX(String interstitialId) {
        interstitialAd = new MaxInterstitialAd(interstitialId, activity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Reloaded after each dismissal, so the next showInterstitial has one ready.
                interstitialAd.loadAd();
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Utils.adLogs(error.getMessage());
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
            }

            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
            }
        });
        interstitialAd.loadAd();
    }

    public void showInterstitial(Intent callIntent, boolean isFinish) {
        // Readiness is read here, before the dialog runs. For example, before buildInterstitialMAX
        // the field is null, so false is passed in: the intent starts at once, and the Runnable
        // that dereferences interstitialAd never runs.
        adScreen.showInterstitial(callIntent, isFinish, interstitialAd != null && interstitialAd.isReady(),
                new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.showAd();
                    }
                });
    }

    public void onDestroyBanner() {
        // Does nothing when no banner was built.
        if (adView != null)
            adView.destroy();
    }

    public void cancelDialogAd() {
        adScreen.cancelDialogAd();
    }
}

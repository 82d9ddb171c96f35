/*
 * Wraps ironSource for one activity. The constructor starts the SDK with the app key for the
 * interstitial and banner units. buildBannerIron creates and loads a banner, which AdScreen places
 * on load or replaces with the shimmer on failure. buildInterstitialIron sets the listener and
 * starts the first interstitial load. No interstitial object is held here: listener, readiness and
 * showing all go through static IronSource calls. showInterstitialIron passes that readiness and a
 * Runnable to AdScreen, which runs the progress dialog before the ad.
 */
package com.oblelio.PrecureGame.AdManager.AdNetwork;

import android.app.Activity;
import android.content.Intent;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.oblelio.PrecureGame.Helper.Utils;

/**
 * ironSource wrapper holding one banner per activity; the SDK keeps the one interstitial.
 */
public class IronManager {

    private final Activity activity;
    private final AdScreen adScreen;
    /**
     * Null until buildBannerIron runs; destroyBannerAd skips the destroy while it is null.
     */
    private IronSourceBannerLayout banner;

    public IronManager(Activity activity, String ironKey) {
        this.activity = activity;
        adScreen = new AdScreen(activity);
        IronSource.init(activity, ironKey, IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.BANNER);
    }

    public void buildBannerIron() {
        banner = IronSource.createBanner(activity, ISBannerSize.BANNER);
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                // AdScreen detaches this layout from any earlier parent before adding it to
                // R.id.adView.
                adScreen.displayBannerAd(banner);
            }

            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
                Utils.adLogs(error.getErrorMessage());
                // Leaves the shimmer showing and hides the ad container.
                adScreen.shimmerLayout(false);
            }

            @Override
            public void onBannerAdClicked() {
            }

            @Override
            public void onBannerAdScreenPresented() {
            }

            @Override
            public void onBannerAdScreenDismissed() {
            }

            @Override
            public void onBannerAdLeftApplication() {
            }
        });
        IronSource.loadBanner(banner);
    }

    public void buildInterstitialIron() {
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError error) {
                Utils.adLogs(error.getErrorMessage());
            }

            @Override
            public void onInterstitialAdOpened() {
            }

            @Override
            public void onInterstitialAdClosed() {
                // Reloaded after each dismissal, so the next showInterstitialIron has one ready.
                IronSource.loadInterstitial();
            }

            @Override
            public void onInterstitialAdShowSucceeded() {
            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError error) {
            }

            @Override
            public void onInterstitialAdClicked() {
            }
        });
        // First load only; later loads come from onInterstitialAdClosed.
        IronSource.loadInterstitial();
    }

    public void showInterstitialIron(Intent callIntent, boolean isFinish) {
        // isInterstitialReady is checked once, here. When it is false the intent starts at once,
        // and neither the dialog nor the ad shows.
        adScreen.showInterstitial(callIntent, isFinish, IronSource.isInterstitialReady(), new Runnable() {
            @Override
            public void run() {
                IronSource.showInterstitial();
            }
        });
    }

    public void destroyBannerAd() {
        if (banner != null)
            IronSource.destroyBanner(banner);
    }

    public void cancelDialogAd() {
        adScreen.cancelDialogAd();
    }
}

/*
 * Unlike the real SDK, fetches nothing: loading fails only for an empty id or an uninitialized
 * SDK, and the shown ad closes itself.
 */
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.AppLovinSdk;

import standin.AdStandIn;

/** Stand-in for the AppLovin MAX SDK (not served here whole): an interstitial, shown as a dialog. */
public class MaxInterstitialAd {
    private final String adUnitId;
    private final Activity activity;
    private MaxAdListener listener;
    private boolean ready;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
        this.activity = activity;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        AdStandIn.answer(AppLovinSdk.loadError(adUnitId), () -> {
            ready = true;
            listener.onAdLoaded(ad);
        }, message -> {
            ready = false;
            listener.onAdLoadFailed(adUnitId, () -> message);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void showAd() {
        ready = false;
        AdStandIn.showFullScreen(activity, "AppLovin interstitial",
                () -> listener.onAdHidden(ad), () -> listener.onAdDisplayed(ad));
    }

    private final MaxAd ad = new MaxAd() {
    };
}

/*
 * Unlike the real SDK, fetches nothing: loading fails only for an empty id or an uninitialized
 * SDK.
 */
package com.applovin.mediation.ads;

import android.app.Activity;
import android.graphics.Color;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinSdk;

import standin.AdStandIn;

/** Stand-in for the AppLovin MAX SDK (not served here whole): a banner view. */
public class MaxAdView extends AdStandIn.Banner {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Activity activity) {
        super(activity, "AppLovin banner", Color.rgb(230, 81, 0));
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        load(AppLovinSdk.loadError(adUnitId), () -> listener.onAdLoaded(new MaxAd() {
        }), message -> listener.onAdLoadFailed(adUnitId, () -> message));
    }
}

/*
 * Unlike the real SDK, fetches nothing and ignores the request; setAdSize only sets the minimum
 * height.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;

import standin.AdStandIn;

/** Stand-in for the Google Mobile Ads SDK (not served here whole): a banner view. */
public class AdView extends AdStandIn.Banner {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context, "AdMob banner", Color.rgb(46, 125, 50));
    }

    public void setAdSize(AdSize adSize) {
        setMinimumHeight(Math.round(adSize.getHeight() * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        load(AdStandIn.loadError(adUnitId), () -> adListener.onAdLoaded(),
                message -> adListener.onAdFailedToLoad(new LoadAdError(message)));
    }
}

/*
 * Unlike the real SDK, fetches nothing: only an empty id fails, and show opens a dialog that
 * closes itself.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

import standin.AdStandIn;

/** Stand-in for the Google Mobile Ads SDK (not served here whole): an interstitial, shown as a dialog. */
public class InterstitialAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        AdStandIn.answer(AdStandIn.loadError(adUnitId), () -> loadCallback.onAdLoaded(new InterstitialAd()),
                message -> loadCallback.onAdFailedToLoad(new LoadAdError(message)));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        AdStandIn.showFullScreen(activity, "AdMob interstitial",
                () -> callback.onAdDismissedFullScreenContent(),
                () -> callback.onAdShowedFullScreenContent());
    }
}

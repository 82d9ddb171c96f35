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
        final String error = AdStandIn.loadError(adUnitId);
        AdStandIn.post(() -> {
            if (error != null) loadCallback.onAdFailedToLoad(new LoadAdError(error));
            else loadCallback.onAdLoaded(new InterstitialAd());
        });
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

/*
 * Unlike the real SDK, fetches nothing: only an empty id fails, and show always grants the reward,
 * then closes itself.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

import standin.AdStandIn;

/** Stand-in for the Google Mobile Ads SDK (not served here whole): a rewarded video, shown as a dialog that gives its reward before it closes. */
public class RewardedAd {
    private FullScreenContentCallback callback;

    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback loadCallback) {
        AdStandIn.answer(AdStandIn.loadError(adUnitId), () -> loadCallback.onAdLoaded(new RewardedAd()),
                message -> loadCallback.onAdFailedToLoad(new LoadAdError(message)));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        AdStandIn.showFullScreen(activity, "AdMob rewarded video",
                () -> callback.onAdDismissedFullScreenContent(),
                () -> callback.onAdShowedFullScreenContent(),
                () -> rewardListener.onUserEarnedReward(new RewardItem() {
                }));
    }
}

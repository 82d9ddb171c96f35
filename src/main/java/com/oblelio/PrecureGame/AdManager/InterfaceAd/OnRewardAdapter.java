/*
 * Common callback set for a rewarded ad: loaded, reward earned, video skipped, or failed with an
 * error text.
 */
package com.oblelio.PrecureGame.AdManager.InterfaceAd;

public interface OnRewardAdapter {
    void onAdapterRewardLoaded();
    void onAdapterEarnedReward();
    void onAdapterVideoSkipped();
    void onAdapterRewardFailed(String error);
}

/*
 * Four callbacks for one rewarded ad: loaded, reward earned, video skipped, or failed with error
 * text.
 */
package com.oblelio.PrecureGame.AdManager.InterfaceAd.IronSource;

public interface OnRewardIronEarned {
    void onIronRewardLoaded();
    void onIronEarnedReward();
    void onIronVideoSkipped();
    void onIronRewardFailed(String Error);
}

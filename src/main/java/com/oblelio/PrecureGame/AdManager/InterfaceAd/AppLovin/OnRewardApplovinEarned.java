/*
 * Four callbacks for one rewarded ad: loaded, reward earned, video skipped, or failed with an
 * error text.
 */
package com.oblelio.PrecureGame.AdManager.InterfaceAd.AppLovin;

public interface OnRewardApplovinEarned {
    void onApplovinRewardLoaded();
    void onApplovinEarnedReward();
    void onApplovinVideoSkipped();
    void onApplovinRewardFailed(String error);
}

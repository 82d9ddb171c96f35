/*
 * Four callbacks for one rewarded ad: loaded, reward earned, video skipped, or failed with error
 * text.
 */
package com.oblelio.PrecureGame.AdManager.InterfaceAd.Unity;

public interface OnRewardUnityEarned {
    void onUnityRewardLoaded();
    void onUnityEarnedReward();
    void onUnityVideoSkipped();
    void onUnityRewardFailed(String Error);
}

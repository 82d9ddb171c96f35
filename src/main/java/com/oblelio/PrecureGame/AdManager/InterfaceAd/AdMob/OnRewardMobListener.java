/*
 * Four callbacks reporting a rewarded ad's load, earned reward, skip, or failure message.
 */
package com.oblelio.PrecureGame.AdManager.InterfaceAd.AdMob;

public interface OnRewardMobListener {
    void onAdRewardLoaded();
    void onEarnedReward();
    void onVideoSkipped();
    void onAdRewardFailed(String msgError);
}

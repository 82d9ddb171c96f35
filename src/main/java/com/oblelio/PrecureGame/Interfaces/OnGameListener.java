/*
 * Single callback through which game code requests an interstitial ad.
 */
package com.oblelio.PrecureGame.Interfaces;

public interface OnGameListener {

    void showInterstitialAd();
}

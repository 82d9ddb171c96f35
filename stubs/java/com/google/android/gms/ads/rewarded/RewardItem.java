package com.google.android.gms.ads.rewarded;

/** Stand-in for the Google Mobile Ads SDK (not served here whole): the reward that a rewarded ad gives. */
public interface RewardItem {
}

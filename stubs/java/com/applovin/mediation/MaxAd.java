package com.applovin.mediation;

/** Stand-in for the AppLovin MAX SDK (not served here whole): an ad that loaded. */
public interface MaxAd {
}

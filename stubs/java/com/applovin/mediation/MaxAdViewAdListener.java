package com.applovin.mediation;

/** Stand-in for the AppLovin MAX SDK (not served here whole): a banner's events. */
public interface MaxAdViewAdListener extends MaxAdListener {
    void onAdExpanded(MaxAd ad);

    void onAdCollapsed(MaxAd ad);
}

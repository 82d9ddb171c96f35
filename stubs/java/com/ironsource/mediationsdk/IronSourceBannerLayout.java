package com.ironsource.mediationsdk;

import android.app.Activity;
import android.graphics.Color;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;

import standin.AdStandIn;

/** Stand-in for the ironSource SDK (not served here): a banner view, made, loaded and destroyed through IronSource. */
public class IronSourceBannerLayout extends AdStandIn.Banner {
    private BannerListener listener;

    IronSourceBannerLayout(Activity activity) {
        super(activity, "ironSource banner", Color.rgb(21, 101, 192));
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    void load(String error) {
        load(error, () -> listener.onBannerAdLoaded(),
                message -> listener.onBannerAdLoadFailed(new IronSourceError(message)));
    }
}

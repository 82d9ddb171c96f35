/*
 * Unlike the real SDK, fetches nothing: only the size's height is used, and load fails only when
 * Unity Ads isn't initialized or the placement id is empty.
 */
package com.unity3d.services.banners;

import android.app.Activity;
import android.graphics.Color;

import com.unity3d.ads.UnityAds;

import standin.AdStandIn;

/** Stand-in for the Unity Ads SDK (not served here): a banner view of one placement. */
public class BannerView extends AdStandIn.Banner {
    private final String placementId;
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity, "Unity Ads banner", Color.rgb(66, 66, 66));
        setMinimumHeight(Math.round(size.height * getResources().getDisplayMetrics().density));
        this.placementId = placementId;
    }

    public void setListener(IListener listener) {
        this.listener = listener;
    }

    public void load() {
        load(UnityAds.loadError(placementId), () -> listener.onBannerLoaded(this),
                message -> listener.onBannerFailedToLoad(this, new BannerErrorInfo(message)));
    }

    public interface IListener {
        void onBannerLoaded(BannerView bannerAdView);

        void onBannerClick(BannerView bannerAdView);

        void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }

    /** Empty callbacks: override the ones needed. */
    public abstract static class Listener implements IListener {
        @Override
        public void onBannerLoaded(BannerView bannerAdView) {
        }

        @Override
        public void onBannerClick(BannerView bannerAdView) {
        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
        }

        @Override
        public void onBannerLeftApplication(BannerView bannerView) {
        }
    }
}

package com.unity3d.services.banners;

/** Stand-in for the Unity Ads SDK (not served here): a banner's size in dp. */
public class UnityBannerSize {
    final int height;

    public UnityBannerSize(int width, int height) {
        this.height = height;
    }
}

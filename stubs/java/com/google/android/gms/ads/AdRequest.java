package com.google.android.gms.ads;

/** Stand-in for the Google Mobile Ads SDK (not served here whole): an ad request, which asks nothing here. */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

package com.applovin.sdk;

import android.content.Context;

import standin.AdStandIn;

/** Stand-in for the AppLovin MAX SDK (not served here whole): the SDK, which must be initialized before ads load. */
public class AppLovinSdk {
    private static boolean initialized;

    public static void initializeSdk(Context context) {
        initialized = true;
    }

    /** Why an ad of adUnitId can't load, or null when it can. */
    public static String loadError(String adUnitId) {
        return initialized ? AdStandIn.loadError(adUnitId) : "AppLovin SDK is not initialized";
    }
}

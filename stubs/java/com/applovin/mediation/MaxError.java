package com.applovin.mediation;

/** Stand-in for the AppLovin MAX SDK (not served here whole): why an ad failed. */
public interface MaxError {
    String getMessage();
}

/*
 * Loads and shows Google Mobile Ads banners, interstitials and rewarded videos for one activity.
 * buildBannerAd puts an adaptive banner into the activity's adView container once it loads,
 * swapping out a shimmer placeholder. buildInterstitialAd keeps one interstitial cached and
 * reloads it after each dismissal. showInterstitial plays a short DialogAd countdown, then opens
 * the next screen and shows the cached ad. Rewarded videos load through buildRewardVideoAd and
 * report to the listener from setOnRewardMobListener; callbacks are dropped while no listener is
 * set. Every request passes through setAdRequest, which caps the content rating app-wide.
 */
package com.oblelio.PrecureGame.AdManager.AdNetwork;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.oblelio.PrecureGame.AdManager.DialogAd;
import com.oblelio.PrecureGame.AdManager.InterfaceAd.AdMob.OnRewardMobListener;
import com.oblelio.PrecureGame.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

@SuppressWarnings({"unchecked", "FieldCanBeLocal", "UnusedParameters"})
public class AdMobManager {

    private final Activity activity;
    private AdView adView;
    private RelativeLayout layoutAd;
    private RelativeLayout shimmerAd;
    private final DialogAd dialogAd;
    private InterstitialAd mInterstitialAdMob;
    private boolean isInterstitialLoaded;
    private RewardedAd currentRewardedAd;
    private OnRewardMobListener onRewardMobListener;

    public AdMobManager(Activity activity) {
        this.activity = activity;
        dialogAd = new DialogAd(activity);
    }

    // Expects the activity layout to contain R.id.adView and R.id.shimmerBanner. Both views are
    // looked up here and used later from the listener, so this must run after the activity's
    // content view is set.
    public void buildBannerAd(String banner) {
        layoutAd = activity.findViewById(R.id.adView);
        shimmerAd = activity.findViewById(R.id.shimmerBanner);
        adView = new AdView(activity.getApplicationContext());

        adView.setAdSize(getAdSize());
        adView.setAdUnitId(banner);
        adView.loadAd(setAdRequest());
        // On failure the shimmer placeholder stays visible and the container is hidden; on success
        // displayBannerAd swaps them.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                shimmerLayout(false);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                displayBannerAd();
            }
        });
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixels to dp because the adaptive size call takes a width in dp. For example,
        // 1080 px at density 2.75 gives 392.7, which is truncated to 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                activity.getApplicationContext(), adWidth);
    }

    public void buildInterstitialAd(String interstitialID) {
        InterstitialAd.load(activity.getApplicationContext(), interstitialID, setAdRequest(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // Keeps the loaded ad and sets isInterstitialLoaded, which
                        // isInterstitialReady reports.
                        mInterstitialAdMob = interstitialAd;
                        isInterstitialLoaded = true;

                        mInterstitialAdMob.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Clearing the ad and reloading the same unit ID after each
                                // dismissal means the next showInterstitial normally finds a fresh
                                // ad. A failed show only clears it, so no ad is cached until
                                // buildInterstitialAd is called again.
                                mInterstitialAdMob = null;
                                buildInterstitialAd(interstitialID);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                mInterstitialAdMob = null;
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        isInterstitialLoaded = false;
                        mInterstitialAdMob = null;
                    }
                });
    }

    public void buildRewardVideoAd(String reward) {
        RewardedAd.load(activity.getApplicationContext(), reward, setAdRequest(), new RewardedAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                if (onRewardMobListener != null)
                    onRewardMobListener.onAdRewardFailed(loadAdError.getMessage());
            }

            @Override
            public void onAdLoaded(RewardedAd rewardedAd) {
                // Kept until onDestroyReward clears it; showRewardVideo does nothing while it is
                // null.
                currentRewardedAd = rewardedAd;
                if (onRewardMobListener != null)
                    onRewardMobListener.onAdRewardLoaded();
            }
        });
    }

    public void showRewardVideo() {
        if (currentRewardedAd != null) {
            currentRewardedAd.show(activity, new OnUserEarnedRewardListener() {
                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // Fires only when the SDK grants the reward; what the reward is, the listener
                    // decides.
                    if (onRewardMobListener != null)
                        onRewardMobListener.onEarnedReward();
                }
            });

            currentRewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdShowedFullScreenContent() {

                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    if (onRewardMobListener != null)
                        onRewardMobListener.onAdRewardFailed("FailedToShowFullScreenContent : " + adError.getMessage());
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    if (onRewardMobListener != null)
                        onRewardMobListener.onVideoSkipped();
                }
            });
        }
    }

    public void onDestroyReward() {
        if (currentRewardedAd != null)
            currentRewardedAd = null;
    }

    private AdRequest setAdRequest() {
        // On every request, writes an MA content-rating cap into the process-wide MobileAds
        // configuration, then returns a request with no extra targeting.
        RequestConfiguration.Builder requestConfig = MobileAds.getRequestConfiguration().toBuilder();
        requestConfig.setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_MA);
        MobileAds.setRequestConfiguration(requestConfig.build());
        return new AdRequest.Builder().build();
    }

    public void showInterstitial(Intent callIntent, boolean isFinish) {
        // With a cached ad, navigation waits for the DialogAd countdown: the callback starts
        // callIntent, optionally finishes this activity, and then shows the interstitial. Without
        // a cached ad, navigation happens at once with no dialog. A null callIntent skips
        // navigation in both branches.
        if (mInterstitialAdMob != null) {
            dialogAd.showDialogAd();
            dialogAd.setOnDialogAdFinish(new DialogAd.OnDialogAdFinish() {
                @Override
                public void onDialogAdFinish() {
                    if (callIntent != null) {
                        activity.startActivity(callIntent);
                        if (isFinish)
                            activity.finish();
                    }
                    mInterstitialAdMob.show(activity);
                }
            });
        } else {
            if (callIntent != null) {
                activity.startActivity(callIntent);
                if (isFinish)
                    activity.finish();
            }
        }
    }

    /**
     * @return whether an interstitial ad has been loaded
     */
    public boolean isInterstitialReady() {
        return isInterstitialLoaded;
    }

    private void displayBannerAd() {
        try {
            if (adView != null) {
                // A View can have only one parent, so the banner is detached from any earlier
                // container before it is added here. Any exception in this block is swallowed.
                if (adView.getParent() != null)
                    ((ViewGroup) adView.getParent()).removeView(adView);
                shimmerLayout(true);
                layoutAd.removeAllViews();
                layoutAd.addView(adView);
                layoutAd.invalidate();
            }
        } catch (Exception ignored) {
        }
    }

    public void destroyBannerAd() {
        if (adView != null)
            adView.destroy();
    }

    public void cancelDialogAd() {
        if (dialogAd != null && dialogAd.isShowing())
            dialogAd.dismiss();
    }

    // true shows the ad container and hides the shimmer placeholder; false does the reverse.
    private void shimmerLayout(boolean state) {
        if (state) {
            shimmerAd.setVisibility(View.GONE);
            layoutAd.setVisibility(View.VISIBLE);
        } else {
            shimmerAd.setVisibility(View.VISIBLE);
            layoutAd.setVisibility(View.GONE);
        }
    }

    public void setOnRewardMobListener(OnRewardMobListener onRewardMobListener) {
        this.onRewardMobListener = onRewardMobListener;
    }

    private void logAd(String s) {
        Log.d("motya", s);
    }
}

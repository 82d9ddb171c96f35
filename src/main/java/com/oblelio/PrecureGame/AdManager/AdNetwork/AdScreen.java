package com.oblelio.PrecureGame.AdManager.AdNetwork;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.oblelio.PrecureGame.AdManager.DialogAd;
import com.oblelio.PrecureGame.R;

/**
 * The screen side of the AppLovin, ironSource and Unity managers, done as AdMobManager does it: the
 * banner goes into R.id.adView with R.id.shimmerBanner shown until it loads, and an interstitial
 * follows DialogAd's progress.
 */
class AdScreen {

    private final Activity activity;
    private final DialogAd dialogAd;

    AdScreen(Activity activity) {
        this.activity = activity;
        dialogAd = new DialogAd(activity);
    }

    void displayBannerAd(View banner) {
        RelativeLayout layoutAd = activity.findViewById(R.id.adView);
        // A banner that already has a parent cannot be added to another ViewGroup.
        if (banner.getParent() != null)
            ((ViewGroup) banner.getParent()).removeView(banner);
        shimmerLayout(true);
        layoutAd.removeAllViews();
        layoutAd.addView(banner);
    }

    void shimmerLayout(boolean loaded) {
        activity.findViewById(R.id.shimmerBanner).setVisibility(loaded ? View.GONE : View.VISIBLE);
        activity.findViewById(R.id.adView).setVisibility(loaded ? View.VISIBLE : View.GONE);
    }

    // With an ad ready, the intent starts after DialogAd's progress and the ad shows over it;
    // without one the intent starts at once. A null intent only shows the ad.
    void showInterstitial(Intent callIntent, boolean isFinish, boolean isReady, Runnable showAd) {
        if (isReady) {
            dialogAd.showDialogAd();
            dialogAd.setOnDialogAdFinish(new DialogAd.OnDialogAdFinish() {
                @Override
                public void onDialogAdFinish() {
                    startIntent(callIntent, isFinish);
                    showAd.run();
                }
            });
        } else {
            startIntent(callIntent, isFinish);
        }
    }

    private void startIntent(Intent callIntent, boolean isFinish) {
        if (callIntent != null) {
            activity.startActivity(callIntent);
            if (isFinish)
                activity.finish();
        }
    }

    void cancelDialogAd() {
        if (dialogAd.isShowing())
            dialogAd.dismiss();
    }
}

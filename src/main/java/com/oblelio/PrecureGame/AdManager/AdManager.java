/*
 * Routes banner, interstitial and cleanup calls to one ad network manager, chosen by the network
 * name stored in PrefSettings. The constructor reads that name once and creates the matching
 * manager. Every later call re-reads the name through isAdNetwork and forwards to the same branch,
 * passing unit IDs that are also read from PrefSettings. The other three manager fields stay null,
 * and the build and show methods forward without a null check, so they rely on the stored name
 * still matching the one seen at construction. If the name matches none of the four constants, no
 * manager is created and every method does nothing.
 */
package com.oblelio.PrecureGame.AdManager;

import android.app.Activity;
import android.content.Intent;

import com.oblelio.PrecureGame.AdManager.AdNetwork.AdMobManager;
import com.oblelio.PrecureGame.AdManager.AdNetwork.ApplovinManager;
import com.oblelio.PrecureGame.AdManager.AdNetwork.IronManager;
import com.oblelio.PrecureGame.AdManager.AdNetwork.UnityManager;
import com.oblelio.PrecureGame.AdManager.InterfaceAd.OnRewardAdapter;
import com.oblelio.PrecureGame.Helper.PrefSettings;

@SuppressWarnings("all")
public class AdManager {
    private AdMobManager adMobManager;
    private ApplovinManager applovinManager;
    private IronManager ironManager;
    private UnityManager unityManager;

    private final Activity activity;
    private OnRewardAdapter onRewardAdapter;
    private final PrefSettings prefSettings;

    private final String ADMOB = "admob";
    private final String APPLOVIN = "applovin";
    private final String IRONSOURCE = "ironSource";
    private final String UNITYADS = "unity";

    public AdManager(Activity activity) {
        this.activity = activity;
        prefSettings = new PrefSettings(activity.getApplicationContext());
        initializeNetwork();
    }

    /**
     * Because of the if-else order, only the first matching manager is built. IronSource and Unity
     * get their app key or game ID here, while banner and interstitial unit IDs are read later, on
     * each call.
     */
    private void initializeNetwork() {
        if (isAdNetwork(ADMOB))
            adMobManager = new AdMobManager(activity);
        else if (isAdNetwork(APPLOVIN))
            applovinManager = new ApplovinManager(activity);
        else if (isAdNetwork(IRONSOURCE))
            ironManager = new IronManager(activity, prefSettings.getIronKey());
        else if (isAdNetwork(UNITYADS))
            unityManager = new UnityManager(activity, prefSettings.getUnityGameID());
    }

    public void buildBanner() {
        if (isAdNetwork(ADMOB))
            adMobManager.buildBannerAd(prefSettings.getAdMobBanner());
        else if (isAdNetwork(APPLOVIN))
            applovinManager.buildBannerMAX(prefSettings.getApplovinBanner());
        else if (isAdNetwork(IRONSOURCE))
            ironManager.buildBannerIron();
        else if (isAdNetwork(UNITYADS))
            unityManager.buildBannerUnity(prefSettings.getUnityBanner());
    }

    public void buildInterstitial() {
        if (isAdNetwork(ADMOB))
            adMobManager.buildInterstitialAd(prefSettings.getAdMobInterstitial());
        else if (isAdNetwork(APPLOVIN))
            applovinManager.buildInterstitialMAX(prefSettings.getApplovinInterstitial());
        else if (isAdNetwork(IRONSOURCE))
            ironManager.buildInterstitialIron();
        else if (isAdNetwork(UNITYADS))
            unityManager.buildInterstitialUnity(prefSettings.getUnityInterstitial());
    }

    /**
     * intent is the screen to open after the ad, and isIntentFinished asks the manager to finish
     * the current activity after starting it. Unity is the only network that is also given the
     * interstitial unit ID at show time.
     */
    public void showInterstitial(Intent intent, boolean isIntentFinished) {
        if (isAdNetwork(ADMOB))
            adMobManager.showInterstitial(intent, isIntentFinished);
        else if (isAdNetwork(APPLOVIN))
            applovinManager.showInterstitial(intent, isIntentFinished);
        else if (isAdNetwork(IRONSOURCE))
            ironManager.showInterstitialIron(intent, isIntentFinished);
        else if (isAdNetwork(UNITYADS))
            unityManager.showInterstitialUnity(prefSettings.getUnityInterstitial(), intent, isIntentFinished);
    }

    /**
     * These null checks let cleanup run from lifecycle callbacks even when no manager was created
     * for the stored network, which the build and show methods do not allow.
     */
    public void onDestroyBanner() {
        if (isAdNetwork(ADMOB)) {
            if (adMobManager != null)
                adMobManager.destroyBannerAd();
        } else if (isAdNetwork(APPLOVIN)) {
            if (applovinManager != null)
                applovinManager.onDestroyBanner();
        } else if (isAdNetwork(IRONSOURCE)) {
            if (ironManager != null)
                ironManager.destroyBannerAd();
        } else if (isAdNetwork(UNITYADS)) {
            if (unityManager != null)
                unityManager.destroyBannerAd();
        }
    }

    public void onDestroyDialogAd() {
        if (isAdNetwork(ADMOB)) {
            if (adMobManager != null)
                adMobManager.cancelDialogAd();
        } else if (isAdNetwork(APPLOVIN)) {
            if (applovinManager != null)
                applovinManager.cancelDialogAd();
        } else if (isAdNetwork(IRONSOURCE)) {
            if (ironManager != null)
                ironManager.cancelDialogAd();
        } else if (isAdNetwork(UNITYADS)) {
            if (unityManager != null)
                unityManager.cancelDialogAd();
        }
    }

    public void setOnRewardAdapter(OnRewardAdapter onRewardAdapter) {
        this.onRewardAdapter = onRewardAdapter;
    }

    private boolean isAdNetwork(String Ad) {
        // getAdNetwork is dereferenced directly, so PrefSettings must return a non-null name.
        // Matching ignores case, so a stored "IronSource" selects the ironSource branch.
        return prefSettings.getAdNetwork().equalsIgnoreCase(Ad);
    }
}

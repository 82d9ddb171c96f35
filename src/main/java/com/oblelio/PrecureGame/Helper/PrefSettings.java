/*
 * Wraps one private SharedPreferences file that holds a policy-accepted flag, per-position reward
 * flags, and the ad-network ids that ConnectionHelper copies from remote JSON. Every setter writes
 * through one shared Editor and calls apply, so getters see the change at once while the disk
 * write happens asynchronously. The ad-string getters return "0" when nothing was stored, so
 * callers can't tell an absent key from a stored "0".
 */
package com.oblelio.PrecureGame.Helper;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefSettings {

    // preferences file name
    public static final String AppPrefs = "ApplicationPrefs";
    private final SharedPreferences prefs;
    /**
     * One Editor is reused for every setter; each apply commits whatever that Editor has
     * accumulated.
     */
    private final SharedPreferences.Editor prefEditor;

    // settings keys prefs
    private final String AcceptPolicy = "AcceptPolicy";
    /**
     * Used as a prefix: position 3 gives the key "Locked3".
     */
    private final String LockedReward = "Locked";

    /**
     * These are preference keys, separate from the JSON keys in JsonInfo, even though some have
     * the same text.
     */
    private final String AdNetwork = "AdNetwork";
    private final String AdMob_ID = "AdMob_ID";
    private final String AdMob_Banner = "AdMobBanner";
    private final String AdMob_Interstitial = "AdMobInterstitial";
    private final String Applovin_Banner = "ApplovinBanner";
    private final String Applovin_Interstitial = "ApplovinInterstitial";
    private final String Unity_GameID = "UnityGameID";
    private final String Unity_Banner = "UnityBanner";
    private final String Unity_Interstitial = "UnityInterstitial";
    private final String IronSource_Key = "IronSourceKey";

    public PrefSettings(Context context){
        prefs = context.getSharedPreferences(AppPrefs, Context.MODE_PRIVATE);
        prefEditor = prefs.edit();
    }

    public void setAcceptPolicy(boolean AcceptPolicy){
        prefEditor.putBoolean(this.AcceptPolicy, AcceptPolicy);
        prefEditor.apply();
    }
    /**
     * Returns false until setAcceptPolicy has stored a value.
     */
    public Boolean isAcceptPolicy(){
        return prefs.getBoolean(AcceptPolicy, false);
    }

    /**
     * Stores the position itself as the value, so after setLockedReward(3), getLockedReward(3)
     * returns 3; before that it returns -1. Nothing in this class removes the entry.
     */
    public void setLockedReward(int position){
        prefEditor.putInt(LockedReward+position, position);
        prefEditor.apply();
    }
    public int getLockedReward(int position){
        return prefs.getInt(LockedReward+position, -1);
    }

    public void setAdNetwork(String AdNetwork){
        prefEditor.putString(this.AdNetwork, AdNetwork);
        prefEditor.apply();
    }
    public String getAdNetwork(){
        // "0" when ConnectionHelper has never stored a value.
        return prefs.getString(AdNetwork, "0");
    }
    public void setAdMobID(String AdMobID){
        prefEditor.putString(this.AdMob_ID, AdMobID);
        prefEditor.apply();
    }
    public String getAdMobID(){
        return prefs.getString(AdMob_ID,"0");
    }


    public void setAdMobBanner(String AdMobBanner){
        prefEditor.putString(AdMob_Banner, AdMobBanner);
        prefEditor.apply();
    }
    public String getAdMobBanner(){
        return prefs.getString(AdMob_Banner, "0");
    }

    public void setAdMobInterstitial(String AdMobInterstitial){
        prefEditor.putString(AdMob_Interstitial, AdMobInterstitial);
        prefEditor.apply();
    }
    public String getAdMobInterstitial(){
        return prefs.getString(AdMob_Interstitial, "0");
    }


    public void setApplovinBanner(String ApplovinBanner){
        prefEditor.putString(Applovin_Banner, ApplovinBanner);
        prefEditor.apply();
    }
    public String getApplovinBanner(){
        return prefs.getString(Applovin_Banner, "0");
    }


    public void setApplovinInterstitial(String ApplovinInterstitial){
        prefEditor.putString(Applovin_Interstitial , ApplovinInterstitial);
        prefEditor.apply();
    }
    public String getApplovinInterstitial(){
        return prefs.getString(Applovin_Interstitial, "0");
    }


    public void setUnityGameID(String UnityGameID){
        prefEditor.putString(Unity_GameID, UnityGameID);
        prefEditor.apply();
    }
    public String getUnityGameID(){
        return prefs.getString(Unity_GameID, "0");
    }


    public void setUnityBanner(String UnityBanner){
        prefEditor.putString(Unity_Banner, UnityBanner);
        prefEditor.apply();
    }
    public String getUnityBanner(){
        return prefs.getString(Unity_Banner, "0");
    }


    public void setUnityInterstitial(String UnityInterstitial){
        prefEditor.putString(Unity_Interstitial, UnityInterstitial);
        prefEditor.apply();
    }
    public String getUnityInterstitial(){
        return prefs.getString(Unity_Interstitial, "0");
    }

    public void setIronKey(String IronKey){
        prefEditor.putString(IronSource_Key, IronKey);
        prefEditor.apply();
    }
    public String getIronKey(){
        return prefs.getString(IronSource_Key, "0");
    }
}

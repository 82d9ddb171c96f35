/*
 * Exposes methods that page scripts in a WebView can call through @JavascriptInterface: show a
 * long toast, switch the screen to portrait or landscape, open share and rate screens, and request
 * an interstitial ad. Most calls act directly on the Activity given to the constructor. showAd is
 * the one call passed on, to an OnGameListener that must be supplied through setOnGameListener
 * first.
 */
package com.oblelio.PrecureGame.GameHelper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.oblelio.PrecureGame.Helper.Utils;
import com.oblelio.PrecureGame.Interfaces.OnGameListener;

public class WebAppInterface {
    private OnGameListener onGameListener;
    private final Activity activity;
    public WebAppInterface(Activity activity){
        this.activity = activity;
    }
    @JavascriptInterface
    public void showAlert(final String message){
    Toast.makeText(activity.getApplicationContext(),message,Toast.LENGTH_LONG).show();
    }
    @JavascriptInterface
    public void portrait(){
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    @JavascriptInterface
    public void landscape(){
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
    @JavascriptInterface
    public void removeAds(){

    }
    @JavascriptInterface
    public void shareText(String text, String subject){
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        shareIntent.setType("text/plain");
        // ACTION_SEND with text/plain is started only if some activity resolves it, so a device
        // with no share target gets the fixed "no app" toast instead of an
        // ActivityNotFoundException.
        if (Utils.isIntentAvailable(activity, shareIntent)){
            activity.startActivity(shareIntent);
        }else {
            Toast.makeText(activity.getApplicationContext(), Utils.NotAvailableMessage, Toast.LENGTH_SHORT).show();
        }
   }
    @JavascriptInterface
    public void shareThisApp(String text, String subject){
        // Both arguments are ignored; Utils builds its own message from the app name and the store
        // link.
        Utils.setShareApplication(activity);
    }

    @JavascriptInterface
    public void rateThisApp(){
        Utils.setRateApplication(activity);
    }

    @JavascriptInterface
    public void showAndroidBanner(){
    }
    @JavascriptInterface
    public void hideAndroidBanner(){
    }
    @JavascriptInterface
    public void showRewardedAd(){
    }
    @JavascriptInterface
    public void showAd(){
        // A call made before setOnGameListener is silently dropped.
        if (this.onGameListener != null){
            this.onGameListener.showInterstitialAd();
        }
    }

    public void setOnGameListener(OnGameListener onGameListener){
        this.onGameListener = onGameListener;
    }

}

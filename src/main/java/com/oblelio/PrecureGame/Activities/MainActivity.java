/*
 * Hosts the game as a local HTML page in a WebView and routes the page's requests for interstitial
 * ads to AdManager. onCreate builds an interstitial, then loadGame sets up the WebView, registers
 * the JavaScript bridge and loads index.html from the app assets. A WebViewClient keeps asset
 * links inside the WebView, sends http and https links to an outside app and drops every other
 * scheme. Banners are built on each resume and torn down on destroy.
 */
package com.oblelio.PrecureGame.Activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.oblelio.PrecureGame.AdManager.AdManager;
import com.oblelio.PrecureGame.GameHelper.WebAppInterface;
import com.oblelio.PrecureGame.Interfaces.OnGameListener;
import com.oblelio.PrecureGame.R;
import com.google.android.gms.ads.rewarded.RewardedAd;

public class MainActivity extends AppCompatActivity {

    private AdManager adManager;

    private RewardedAd rewardedAd;

    private WebView browser;

    /**
     * Released in onDestroy only when non-null; nothing in this class assigns it.
     */
    private BillingProcessor bp;
    /**
     * Gate for initAd, so that method shows at most one interstitial per activity instance.
     */
    boolean intCanShow = true;
    boolean bannerCanShow = false;
    boolean rewardedAdCanShow = false;
    boolean mustDestroyBanner = false;
    /**
     * When true, each finished page load calls integration.itsads(1) in the page's JavaScript.
     */
    boolean ads = false;

    private SharedPreferences sharedpreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Built before loadGame so the bridge callback and initAd find a manager to call.
        adManager = new AdManager(MainActivity.this);
        adManager.buildInterstitial();

         browser = findViewById(R.id.webView);
         loadGame();

    }

    private void loadGame(){

        browser.setWebChromeClient(new WebChromeClient());

        browser.getSettings().setJavaScriptEnabled(true);

        browser.getSettings().setDomStorageEnabled(true);

        browser.getSettings().setAllowFileAccessFromFileURLs(true);
        browser.getSettings().setAllowUniversalAccessFromFileURLs(true);

        // The page reaches buildWebAppInterface's object as the global name "Android"; the bridge
        // is added before loadUrl so it exists for the first page.
        browser.addJavascriptInterface(buildWebAppInterface(), "Android");

        // Matches isAssetUrl: scheme file, empty authority, path under /android_asset/.
        browser.loadUrl("file:///android_asset/index.html");

        browser.setWebViewClient(new WebViewClient() {


            // Asset URLs are loaded in this WebView with it hidden; an http or https URL opens
            // through ACTION_VIEW in whatever app handles it; any other scheme is consumed by
            // returning true with nothing loaded.
            public boolean shouldOverrideUrlLoading(WebView view, String loadedUrl) {
                if (isAssetUrl(loadedUrl)) {
                    // Hidden until onPageFinished shows it again
                    browser.setVisibility(View.GONE);
                    view.loadUrl(loadedUrl);
                    return false;
                }
                String scheme = Uri.parse(loadedUrl).getScheme();
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(loadedUrl));
                    startActivity(i);
                }
                return true;

            }


            @Override
            public void onPageFinished(WebView view, String url) {
                // Reverses the GONE set in shouldOverrideUrlLoading, so a page shows only once
                // fully loaded.
                browser.setVisibility(View.VISIBLE);
                if (ads) {
                    browser.loadUrl("javascript:integration.itsads(1)");
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }
        });
    }


    private boolean isAssetUrl(String url) {
        if (url == null) return false;
        Uri uri = Uri.parse(url);
        String path = uri.getPath();
        return "file".equalsIgnoreCase(uri.getScheme())
                && (uri.getAuthority() == null || uri.getAuthority().isEmpty())
                && path != null
                && path.startsWith("/android_asset/")
                && !path.contains("..");
    }

    private WebAppInterface buildWebAppInterface(){
        WebAppInterface wai =  new WebAppInterface(this);
        wai.setOnGameListener(new OnGameListener() {
            @Override
            public void showInterstitialAd() {
                // Posts to the UI thread because the listener may be called off it, while the ad
                // has to be shown from the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (adManager != null)adManager.showInterstitial(null, false);
                    }
                });
            }
        });
        return wai;
    }


    public void initAd(){
        if (intCanShow){
            if (adManager != null) {
                adManager.showInterstitial(null, false);
            }
        }
        // Cleared even when adManager is null, so a failed first call still blocks all later ones.
        intCanShow = false;

    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back steps through the WebView's history first; only when there is none does it fall
        // through to the default handling.
        if((keyCode == KeyEvent.KEYCODE_BACK)&&browser.canGoBack())
        {
            browser.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }




    @Override
    protected void onResume() {
        super.onResume();

        if (adManager != null){
            adManager.buildBanner();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (bp != null) bp.release();
        if (adManager != null)adManager.onDestroyBanner();
    }

}

/*
 * Robolectric tests of MainActivity, the game screen. It is opened directly, with AdMob ad ids
 * stored in PrefSettings, so no splash or config download is needed, and each test works through
 * the WebView's shadow. The tests check which page loads and that the bridge named Android is
 * attached. They check how the WebViewClient sorts links into loading in place, an outside viewer,
 * or refusal. They check that back walks page history before finishing. They check what each
 * bridge method does: toasts, orientation, share and rate intents with their no-app fallbacks, and
 * the interstitial.
 */
package com.oblelio.PrecureGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.oblelio.PrecureGame.Activities.MainActivity;
import com.oblelio.PrecureGame.GameHelper.WebAppInterface;
import com.oblelio.PrecureGame.Helper.PrefSettings;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The game screen's WebView and the page's bridge to Java. */
public class GameTest extends AppTestCase {

    /**
     * Created anew before each test by openGame.
     */
    private MainActivity game;
    private WebView webView;

    @Before
    public void openGame() {
        // Written before the screen starts, so it finds an AdMob network and ids without the
        // splash.
        PrefSettings prefs = new PrefSettings(AppStart.app());
        prefs.setAdNetwork("admob");
        prefs.setAdMobBanner("sample-banner");
        prefs.setAdMobInterstitial("sample-interstitial");
        game = (MainActivity) AppStart.start(new Intent(AppStart.app(), MainActivity.class));
        webView = game.findViewById(R.id.webView);
        // Lets 100 ms of posted work run, such as the banner load that the first test expects to
        // have put one child in R.id.adView.
        AppStart.run(100);
    }

    @Test
    public void pageLoadsWithBridgeAndLinksGoWhereTheCodeSendsThem() {
        assertEquals("file:///android_asset/index.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(shadowOf(webView).getJavascriptInterface("Android") instanceof WebAppInterface);
        // Exactly one child: the banner view the ad manager added.
        assertEquals("banner", 1, ((ViewGroup) game.findViewById(R.id.adView)).getChildCount());

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // An asset page returns false, which lets the WebView load it itself, and no activity
        // starts.
        assertFalse(client.shouldOverrideUrlLoading(webView, "file:///android_asset/level.html"));
        assertEquals("file:///android_asset/level.html", shadowOf(webView).getLastLoadedUrl());
        assertNull(shadowOf(AppStart.app()).getNextStartedActivity());

        // An outside web link returns true and goes to an ACTION_VIEW intent instead.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://example.com/page"));
        Intent viewer = shadowOf(AppStart.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("https://example.com/page", viewer.getDataString());

        assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:someone@example.com"));
        // Both links are refused with true and start nothing: a mail link, and an asset path whose
        // .. segment leaves the asset folder. The last loaded page stays level.html.
        assertTrue(client.shouldOverrideUrlLoading(webView, "file:///android_asset/../data/secret"));
        assertNull(shadowOf(AppStart.app()).getNextStartedActivity());
        assertEquals("file:///android_asset/level.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void backWalksPageHistoryBeforeLeaving() {
        // With history, one back press steps the WebView once and the screen stays. Without
        // history the same press finishes the screen, and goBack is not called again, so the count
        // stays 1.
        shadowOf(webView).setCanGoBack(true);
        pressBack();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(game.isFinishing());

        shadowOf(webView).setCanGoBack(false);
        pressBack();
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertTrue(game.isFinishing());
    }

    private void pressBack() {
        // Sends a full press, down then up, as a device would.
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void bridgeToastsTurnsSharesRatesAndShowsAnAd() {
        WebAppInterface bridge = (WebAppInterface) shadowOf(webView).getJavascriptInterface("Android");
        bridge.showAlert("Hello");
        assertEquals("Hello", ShadowToast.getTextOfLatestToast());
        bridge.landscape();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, game.getRequestedOrientation());
        bridge.portrait();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, game.getRequestedOrientation());

        // With no app to take the share intent, the bridge toasts NO_APP. Registering one
        // text/plain ACTION_SEND resolver makes the same call start the share.
        bridge.shareThisApp("", "");
        assertEquals(NO_APP, ShadowToast.getTextOfLatestToast());
        ResolveInfo sharer = new ResolveInfo();
        sharer.activityInfo = new ActivityInfo();
        sharer.activityInfo.packageName = "com.example.share";
        sharer.activityInfo.name = "Share";
        shadowOf(game.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), sharer);
        bridge.shareThisApp("", "");
        Intent share = shadowOf(AppStart.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Even with empty arguments, the share text is this fixed line with the package's store
        // link.
        assertEquals("Web Game Download game in : \nhttps://play.google.com/store/apps/details?id=com.oblelio.PrecureGame",
                share.getStringExtra(Intent.EXTRA_TEXT));
        bridge.shareText("My score: 42", "Score");
        share = shadowOf(AppStart.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("My score: 42", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Score", share.getStringExtra(Intent.EXTRA_SUBJECT));

        // The first rate call starts a store-package intent unchecked. After checkActivities(true)
        // the shadow requires a resolver, none exists, and the bridge toasts NO_APP. The toast
        // reset makes sure the assertion sees a new toast.
        bridge.rateThisApp();
        Intent rate = shadowOf(AppStart.app()).getNextStartedActivity();
        assertEquals("market://details?id=com.oblelio.PrecureGame", rate.getDataString());
        assertEquals("com.android.vending", rate.getPackage());
        shadowOf(AppStart.app()).checkActivities(true);
        ShadowToast.reset();
        bridge.rateThisApp();
        assertEquals(NO_APP, ShadowToast.getTextOfLatestToast());

        // The interstitial shows only after DialogAd's progress, so up to 3000 ms of looper time
        // is allowed for the alert to appear.
        bridge.showAd();
        AppStart.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 3000);
        assertEquals("AdMob interstitial", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /**
     * Toast text the bridge uses when no activity can handle an intent.
     */
    private static final String NO_APP = "There is no app available";
}

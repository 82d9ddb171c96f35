/*
 * Robolectric tests of the app's start: the splash fetches a config from the response set by
 * serve, stores its ad network and keys through PrefSettings, and opens SelectAgeActivity once a
 * 2000 ms delay has passed. A cached config covers a non-200 status or no network, while a bad or
 * failed fetch keeps the splash open.
 */
package com.oblelio.PrecureGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;

import com.oblelio.PrecureGame.Activities.SelectAgeActivity;
import com.oblelio.PrecureGame.Activities.SplashActivity;
import com.oblelio.PrecureGame.Helper.PrefSettings;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.nio.charset.StandardCharsets;

/** The splash fetches the ad config, stores it and opens the age screen after 2 s. */
public class StartTest extends AppTestCase {

    @Test
    public void splashStoresConfigThenOpensAgeScreenAfterTwoSeconds() throws Exception {
        serve(200, config());
        Activity splash = AppStart.launch();
        PrefSettings prefs = new PrefSettings(splash);
        // Waits up to 5000 ms for the fetch to be stored, polling the network, then checks the
        // other three keys from the same config.
        assertTrue(AppStart.runUntil(() -> prefs.getAdNetwork().equals("admob"), 5000));
        assertEquals("sample-admob-banner", prefs.getAdMobBanner());
        assertEquals("sample-unity-game", prefs.getUnityGameID());
        assertEquals("sample-ironsource-key", prefs.getIronKey());

        // At 1900 ms nothing has started; 200 ms more passes the 2000 ms delay, so the age screen
        // opens and the splash finishes.
        assertNull("too early", AppStart.next(1900));
        assertTrue(AppStart.next(200) instanceof SelectAgeActivity);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void leavingSplashDuringTheDelayOpensNothing() throws Exception {
        serve(200, config());
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        PrefSettings prefs = new PrefSettings(AppStart.app());
        assertTrue(AppStart.runUntil(() -> prefs.getAdNetwork().equals("admob"), 5000));
        // Destroying the splash inside the delay must drop its pending start, so even 3000 ms
        // later no activity opens.
        splash.pause().stop().destroy();
        assertNull(AppStart.next(3000));
    }

    @Test
    public void cachedConfigServesOnOtherStatusAndOffline() throws Exception {
        serve(200, config("AdNetwork", "unity"));
        startsAgeScreen();

        // startsAgeScreen clears AppPrefs before each launch, so getting unity back after a 500
        // shows the earlier config was kept outside those prefs and reused.
        serve(500, "{}".getBytes(StandardCharsets.UTF_8));
        assertEquals("unity", startsAgeScreen());

        ConnectivityManager manager = (ConnectivityManager) AppStart.app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Empty capabilities on the active network make the device look offline; the same cached
        // config must still be used.
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), ShadowNetworkCapabilities.newInstance());
        assertEquals("unity", startsAgeScreen());
    }

    /** Starts the app with the stored config cleared, and returns the network that it stored. */
    private static String startsAgeScreen() {
        AppStart.app().getSharedPreferences(PrefSettings.AppPrefs, Context.MODE_PRIVATE).edit().clear().commit();
        AppStart.launch();
        assertTrue(AppStart.next(5000) instanceof SelectAgeActivity);
        return new PrefSettings(AppStart.app()).getAdNetwork();
    }

    @Test
    public void badOrMissingConfigKeepsSplash() throws Exception {
        // A config with IronSourceKey given as null: 3000 ms, past the delay, passes with no
        // activity started.
        serve(200, config("IronSourceKey", null));
        Activity splash = AppStart.launch();
        assertNull(AppStart.next(3000));

        serve(404, "not found".getBytes(StandardCharsets.UTF_8));
        AppStart.launch();
        assertNull(AppStart.next(3000));
        assertFalse(splash.isFinishing());
    }
}

/*
 * Robolectric tests that start the app from the launcher against a served config and then drive
 * the age and gender screens. AppTestCase.after serves the sample config with a chosen AdNetwork,
 * so the same flow runs under each of four network names. The tests check the banner swap from
 * shimmer to ad, and that Next with a ready interstitial goes through DialogAd before the next
 * screen. They check that an empty ad id or an unknown network leaves no ad and no dialog. They
 * also check the order of rewarded-video events from AdMobManager.
 */
package com.oblelio.PrecureGame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.oblelio.PrecureGame.Activities.MainActivity;
import com.oblelio.PrecureGame.Activities.SelectAgeActivity;
import com.oblelio.PrecureGame.Activities.SelectGenderActivity;
import com.oblelio.PrecureGame.AdManager.AdNetwork.AdMobManager;
import com.oblelio.PrecureGame.AdManager.DialogAd;
import com.oblelio.PrecureGame.AdManager.InterfaceAd.AdMob.OnRewardMobListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The age and gender screens, their ads through each network, rewarded video. */
public class ScreensTest extends AppTestCase {

    @Test
    public void ageThenGenderScreenNeedAChoiceThenGoOnThroughTheInterstitial() throws Exception {
        // The full path: splash, age, gender, then the game screen.
        SelectAgeActivity age = after(SelectAgeActivity.class, "admob");
        SelectGenderActivity gender = choose(age, R.id.plus_18, R.id.under_18, R.id.next, "Please select age", SelectGenderActivity.class);
        choose(gender, R.id.male, R.id.female, R.id.play, "Please select gender", MainActivity.class);
    }

    /** Next with no choice toasts and stays; each choice highlights one button; then Next goes on. */
    private static <T extends Activity> T choose(Activity screen, int first, int second, int next, String toast, Class<T> nextScreen) {
        // Waits up to 3000 ms for the background image to be set before clicking anything.
        ImageView background = screen.findViewById(R.id.bg);
        assertTrue("background image", AppStart.runUntil(() -> background.getDrawable() != null, 3000));
        // Next before any choice toasts, and AppStart.next(100) returns null because no screen was
        // asked for.
        screen.findViewById(next).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        assertNull(AppStart.next(100));

        screen.findViewById(first).performClick();
        // Clicking one button highlights it and unhighlights the other; clicking the second swaps
        // them.
        assertEquals(List.of(SELECTED, UNSELECTED), List.of(color(screen, first), color(screen, second)));
        screen.findViewById(second).performClick();
        assertEquals(List.of(UNSELECTED, SELECTED), List.of(color(screen, first), color(screen, second)));

        screen.findViewById(next).performClick();
        // With an ad ready, the next screen starts only after the dialog, so up to 3000 ms of
        // looper time is allowed.
        Activity reached = AppStart.next(3000);
        assertTrue("reached " + reached, nextScreen.isInstance(reached));
        return nextScreen.cast(reached);
    }

    /**
     * Fill colors expected on a chosen and an unchosen button.
     */
    private static final int SELECTED = 0xFFFFB300;
    private static final int UNSELECTED = 0xFFECEFF1;

    private static int color(Activity screen, int button) {
        // Reads the default color of the button's GradientDrawable background; a background of any
        // other type would throw ClassCastException.
        return ((GradientDrawable) screen.findViewById(button).getBackground()).getColor().getDefaultColor();
    }

    @Test
    public void eachNetworkBuildsItsBannerAndShowsItsInterstitialInAnyCase() throws Exception {
        // Each pair is the AdNetwork config value and the name expected in the interstitial's
        // alert. Mixed cases such as AppLovin and IRONSOURCE must still pick their network.
        String[][] networks = {{"admob", "AdMob"}, {"AppLovin", "AppLovin"}, {"IRONSOURCE", "ironSource"}, {"unity", "Unity Ads"}};
        for (String[] network : networks) {
            // Each pass serves a new config and relaunches the app.
            SelectAgeActivity age = after(SelectAgeActivity.class, network[0]);
            AppStart.run(100);
            // After a load, AdScreen hides the shimmer and makes the banner the only child of
            // R.id.adView.
            assertEquals(network[0], View.GONE, age.findViewById(R.id.shimmerBanner).getVisibility());
            ViewGroup adView = age.findViewById(R.id.adView);
            assertEquals(network[0], 1, adView.getChildCount());
            assertEquals(network[0], View.VISIBLE, adView.getChildAt(0).getVisibility());

            age.findViewById(R.id.plus_18).performClick();
            age.findViewById(R.id.next).performClick();
            // The DialogAd progress shows first. The next screen starts only when it ends, and the
            // ad shows just after that, hence the extra 100 ms run before the alert is read.
            assertTrue(network[0], ShadowDialog.getLatestDialog() instanceof DialogAd);
            assertTrue(network[0], ShadowDialog.getLatestDialog().isShowing());
            assertTrue(network[0], AppStart.next(3000) instanceof SelectGenderActivity);
            AppStart.run(100);
            assertEquals(network[1] + " interstitial", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        }
    }

    @Test
    public void failedAdsOrUnknownNetworkShowNoAd() throws Exception {
        // With empty AdMob ids the banner load fails, so R.id.adView is hidden. The interstitial
        // is never ready either, so Next starts the gender screen within 10 ms with no dialog.
        SelectAgeActivity age = noAd("AdMob_Banner", "", "AdMob_InterstitialAd", "");
        assertEquals(View.GONE, age.findViewById(R.id.adView).getVisibility());
        assertTrue("goes on at once", AppStart.next(10) instanceof SelectGenderActivity);

        // An unknown network builds no ad at all; noAd checks for the same empty banner and absent
        // dialog.
        noAd("AdNetwork", "other");
    }

    /** Starts the app with this config; the age screen's banner stays empty and Next shows no ad. */
    private SelectAgeActivity noAd(String... config) throws Exception {
        serve(200, config(config));
        AppStart.launch();
        SelectAgeActivity age = (SelectAgeActivity) AppStart.next(5000);
        AppStart.run(100);
        // The shimmer stays visible and the container stays empty whether the load failed or never
        // started.
        assertEquals(View.VISIBLE, age.findViewById(R.id.shimmerBanner).getVisibility());
        assertEquals(0, ((ViewGroup) age.findViewById(R.id.adView)).getChildCount());
        // Clears dialogs from earlier steps, so a null latest dialog means Next showed none.
        ShadowDialog.reset();
        age.findViewById(R.id.under_18).performClick();
        age.findViewById(R.id.next).performClick();
        assertNull(ShadowDialog.getLatestDialog());
        return age;
    }

    @Test
    public void rewardedVideoReportsLoadedEarnedSkippedOrFailed() throws Exception {
        SelectAgeActivity age = after(SelectAgeActivity.class, "admob");
        List<String> events = new ArrayList<>();
        // A second manager on the age screen, used only for rewarded video.
        AdMobManager manager = new AdMobManager(age);
        manager.setOnRewardMobListener(new OnRewardMobListener() {
            public void onAdRewardLoaded() { events.add("loaded"); }
            public void onEarnedReward() { events.add("earned"); }
            public void onVideoSkipped() { events.add("skipped"); }
            public void onAdRewardFailed(String msgError) { events.add("failed: " + msgError); }
        });
        manager.buildRewardVideoAd("sample-reward");
        // The 10 ms runs after build and after show let the listener calls arrive in order:
        // loaded, then earned and skipped from the single show.
        AppStart.run(10);
        manager.showRewardVideo();
        AppStart.run(10);
        assertEquals(List.of("loaded", "earned", "skipped"), events);

        events.clear();
        // An empty reward id fails to load, giving one failure event whose message contains the
        // word empty.
        manager.buildRewardVideoAd("");
        AppStart.run(10);
        assertEquals(1, events.size());
        assertTrue(events.get(0), events.get(0).startsWith("failed: ") && events.get(0).contains("empty"));
    }
}

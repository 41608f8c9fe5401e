/*
 * Robolectric tests of the AdRemove points screen, driven through its buttons and a paused
 * main-looper clock. The balance is read back from the preference key "main" through TestSupport.
 * Pending offers sit in MoreActivity.addedPackages and addedCoinRates, parallel lists in which one
 * index pairs a package with its rate. These lists and the two AppConstants back flags are static,
 * so they are cleared before every test.
 */
package com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.AdRemove;

import static com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.TestSupport.install;
import static com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.TestSupport.setOffline;
import static com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.TestSupport.store;
import static com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.TestSupport.storedString;
import static com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.AudioShare;
import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.R;
import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.Splash.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;

import unnamed.AppConstants;
import unnamed.RewardedVideo;

@RunWith(RobolectricTestRunner.class)
public class AdRemoveTest {

    /**
     * Static fields outlive each activity within the test process; without this, an offer recorded
     * in one test could be credited in the next.
     */
    @Before
    public void reset() {
        MoreActivity.addedPackages.clear();
        MoreActivity.addedCoinRates.clear();
        AppConstants.openedFromStart = 0;
        AppConstants.openedFromShare = 0;
    }

    private static AdRemove open() {
        return Robolectric.buildActivity(AdRemove.class).setup().get();
    }

    /**
     * Arguments alternate package and rate: ("a", "10", "b", "20") records a at 10 and b at 20. An
     * odd count runs past the end when the last rate is read.
     */
    private static void recordOffers(String... packagesAndRates) {
        for (int i = 0; i < packagesAndRates.length; i += 2) {
            MoreActivity.addedPackages.add(packagesAndRates[i]);
            MoreActivity.addedCoinRates.add(packagesAndRates[i + 1]);
        }
    }

    /**
     * Runs every main-looper task due within the next five seconds; the assertions assume the
     * screen checks installs at least once in each step.
     */
    private static void fiveSecondsPass() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    }

    /**
     * With 120 stored and one offer at 30, a step before the install changes nothing. A step after
     * it gives 150 in both the preference and pointsTv. A further step keeps 150 because the
     * credited offer has left the pending list.
     */
    @Test
    public void showsTheBalanceAndCreditsAnInstalledOfferOnce() {
        store("main", "120");
        recordOffers("com.example.musiccutter", "30");
        AdRemove activity = open();
        View root = activity.getWindow().getDecorView();
        assertEquals("120", text(root, R.id.pointsTv));

        fiveSecondsPass();
        assertEquals("120", storedString("main"));
        install("com.example.musiccutter");
        fiveSecondsPass();
        assertEquals("150", storedString("main"));
        assertEquals("150", text(root, R.id.pointsTv));
        fiveSecondsPass();
        assertEquals("150", storedString("main"));
        assertTrue(MoreActivity.addedPackages.isEmpty());
    }

    @Test
    public void aClosedPointsScreenCreditsNothingMore() {
        recordOffers("com.example.musiccutter", "30");
        // The screen goes through pause, stop and destroy before the install, so no later tick may
        // touch the balance.
        Robolectric.buildActivity(AdRemove.class).setup().pause().stop().destroy();
        install("com.example.musiccutter");
        fiveSecondsPass();
        assertEquals("", storedString("main"));
    }

    /**
     * Rates are 10, 20 and 10 for a, b and c, starting from an unset balance. Installing c and b
     * gives 10 + 20 = 30 and leaves only a with its own rate 10, which shows both lists shrink in
     * step. Installing a then gives 40.
     */
    @Test
    public void offersInstalledTogetherAreAllCreditedEachAtItsOwnRate() {
        recordOffers("com.example.a", "10", "com.example.b", "20", "com.example.c", "10");
        AdRemove activity = open();
        install("com.example.c");
        install("com.example.b");
        fiveSecondsPass();
        assertEquals("30", storedString("main"));
        assertEquals(Arrays.asList("com.example.a"), MoreActivity.addedPackages);
        assertEquals(Arrays.asList("10"), MoreActivity.addedCoinRates);

        install("com.example.a");
        fiveSecondsPass();
        assertEquals("40", storedString("main"));
    }

    @Test
    public void rateGivesFifteenPointsTheFirstTimeOnlyAndOpensTheStore() {
        // The first click gives 40 + 15 = 55; the second still opens the store but adds nothing.
        store("main", "40");
        AdRemove activity = open();
        activity.findViewById(R.id.rate_btn).performClick();
        assertEquals("55", storedString("main"));
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());

        activity.findViewById(R.id.rate_btn).performClick();
        assertEquals("55", storedString("main"));
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void rateOfflineStillGivesTheBonusButShowsAToast() {
        // With no network the bonus is still given, 0 + 15 = 15, but a toast shows instead of the
        // store intent. The toast text is compared exactly.
        setOffline();
        AdRemove activity = open();
        activity.findViewById(R.id.rate_btn).performClick();
        assertEquals("15", storedString("main"));
        assertEquals("No Internet Conection Available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareOffersTheStoreLink() {
        AdRemove activity = open();
        activity.findViewById(R.id.share_btn).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The send intent is wrapped in a chooser and read back from its EXTRA_INTENT. The shared
        // link is an http store address, while rating uses the market scheme.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("http://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void watchingTheRewardedVideoSavesFiftyPoints() {
        // The reward gives 20 + 50 = 70 and sets the "reward" key to "1"; a rating afterwards
        // still earns its first bonus, 70 + 15 = 85.
        store("main", "20");
        AdRemove activity = open();
        activity.findViewById(R.id.watch_btn).performClick();
        assertEquals("70", storedString("main"));
        assertEquals("1", storedString("reward"));

        // Rated right after: the bonus adds to the reward.
        activity.findViewById(R.id.rate_btn).performClick();
        assertEquals("85", storedString("main"));

        // No video loaded: nothing is shown and nothing is given.
        ReflectionHelpers.setField(activity, "rewardedVideo", new RewardedVideo());
        activity.findViewById(R.id.watch_btn).performClick();
        assertEquals("85", storedString("main"));
    }

    @Test
    public void moreAppsOpensTheOffers() {
        AppConstants.moreAppsLoaded = true;
        AdRemove activity = open();
        activity.findViewById(R.id.boxedAppInstallBtn).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(false, AppConstants.moreAppsLoaded);
    }

    @Test
    public void backReturnsToTheScreenThatOpenedIt() {
        AdRemove activity = open();
        // With neither flag set, the back button starts no screen.
        activity.findViewById(R.id.backLay).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        AppConstants.openedFromShare = 1;
        activity.onBackPressed();
        assertEquals(AudioShare.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, AppConstants.openedFromShare);

        // With both flags set, StartActivity wins and its flag is cleared.
        AppConstants.openedFromStart = 1;
        AppConstants.openedFromShare = 1;
        activity.onBackPressed();
        assertEquals(StartActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, AppConstants.openedFromStart);
    }
}

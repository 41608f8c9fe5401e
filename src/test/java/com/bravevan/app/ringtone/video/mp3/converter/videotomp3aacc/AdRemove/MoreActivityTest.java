/*
 * Tests MoreActivity's offers screen under Robolectric. Each test does one of three things before
 * building the activity: points AppConstants.offersUrl at a local FeedServer, points it at an
 * address nothing serves, or cuts the network. It then checks the grid, the loading dialog,
 * toasts, stored preferences and started intents. The activity keeps its offer lists in static
 * fields, so reset empties them before every test. openOnFeed polls until the grid has an adapter,
 * because the offers arrive asynchronously.
 */
package com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.AdRemove;

import static com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.TestSupport.await;
import static com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.TestSupport.install;
import static com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.TestSupport.setOffline;
import static com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.TestSupport.storedString;
import static com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.FeedServer;
import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import unnamed.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class MoreActivityTest {

    /**
     * These lists are static and outlive any one activity, so without this a count such as
     * addedPackages.size() would include entries from an earlier test.
     */
    @Before
    public void reset() {
        MoreActivity.firstApps.clear();
        MoreActivity.otherApps.clear();
        MoreActivity.addedPackages.clear();
        MoreActivity.addedCoinRates.clear();
    }

    /** Opens the screen on the stand-in offers feed and waits until the offers are shown. */
    private static MoreActivity openOnFeed(FeedServer feeds) throws Exception {
        // The address is set before setup() so that the load the screen starts, which the test
        // then waits on, goes to this server.
        AppConstants.offersUrl = feeds.url("offers.json");
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        GridView grid = activity.findViewById(R.id.apps_list);
        // The load finishes off the test's thread, so the grid is read only once an adapter is
        // present.
        await(() -> grid.getAdapter() != null);
        return activity;
    }

    @Test
    public void showsTheFeedsOffersForAppsNotInstalledAndSavesThem() throws Exception {
        install("com.example.voicerecorder");
        install("com.example.slideshow");
        try (FeedServer feeds = new FeedServer()) {
            MoreActivity activity = openOnFeed(feeds);
            // Once the offers are shown, the loading dialog must be closed.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            GridView grid = activity.findViewById(R.id.apps_list);
            assertEquals(1, grid.getAdapter().getCount());
            assertEquals("Music Cutter", text(grid.getChildAt(0), R.id.applabel));
            assertEquals("Install and earn 30 points", text(grid.getChildAt(0), R.id.subtxt));
            assertEquals("Photo Frames", MoreActivity.firstApps.get(0).getName());
            assertTrue(storedString("appname").contains("\"packageName\":\"com.example.musiccutter\""));
            assertFalse(storedString("appname").contains("voicerecorder"));
        }
    }

    @Test
    public void installOpensTheFeaturedAppsStorePageAndRecordsItsOffer() throws Exception {
        try (FeedServer feeds = new FeedServer()) {
            MoreActivity activity = openOnFeed(feeds);
            // Install targets the featured first app: it opens that app's market page and records
            // its package and its coin rate "50".
            activity.findViewById(R.id.inst_button).performClick();
            assertEquals("market://details?id=com.example.photoframes",
                    shadowOf(activity).getNextStartedActivity().getDataString());
            assertEquals(Arrays.asList("com.example.photoframes"), MoreActivity.addedPackages);
            assertEquals(Arrays.asList("50"), MoreActivity.addedCoinRates);

            // An offer whose app is installed already is not recorded.
            install("com.example.photoframes");
            // photoframes is now installed, so this second click records nothing and the list
            // stays at one entry.
            activity.findViewById(R.id.inst_button).performClick();
            assertEquals(1, MoreActivity.addedPackages.size());
        }
    }

    @Test
    public void aFeedThatCannotBeReadClosesTheLoadingDialogAndInstallAsksForAConnection() throws Exception {
        // No FeedServer listens at this address, so the load fails; the test waits for the dialog
        // to close rather than for an adapter.
        AppConstants.offersUrl = "http://localhost:1/none.json";
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        // With no offer loaded, install only shows the connection toast and records no package.
        activity.findViewById(R.id.inst_button).performClick();
        assertEquals("Start Internet Connection", ShadowToast.getTextOfLatestToast());
        assertTrue(MoreActivity.addedPackages.isEmpty());
    }

    @Test
    public void offlineItShowsAToastAndFetchesNothing() {
        // Offline, the screen shows its toast and never opens a loading dialog, so getLatestDialog
        // is null and the grid gets no adapter.
        setOffline();
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        assertEquals("No Intenet Connection Available", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(((GridView) activity.findViewById(R.id.apps_list)).getAdapter());
    }

    @Test
    public void backReturnsToThePointsScreen() {
        // The screen is opened offline so that it starts without loading a feed.
        setOffline();
        MoreActivity activity = Robolectric.buildActivity(MoreActivity.class).setup().get();
        // date_text acts as the back control: clicking it starts AdRemove and finishes this
        // screen.
        activity.findViewById(R.id.date_text).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdRemove.class.getName(), intent.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}

/*
 * Tests ServiceActivity's app list screen, which loads apps.json from AppConstants.appListUrl. The
 * first entry drives inst_button and every later entry becomes a row in apps_grid. The response is
 * cached under ServiceActivity.cacheKey and shown from there when offline. Other tests cover a
 * failed load, a result parsed directly, and a load that runs four seconds after the connection
 * returns. The static firstApps and otherApps lists are cleared before each test.
 */
package com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.AdRemove;

import static com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.TestSupport.await;
import static com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.TestSupport.reconnect;
import static com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.TestSupport.setOffline;
import static com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.TestSupport.storedString;
import static com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.GridView;

import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.FeedServer;
import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import org.json.JSONObject;

import java.time.Duration;

import unnamed.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class ServiceActivityTest {

    /**
     * The offline test also calls this mid-test, so that the second screen must rebuild the lists
     * from the cache.
     */
    @Before
    public void reset() {
        ServiceActivity.firstApps.clear();
        ServiceActivity.otherApps.clear();
    }

    private static ServiceActivity open() {
        return Robolectric.buildActivity(ServiceActivity.class).setup().get();
    }

    private static GridView grid(ServiceActivity activity) {
        return activity.findViewById(R.id.apps_grid);
    }

    /** Opens the screen on the stand-in app list and waits until the apps are shown. */
    private static ServiceActivity openOnFeed(FeedServer feeds) throws Exception {
        AppConstants.appListUrl = feeds.url("apps.json");
        ServiceActivity activity = open();
        // The list loads asynchronously, so the test polls until the grid has an adapter before
        // reading it.
        await(() -> grid(activity).getAdapter() != null);
        return activity;
    }

    @Test
    public void showsTheAppListCachesItAndInstallOpensTheFirstAppsLink() throws Exception {
        try (FeedServer feeds = new FeedServer()) {
            ServiceActivity activity = openOnFeed(feeds);

            // The feed has four apps: the first is held back for the install button and the other
            // three fill the grid, starting with Music Cutter. The cached response includes the
            // last of them, Slideshow Maker.
            assertEquals(3, grid(activity).getAdapter().getCount());
            assertEquals("Music Cutter", text(grid(activity).getChildAt(0), R.id.applabel));
            assertTrue(storedString(ServiceActivity.cacheKey).contains("Slideshow Maker"));

            // Install opens the first app's link (photoframes); clicking grid row 0 opens that
            // row's own link (musiccutter).
            activity.findViewById(R.id.inst_button).performClick();
            assertEquals("https://play.google.com/store/apps/details?id=com.example.photoframes",
                    shadowOf(activity).getNextStartedActivity().getDataString());
            grid(activity).getChildAt(0).performClick();
            assertEquals("https://play.google.com/store/apps/details?id=com.example.musiccutter",
                    shadowOf(activity).getNextStartedActivity().getDataString());
        }
    }

    @Test
    public void offlineItShowsTheCachedListAndInstallHasNoLinkToOpen() throws Exception {
        try (FeedServer feeds = new FeedServer()) {
            // This first screen fills the cache, and the server closes when the try block ends.
            // reset then empties the static lists, so the three rows shown offline can only come
            // from the cached response.
            openOnFeed(feeds);
        }
        reset();
        setOffline();
        ServiceActivity activity = open();
        assertEquals(3, grid(activity).getAdapter().getCount());
        assertEquals("Slideshow Maker", text(grid(activity).getChildAt(2), R.id.applabel));

        // Offline, the cached rows appear but the install click starts no activity.
        activity.findViewById(R.id.inst_button).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void installWithoutAFirstAppShowsAToast() {
        // The load fails, so firstApps stays empty and install falls back to the toast.
        AppConstants.appListUrl = "http://localhost:1/none.json";
        ServiceActivity activity = open();
        activity.findViewById(R.id.inst_button).performClick();
        assertEquals("Start Internet Connection..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aListOfOneAppShowsNoRowsAndInstallOpensIt() throws Exception {
        AppConstants.appListUrl = "http://localhost:1/none.json";
        ServiceActivity activity = open();
        // DataLoadTask is an inner class, hence activity.new, and parseResult is fed a one-entry
        // data array directly, without the network. That single entry becomes the first app,
        // leaving zero grid rows, and install opens its link as given.
        activity.new DataLoadTask(AppConstants.appListUrl, activity).parseResult(new JSONObject(
                "{\"data\":[{\"name\":\"Photo Frames\",\"link\":\"https://example.com/frames\","
                        + "\"icon\":\"\",\"install_btn\":\"\"}]}"));
        assertEquals(0, grid(activity).getAdapter().getCount());
        activity.findViewById(R.id.inst_button).performClick();
        assertEquals("https://example.com/frames", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void onAPhoneWithoutWifiAConnectionComingBackLoadsTheListFourSecondsLater() throws Exception {
        // The value setOffline returns is later passed to reconnect to bring the connection back.
        NetworkInfo connected = setOffline();
        ActivityController<ServiceActivity> controller = Robolectric.buildActivity(ServiceActivity.class).setup();
        ServiceActivity activity = controller.get();
        assertNull(grid(activity).getAdapter());

        try (FeedServer feeds = new FeedServer()) {
            AppConstants.appListUrl = feeds.url("apps.json");
            reconnect(connected);
            // At 3900 ms after reconnecting, nothing has loaded; 100 ms more reaches 4000 ms and
            // the load runs. This pins the delay at four seconds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3900));
            assertTrue(ServiceActivity.otherApps.isEmpty());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            await(() -> grid(activity).getAdapter() != null);
            assertEquals(3, grid(activity).getAdapter().getCount());
        }
        // After pause, stop and destroy, the application has no registered receivers, so the
        // receiver that reacted to reconnect has been removed.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());
    }
}

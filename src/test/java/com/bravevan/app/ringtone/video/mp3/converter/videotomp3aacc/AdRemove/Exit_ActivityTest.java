/*
 * Robolectric tests of Exit_Activity. They cover its grid of apps, loaded from
 * AppConstants.appListUrl and cached under appListKey for offline use, and a reload when the
 * connection returns while the screen is open. They also cover the rate dialog's schedule over
 * repeated visits and the exit, more and back controls. A FeedServer serves the feed files, and
 * its address replaces appListUrl for the test.
 */
package com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.AdRemove;

import static com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.TestSupport.await;
import static com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.TestSupport.reconnect;
import static com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.TestSupport.setOffline;
import static com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.TestSupport.storedString;
import static com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.GridView;

import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.FeedServer;
import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.R;
import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.Splash.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import unnamed.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class Exit_ActivityTest {

    /**
     * Exit_Activity.apps is static, so items from an earlier screen would otherwise still be in
     * the grid.
     */
    @Before
    public void reset() {
        Exit_Activity.apps.clear();
    }

    /** Opens the screen and gives its rate dialog its half second; returns the dialog if shown. */
    private static Dialog visit() {
        ShadowDialog.reset();
        Robolectric.buildActivity(Exit_Activity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * Counts only attached child views, and the set ignores order and duplicates.
     */
    private static Set<String> names(GridView grid) {
        Set<String> names = new HashSet<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(text(grid.getChildAt(i), R.id.applabel));
        }
        return names;
    }

    @Test
    public void showsTheWholeAppListAndCachesItForOffline() throws Exception {
        Set<String> all = Set.of("Photo Frames", "Music Cutter", "Voice Recorder", "Slideshow Maker");
        try (FeedServer feeds = new FeedServer()) {
            AppConstants.appListUrl = feeds.url("apps.json");
            Exit_Activity activity = Robolectric.buildActivity(Exit_Activity.class).setup().get();
            GridView grid = activity.findViewById(R.id.appGrid);
            // The feed is read off the main thread, so the test polls until the adapter is set and
            // all four rows exist.
            await(() -> grid.getAdapter() != null && grid.getChildCount() == 4);
            assertEquals(all, names(grid));
            assertTrue(storedString(Exit_Activity.appListKey).contains("Voice Recorder"));
        }

        // Clearing the static list before the offline visit means the second grid can only come
        // from the cached string.
        reset();
        setOffline();
        Exit_Activity activity = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        assertEquals(all, names(activity.findViewById(R.id.appGrid)));
    }

    @Test
    public void onAPhoneWithoutWifiAConnectionComingBackLoadsTheListUntilTheScreenCloses() throws Exception {
        // setOffline hands back the connected network state so that reconnect can restore it
        // later.
        NetworkInfo connected = setOffline();
        ActivityController<Exit_Activity> controller = Robolectric.buildActivity(Exit_Activity.class).setup();
        GridView grid = controller.get().findViewById(R.id.appGrid);
        try (FeedServer feeds = new FeedServer()) {
            AppConstants.appListUrl = feeds.url("apps.json");
            reconnect(connected);
            // Four seconds of main-looper time let the screen react to the restored connection.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
            await(() -> grid.getAdapter() != null && grid.getChildCount() == 4);
        }
        controller.pause().stop().destroy();
        // No receiver may stay registered once the screen is destroyed.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().isEmpty());
    }

    /**
     * Visits 1 and 2 show the dialog, with No pressed on the second, and visit 3 shows it and Yes
     * dismisses it. Visits 4 to 7 show nothing, and visits 8 and 9 show it again.
     */
    @Test
    public void theRateDialogShowsOnTheFirstVisitsThenOnTheFifthAfterARating() {
        setOffline();
        assertNotNull(visit());
        visit().findViewById(R.id.btnNo).performClick();
        Dialog dialog = visit();
        dialog.findViewById(R.id.btnYes).performClick();
        assertFalse(dialog.isShowing());

        for (int i = 1; i <= 4; i++) {
            assertNull("visit " + i + " after the rating", visit());
        }
        assertNotNull(visit());
        assertNotNull(visit());
    }

    @Test
    public void exitClosesTheAppAndMoreOpensTheStartScreenButBackDoesNothing() {
        setOffline();
        Exit_Activity activity = Robolectric.buildActivity(Exit_Activity.class).setup().get();
        // Back neither finishes the screen nor starts another.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.moreBtn).performClick();
        assertEquals(StartActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.exitBtn).performClick();
        assertTrue(activity.isFinishing());
        // get(0) requires the close broadcast to be the first one sent in this test.
        Intent broadcast = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("ACTION_CLOSE", broadcast.getAction());
    }
}

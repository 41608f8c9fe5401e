/*
 * Drives the start screen through its buttons, back key, permission requests and ads, and checks
 * which screen each action opens. Whether an interstitial comes first depends on the points
 * balance stored under "main" and on a stored deadline. Below 100 points the ad shows first. From
 * 100 points the first click stores a deadline a week ahead, and clicks before that deadline open
 * screens at once. The helpers drain whatever the activity opened at startup, so each assertion
 * sees only what the tested action started.
 */
package com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.Splash;

import static com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.TestSupport.await;
import static com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.TestSupport.setOffline;
import static com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.TestSupport.store;
import static com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.TestSupport.storedString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.AdRemove.AdRemove;
import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.AdRemove.Exit_Activity;
import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.AdRemove.ServiceActivity;
import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.R;
import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.SelectVideo;
import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.activities.ListAudioActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.AppConstants;
import unnamed.RewardedVideo;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Before
    public void reset() {
        // openedFromStart is static; the remove-ads test sets it to 1, and the at-one-hundred test
        // expects 0, so it is cleared before each test.
        AppConstants.openedFromStart = 0;
    }

    /** A started StartActivity, without the permission and settings screens that it asked for. */
    private static StartActivity start() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Startup may launch permission and settings screens; they are consumed here so that the
        // next started intent belongs to the click under test.
        while (nextStarted(activity) != null) {
            // drained
        }
        return activity;
    }

    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Activity activity, Class<?> screen) {
        Intent intent = nextStarted(activity);
        assertNotNull("nothing opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** The interstitial path: a loading dialog first, the screen only once the ad has closed. */
    private static void assertOpensAfterAd(Activity activity, Class<?> screen) throws Exception {
        // Nothing may open at once; the screen must wait for the ad.
        assertNull(nextStarted(activity));
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog closes when the ad closes, and only then must the screen open.
        await(() -> !dialog.isShowing());
        assertOpens(activity, screen);
    }

    @Test
    public void startsOnItsPinnedScreenWithTitleAndLogoAnimation() {
        // Created only: once the screen is drawn the logo animation runs to its end and is cleared.
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).create().get();

        assertEquals(2131427421, R.layout.activity_start);
        assertNotNull(activity.findViewById(R.id.info_txt));
        TextView title = activity.findViewById(R.id.splash_txt);
        assertEquals(activity.getString(2131624105), title.getText().toString());
        assertEquals("Video to MP3 Converter", title.getText().toString());
        assertTrue(activity.findViewById(R.id.splash_logo).getAnimation() instanceof ScaleAnimation);
    }

    @Test
    public void convertShowsTheAdFirstBelowOneHundredPoints() throws Exception {
        // 40 points is below the threshold of 100, so the interstitial path is taken.
        store("main", "40");
        StartActivity activity = start();
        activity.findViewById(R.id.info_txt).performClick();
        assertOpensAfterAd(activity, SelectVideo.class);
    }

    @Test
    public void myAudioOpensAtOnceOffline() {
        setOffline();
        StartActivity activity = start();
        // With no points stored and no connection, My Audio still opens directly with no dialog.
        activity.findViewById(R.id.schedule_txt).performClick();
        assertOpens(activity, ListAudioActivity.class);
    }

    @Test
    public void theFirstClickAtOneHundredPointsStoresADeadlineAWeekAheadAndOpensWithoutAd()
            throws Exception {
        store("main", "100");
        StartActivity activity = start();
        activity.findViewById(R.id.schedule_txt).performClick();

        assertOpens(activity, ListAudioActivity.class);
        // date_pref "1" marks that a deadline has been stored.
        assertEquals("1", storedString("date_pref"));
        // The deadline is stored in the Date.toString form, so it is parsed back with that pattern
        // in English.
        Date deadline = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzzz yyyy", Locale.ENGLISH)
                .parse(storedString("after_dater"));
        long hours = Duration.ofMillis(deadline.getTime() - System.currentTimeMillis()).toHours();
        // toHours truncates, so a deadline set a moment before this check of "now plus 7 days"
        // gives 167 hours; the range 145 to 168 accepts it.
        assertTrue(hours > 6 * 24 && hours <= 7 * 24);

        // Before the deadline the second button opens at once too, and keeps the deadline.
        String stored = storedString("after_dater");
        activity.findViewById(R.id.info_txt).performClick();
        assertOpens(activity, SelectVideo.class);
        // An unchanged string shows that the second click reused the deadline and did not store a
        // new one.
        assertEquals(stored, storedString("after_dater"));
    }

    @Test
    public void fromTheDeadlineOnTheAdShowsFirstEvenOffline() throws Exception {
        store("main", "250");
        Date past = new Date(System.currentTimeMillis() - 60000);
        // The deadline is stored one minute in the past, in the same Date.toString form that the
        // app writes.
        store("after_dater", "" + past);
        store("date_pref", "1");
        setOffline();
        StartActivity activity = start();
        activity.findViewById(R.id.info_txt).performClick();
        // Even with 250 points and no network, a passed deadline sends the click through the ad
        // dialog.
        assertOpensAfterAd(activity, SelectVideo.class);
    }

    @Test
    public void rateOpensTheStoreAppOrElseItsWebPage() {
        StartActivity activity = start();
        activity.findViewById(R.id.rate_us).performClick();
        Intent market = nextStarted(activity);
        // With a connection and no activity checks, the first attempt is the store app's market:
        // link.
        assertEquals("market://details?id=" + activity.getPackageName(), market.getDataString());

        // With no store app, the web page opens instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registers a browser for exactly the web intent, so that intent is the one that resolves.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, browser);
        activity.findViewById(R.id.rate_us).performClick();
        assertEquals(web.getDataString(), nextStarted(activity).getDataString());
    }

    @Test
    public void titleOpensTheStorePage() {
        StartActivity activity = start();
        activity.findViewById(R.id.splash_txt).performClick();
        assertEquals(AppConstants.storePageUrl, nextStarted(activity).getDataString());
    }

    @Test
    public void rateAndTitleOfflineShowAToastAndOpenNothing() {
        setOffline();
        StartActivity activity = start();
        activity.findViewById(R.id.rate_us).performClick();
        // Both the rate button and the title check the connection and show a toast instead of
        // opening anything.
        assertEquals("No Internet Conection Available", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.splash_txt).performClick();
        assertEquals("No Internet Connection Available", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(activity));
    }

    @Test
    public void removeAdsOpensThePointsScreenMarkedAsOpenedFromHere() {
        StartActivity activity = start();
        activity.findViewById(R.id.adRemove).performClick();
        Intent intent = nextStarted(activity);
        assertEquals(AdRemove.class.getName(), intent.getComponent().getClassName());
        // The points screen is brought to the front if it already runs, not stacked again.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        // The flag tells the points screen that it was opened from here.
        assertEquals(1, AppConstants.openedFromStart);
    }

    @Test
    public void removeAdsAtOneHundredPointsOpensTheAppList() {
        store("main", "100");
        StartActivity activity = start();
        activity.findViewById(R.id.adRemove).performClick();
        assertOpens(activity, ServiceActivity.class);
        // At 100 points the remove-ads button leads elsewhere and leaves openedFromStart as reset.
        assertEquals(0, AppConstants.openedFromStart);
    }

    /** Counts the rewarded videos shown. */
    static class CountingRewardedVideo extends RewardedVideo {
        int shown;

        @Override
        public void show() {
            if (isLoaded()) {
                shown++;
            }
            super.show();
        }
    }

    @Test
    public void logoShowsTheRewardedVideoAfterASecondAndAHalfThenLoadsTheNext() {
        StartActivity activity = start();
        CountingRewardedVideo video = new CountingRewardedVideo();
        video.setListener(activity);
        // Loads an ad at once, so that isLoaded holds before the click.
        video.loadAd("unit", null);
        // Puts the counting video into the activity's own field, so the logo click uses it.
        ReflectionHelpers.setField(activity, "rewardedVideo", video);

        activity.findViewById(R.id.splash_logo).performClick();
        // 1400 ms is just under the delay, so nothing may have shown yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertEquals(0, video.shown);
        // The extra 100 ms reaches 1500 ms, when exactly one ad shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, video.shown);
        // Loaded again after showing, so the next ad was requested once this one was shown.
        assertTrue(video.isLoaded());
    }

    @Test
    public void backShowsTheAdThenTheExitScreen() throws Exception {
        StartActivity activity = start();
        // With no points stored, back goes through the ad before the exit screen.
        activity.onBackPressed();
        assertOpensAfterAd(activity, Exit_Activity.class);
    }

    @Test
    public void backAtOneHundredPointsOpensTheExitScreenAtOnce() {
        store("main", "120");
        StartActivity activity = start();
        activity.onBackPressed();
        assertOpens(activity, Exit_Activity.class);
    }

    @Test
    public void asksForStorageAndWriteSettingsAndThanksWhenBothAreGranted() {
        Context app = RuntimeEnvironment.getApplication();
        // Sets the write-settings app op to errored, so the activity finds that permission missing
        // and asks for it.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ERRORED);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request =
                shadowOf(activity).getLastRequestedPermission();
        // Request code 1 carries both storage permissions, read first and write second.
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, request.requestedPermissions[0]);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[1]);
        List<String> asked = new ArrayList<>();
        // Collects every screen started for a result as "action code", because the settings
        // request may not be the only one.
        for (ShadowActivity.IntentForResult started; (started = shadowOf(activity)
                .getNextStartedActivityForResult()) != null; ) {
            asked.add(started.intent.getAction() + " " + started.requestCode);
        }
        assertTrue(asked.contains(Settings.ACTION_MANAGE_WRITE_SETTINGS + " 200"));

        int granted = PackageManager.PERMISSION_GRANTED;
        activity.onRequestPermissionsResult(1, request.requestedPermissions,
                new int[]{granted, PackageManager.PERMISSION_DENIED});
        assertNull(ShadowToast.getLatestToast());
        activity.onRequestPermissionsResult(1, request.requestedPermissions, new int[]{granted, granted});
        // Only when both are granted does the thanks toast appear.
        assertEquals("Permission Granted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void grantedStorageAndWriteSettingsAreNotAskedForAgain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // With both storage permissions granted and the write-settings op left at its default,
        // neither a permission request nor a settings screen is started.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void theLoadedNativeAdSitsInItsContainer() {
        StartActivity activity = start();
        // The native ad that start() let load is placed as the container's only child.
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.nativeAdView)).getChildCount());
    }
}

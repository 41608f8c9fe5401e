/*
 * Tests AudioShare, the screen for a finished MP3: playback starting two seconds after onCreate,
 * the play/replay button, saving as ringtone through the media store, share buttons and
 * navigation. setUp registers MediaStoreStandIn, creates the app directories and makes a
 * two-second MP3 with ffmpeg. It then gives Robolectric's media classes that file's duration and
 * points AppConstants.audioPath at it. The MediaScannerStandIn shadow gives each scanned file a
 * media store row, whose Uri the share intents carry. The private mediaPlayer field is read by
 * reflection to see whether a player exists and plays.
 */
package com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc;

import static com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.TestSupport.setOffline;
import static com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.TestSupport.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.AdRemove.AdRemove;
import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.AdRemove.ServiceActivity;
import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.activities.ListAudioActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

import unnamed.AppConstants;
import unnamed.StorageDirs;
import unnamed.StoragePaths;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaScannerStandIn.class)
public class AudioShareTest {

    private File mp3;
    /**
     * The MP3's length as ffprobe reads it; idling the looper this long runs playback to its end.
     */
    private int millis;

    @Before
    public void setUp() throws Exception {
        MediaStoreStandIn.install();
        StorageDirs.createAppDirectories();
        mp3 = Media.makeMp3(new File(StoragePaths.audioDir, "tone.mp3"), 2);
        // knowDuration registers this length with Robolectric's metadata retriever and media
        // player, so playback ends after millis of idling.
        millis = Media.knowDuration(mp3);
        AppConstants.audioPath = mp3.getPath();
        // openedFromShare is static and the upgrade test sets it to 1, so it starts each test at
        // 0.
        AppConstants.openedFromShare = 0;
    }

    private static AudioShare open() {
        return Robolectric.buildActivity(AudioShare.class).setup().get();
    }

    private static MediaPlayer player(AudioShare activity) {
        // A null result means the screen holds no player, as after it is left.
        return ReflectionHelpers.getField(activity, "mediaPlayer");
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void playsTwoSecondsAfterOpeningThenOffersToPlayAgain() {
        // Showing the screen runs its animations, which move the clock on: the delay is counted
        // from onCreate.
        ActivityController<AudioShare> controller = Robolectric.buildActivity(AudioShare.class).create();
        long created = SystemClock.uptimeMillis();
        AudioShare activity = controller.start().resume().visible().get();
        View play = activity.findViewById(R.id.play);
        // This idles to 1980 ms after onCreate, whatever the animations already used. For example,
        // if showing took 300 ms, it idles 1680 ms. The player must not yet play; 20 ms more
        // reaches 2000 ms and it does.
        idleFor(created + 1980 - SystemClock.uptimeMillis());
        assertFalse(player(activity).isPlaying());
        idleFor(20);
        assertTrue(player(activity).isPlaying());
        assertEquals(View.GONE, play.getVisibility());

        // Running the file to its end stops the player and shows play again.
        idleFor(millis);
        assertFalse(player(activity).isPlaying());
        assertEquals(View.VISIBLE, play.getVisibility());

        play.performClick();
        assertTrue(player(activity).isPlaying());
        assertEquals(View.GONE, play.getVisibility());
        // A click while playing pauses it and sets the button's background to the replay drawable.
        play.performClick();
        assertFalse(player(activity).isPlaying());
        assertEquals(R.drawable.replay, shadowOf(play.getBackground()).getCreatedFromResId());

        // Rate released the player; back on the screen, play plays the file again.
        activity.findViewById(R.id.rate_button).performClick();
        play.performClick();
        assertTrue(player(activity).isPlaying());
        idleFor(millis);
        assertEquals(View.VISIBLE, play.getVisibility());
    }

    @Test
    public void noPlayerIsLeftWhenTheScreenIsLeftEarlyOrClosed() {
        // Left by back before the 2000 ms delay; after that delay there is still no player, so the
        // delayed start does not create one for a left screen.
        AudioShare left = Robolectric.buildActivity(AudioShare.class).create().get();
        left.onBackPressed();
        idleFor(2000);
        assertNull(player(left));

        ActivityController<AudioShare> controller = Robolectric.buildActivity(AudioShare.class).create();
        // The player present right after create is released (END) by the time the delayed start
        // runs, which then holds a different, playing player. destroy releases that one too.
        MediaPlayer first = player(controller.get());
        idleFor(2000);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        MediaPlayer playing = player(controller.get());
        assertTrue(playing.isPlaying());
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(playing).getState());
    }

    @Test
    public void saveMakesTheFileTheRingtoneWithOneMediaStoreRow() {
        AudioShare activity = open();
        // Two clicks, yet the query finds one row, so saving again does not add a duplicate media
        // store row.
        activity.findViewById(R.id.save_button).performClick();
        activity.findViewById(R.id.save_button).performClick();

        ContentResolver resolver = activity.getContentResolver();
        Uri audio = MediaStore.Audio.Media.getContentUriForPath(mp3.getPath());
        Cursor rows = resolver.query(audio, new String[]{"_id", "is_ringtone", "is_notification",
                "is_alarm", "is_music"}, "_data = ?", new String[]{mp3.getPath()}, null);
        assertEquals(1, rows.getCount());
        rows.moveToFirst();
        // One string shows all four flags in one assertion: ringtone, notification and alarm are
        // 1, music is 0.
        assertEquals("1 1 1 0", rows.getInt(1) + " " + rows.getInt(2) + " " + rows.getInt(3) + " " + rows.getInt(4));
        long id = rows.getLong(0);
        rows.close();
        Uri ringtone = Uri.parse(Settings.System.getString(resolver, Settings.System.RINGTONE));
        // The RINGTONE setting is the collection Uri with the row's id appended, for example id 1
        // gives the collection path plus "/1".
        assertEquals(audio.getPath() + "/" + id, ringtone.getPath());
        assertEquals("Set Successfully Your Ringtone", ShadowToast.getTextOfLatestToast());
    }

    /** A media store that takes no new rows, as one may refuse a file path. */
    public static class RefusingMediaStore extends MediaStoreStandIn {
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }
    }

    @Test
    public void aRingtoneTheMediaStoreRefusesIsReportedAndTheDefaultKept() {
        // Registered under the same authority as the usual store, so every insert returns null.
        // The RINGTONE setting then stays unset and the failure toast shows.
        Robolectric.setupContentProvider(RefusingMediaStore.class, MediaStore.AUTHORITY);
        AudioShare activity = open();
        activity.findViewById(R.id.save_button).performClick();
        assertNull(Settings.System.getString(activity.getContentResolver(), Settings.System.RINGTONE));
        assertEquals("Could Not Set Your Ringtone", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareButtonsSendTheScannedFileToTheirApps() {
        // The two arrays are paired by index: the general share button sets no package (null) and
        // each other button targets one app package.
        int[] buttons = {R.id.share_button, R.id.whatsapp_button, R.id.facebook_button, R.id.insta_button};
        String[] packages = {null, "com.whatsapp", "com.facebook.katana", "com.instagram.android"};
        AudioShare activity = open();
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("audio/*", send.getType());
            assertEquals(packages[i], send.getPackage());
            // The stream Uri is queried back to confirm it names the MP3's path; this holds
            // because scanning inserted a row for that path.
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            Cursor row = activity.getContentResolver().query(stream, new String[]{"_data"}, null, null, null);
            row.moveToFirst();
            assertEquals(mp3.getPath(), row.getString(0));
            row.close();
        }
    }

    /** Clicks the button on a freshly opened, playing screen; the player must be stopped. */
    private static Intent openedBy(int button) {
        AudioShare activity = open();
        idleFor(2000);
        assertTrue(player(activity).isPlaying());
        // 0 stands for the back key rather than a view id.
        if (button == 0) {
            activity.onBackPressed();
        } else {
            activity.findViewById(button).performClick();
        }
        // However the screen is left, the player field is null afterwards.
        assertNull(player(activity));
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void listRateUpgradeAndBackOpenTheirScreensAndStopThePlayer() {
        assertEquals(ListAudioActivity.class.getName(), openedBy(R.id.list_button).getComponent().getClassName());
        assertEquals("market://details?id=" + AudioShare.class.getPackage().getName(),
                openedBy(R.id.rate_button).getDataString());
        assertEquals(SelectVideo.class.getName(), openedBy(0).getComponent().getClassName());

        // While "main" is unset, upgrade opens AdRemove and sets openedFromShare to 1. Once "main"
        // holds "100", it opens ServiceActivity and leaves the flag at 0.
        assertEquals(AdRemove.class.getName(), openedBy(R.id.upgrade_button).getComponent().getClassName());
        assertEquals(1, AppConstants.openedFromShare);
        AppConstants.openedFromShare = 0;
        store("main", "100");
        assertEquals(ServiceActivity.class.getName(), openedBy(R.id.upgrade_button).getComponent().getClassName());
        assertEquals(0, AppConstants.openedFromShare);
    }

    @Test
    public void rateOfflineShowsAToastInsteadOfTheStore() {
        setOffline();
        // Offline, rate starts nothing, so openedBy returns null; the player is still stopped, as
        // openedBy asserts.
        assertNull(openedBy(R.id.rate_button));
        assertEquals("No Internet Conection Available", ShadowToast.getTextOfLatestToast());
    }
}

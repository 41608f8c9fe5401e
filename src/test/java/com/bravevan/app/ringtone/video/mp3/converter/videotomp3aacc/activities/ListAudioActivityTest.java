/*
 * Checks the converted-audio list: the MP3 files in StoragePaths.audioDir appear as rows with
 * name, size and duration, and a row's menu button opens AudioShare on that file. AudioShare is
 * then started from the captured intent and must load the same file into its player. An empty
 * folder must give an empty list and open nothing.
 */
package com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.activities;

import static com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.AudioShare;
import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.Media;
import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.time.Duration;

import unnamed.AppConstants;
import unnamed.FileUtils;
import unnamed.StorageDirs;
import unnamed.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class ListAudioActivityTest {

    @Before
    public void emptyTheAudioFolder() {
        // Deletes the audio folder before each test, so no file made by another test shows in the
        // list.
        FileUtils.deleteRecursively(new File(StoragePaths.audioDir));
    }

    @Test
    public void listsTheConvertedFilesAndARowsMenuOpensAudioShareOnIt() throws Exception {
        // Creates the folder again, since the setup step just deleted it.
        StorageDirs.createAppDirectories();
        File first = Media.makeMp3(new File(StoragePaths.audioDir, "Audio_first.mp3"), 2);
        File second = Media.makeMp3(new File(StoragePaths.audioDir, "Audio_second.mp3"), 3);
        // Records each file's length so the rows can show it: 2 and 3 seconds.
        Media.knowDuration(first);
        Media.knowDuration(second);

        ListAudioActivity activity = Robolectric.buildActivity(ListAudioActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.audio_list);
        assertEquals(2, list.getChildCount());
        View row = list.getChildAt(1);
        // The title is the file name without its .mp3 extension.
        assertEquals("Audio_second", text(row, R.id.title));
        // Size is whole kilobytes by integer division, so a 5000-byte file shows "4KB".
        assertEquals(second.length() / 1024 + "KB", text(row, R.id.txtsize));
        assertEquals("00:03", text(row, R.id.duration));
        assertEquals("Audio_first", text(list.getChildAt(0), R.id.title));
        assertEquals("00:02", text(list.getChildAt(0), R.id.duration));

        row.findViewById(R.id.menuButton).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioShare.class.getName(), opened.getComponent().getClassName());
        // Besides opening AudioShare, the click stores the row's file path in the static
        // AppConstants.audioPath.
        assertEquals(second.getPath(), AppConstants.audioPath);

        AudioShare share = Robolectric.buildActivity(AudioShare.class, opened).setup().get();
        // Two seconds of main-looper time lets AudioShare finish preparing its player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Reads the activity's private player by reflection to see which file it was given.
        MediaPlayer player = ReflectionHelpers.getField(share, "mediaPlayer");
        assertEquals(DataSource.toDataSource(second.getPath()), shadowOf(player).getDataSource());
    }

    @Test
    public void anEmptyAudioFolderGivesAnEmptyList() {
        ListAudioActivity activity = Robolectric.buildActivity(ListAudioActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.audio_list);
        // The adapter's count is checked, not the child views, so an empty result means no items,
        // not just rows still undrawn.
        assertEquals(0, list.getAdapter().getCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}

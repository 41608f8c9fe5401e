/*
 * Checks the video picker end to end under Robolectric. Two generated videos of known length are
 * registered with the media store. The list must show them newest first, with their size and a
 * duration that appears later, and a click must convert the picked video to an MP3 and open
 * AudioShare. A second test supplies a file that holds only text and expects a toast and nothing
 * more. Both tests read the static AppConstants.audioPath, which setUp resets.
 */
package com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc;

import static com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.TestSupport.await;
import static com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import unnamed.AppConstants;
import unnamed.FileListAdapter;
import unnamed.StoragePaths;

@RunWith(RobolectricTestRunner.class)
public class SelectVideoTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() {
        MediaStoreStandIn.install();
        // The field is static and outlives each test, so it is cleared here; the second test
        // relies on it still being empty after a failed conversion.
        AppConstants.audioPath = "";
    }

    @Test
    public void listsTheVideosNewestFirstAndConvertsThePickedOneToMp3() throws Exception {
        File older = Media.makeVideo(folder.newFile("older.mp4"), 2);
        // Moves the older file's modification time an hour back, so the two files differ clearly
        // in age and the newer one must come first.
        older.setLastModified(System.currentTimeMillis() - 3600000);
        File newer = Media.makeVideo(folder.newFile("newer.mp4"), 3);
        for (File video : new File[]{older, newer}) {
            Media.addToMediaStore(video);
            Media.knowDuration(video);
        }

        SelectVideo activity = Robolectric.buildActivity(SelectVideo.class).setup().get();
        ListView list = activity.findViewById(R.id.video_list);
        assertEquals(2, list.getChildCount());
        View first = list.getChildAt(0);
        View second = list.getChildAt(1);
        assertEquals("newer.mp4", text(first, R.id.fileTitle));
        assertEquals("older.mp4", text(second, R.id.fileTitle));
        assertEquals(FileListAdapter.formatFileSize(newer.length()), text(first, R.id.fileSize));
        // Durations are filled in after the rows are drawn, so this keeps running the main looper
        // until both rows show them: 3 seconds for newer and 2 for older.
        await(() -> text(first, R.id.fileDuration).equals("00:03")
                && text(second, R.id.fileDuration).equals("00:02"));

        shadowOf(list).performItemClick(0);
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The progress dialog stays up while the conversion runs in the background and closes when
        // it ends.
        await(() -> !progress.isShowing());

        File mp3 = new File(AppConstants.audioPath);
        assertEquals(new File(StoragePaths.audioDir), mp3.getParentFile());
        assertTrue(mp3.getName().endsWith(".mp3"));
        assertEquals("mp3", Media.probe(mp3, "stream=codec_name"));
        double seconds = Double.parseDouble(Media.probe(mp3, "format=duration"));
        // The picked row is the 3-second video, so the MP3 must last about 3 seconds; the bounds
        // allow half a second either way.
        assertTrue(seconds > 2.5 && seconds < 3.5);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(AudioShare.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void aFileThatIsNotAVideoGivesAToastAndOpensNothing() throws Exception {
        File notVideo = folder.newFile("notes.mp4");
        // The name ends in .mp4, but the content is plain text, so the media store lists it and
        // only the conversion can fail.
        Files.writeString(notVideo.toPath(), "not a video");
        Media.addToMediaStore(notVideo);

        SelectVideo activity = Robolectric.buildActivity(SelectVideo.class).setup().get();
        shadowOf((ListView) activity.findViewById(R.id.video_list)).performItemClick(0);
        await(() -> ShadowToast.getLatestToast() != null);

        assertEquals("This file can't be converted to MP3", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        // audioPath still holds what setUp stored, so the failed conversion set no output path.
        assertEquals("", AppConstants.audioPath);
    }
}

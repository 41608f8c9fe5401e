/*
 * Trims a generated six-second clip between 2.5 s and 3.5 s and checks the result with ffprobe and
 * ffmpeg. It checks the clip's length and its streams, that it opens on a key frame, and that it
 * decodes without error.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.Media;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class Mp4TrimmerTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void cutsBetweenTwoTimesWithTheStartMovedBackToAKeyFrame() throws Exception {
        // Key frames at 0, 2 and 4 s: 2.5 s moves back to 2 s, and 3.5 s on to 4 s.
        File video = Media.makeVideo(folder.newFile("clip.mp4"), 6);
        File trimmed = new File(folder.getRoot(), "out/trimmed.mp4");

        // The out folder does not exist yet, so trim must create it, and the path it returns must
        // be the output file's.
        assertEquals(trimmed.getPath(), Mp4Trimmer.trim(video, trimmed, 2500, 3500).toString());

        double seconds = Double.parseDouble(Media.probe(trimmed, "format=duration"));
        // Cutting from the key frame at 2 s to the one at 4 s gives about 2 s, with slack for
        // timestamp rounding.
        assertTrue("duration " + seconds, seconds > 1.8 && seconds < 2.3);
        assertEquals("video\naudio", Media.probe(trimmed, "stream=codec_type"));
        // -read_intervals %+#1 reads only the first video packet, and its flags begin with K when
        // that packet is a key frame.
        String firstVideoPacket = Media.run("ffprobe", "-v", "error", "-select_streams", "v",
                "-read_intervals", "%+#1", "-show_entries", "packet=flags", "-of", "csv=p=0",
                trimmed.getPath());
        assertTrue(firstVideoPacket.startsWith("K"));
        // Decodes the whole file into the null muxer; -xerror makes ffmpeg exit at the first
        // decoding error.
        Media.run("ffmpeg", "-nostdin", "-v", "error", "-xerror", "-i", trimmed.getPath(), "-f", "null", "-");
    }
}

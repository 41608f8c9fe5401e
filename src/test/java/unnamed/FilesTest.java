/*
 * Checks three helpers under Robolectric. The first is a folder scan that keeps and records large
 * files and deletes small ones, the second is a recursive delete, and the third turns a media
 * duration in milliseconds into clock text. Each test builds its files inside a temporary folder,
 * so nothing outside it is touched.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.MediaMetadataRetriever;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FilesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void scanFolderKeepsAndRecordsLargeFilesAndDeletesTheRest() throws Exception {
        File large = folder.newFile("large.mp3");
        Files.write(large.toPath(), new byte[2000]);
        File small = folder.newFile("small.mp3");
        Files.write(small.toPath(), new byte[1024]);
        // largeFiles is static and outlives a single test, so it is emptied first; otherwise paths
        // left by an earlier scan would make the list comparison fail.
        FileUtils.largeFiles.clear();

        // With a 2000-byte file kept and a 1024-byte file deleted, the size that separates kept
        // from deleted lies between those two.
        FileUtils.scanFolder(folder.getRoot());

        assertEquals(List.of(large.getPath()), FileUtils.largeFiles);
        assertTrue(large.exists());
        assertFalse(small.exists());
    }

    @Test
    public void deleteRecursivelyRemovesAFolderWithWhatIsInIt() throws Exception {
        File top = folder.newFolder("top");
        File inner = new File(top, "inner");
        inner.mkdirs();
        Files.write(new File(inner, "a.mp3").toPath(), new byte[10]);
        Files.write(new File(top, "b.mp3").toPath(), new byte[10]);

        FileUtils.deleteRecursively(top);
        assertFalse(top.exists());
    }

    @Test
    public void formatDurationReadsTheDurationOrSaysWhatItCannot() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        // The shadow answers by data source path: 3725000 ms is 3725 s, that is 1 h 2 min 5 s, and
        // 65000 ms is 1 min 5 s, which is shown with two-digit minutes and no hour.
        ShadowMediaMetadataRetriever.addMetadata("/long.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "3725000");
        ShadowMediaMetadataRetriever.addMetadata("/short.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        ShadowMediaMetadataRetriever.addMetadata("/odd.mp4", MediaMetadataRetriever.METADATA_KEY_DURATION, "n/a");

        assertEquals("1:02:05", MediaUtils.formatDuration("/long.mp4", retriever));
        assertEquals("01:05", MediaUtils.formatDuration("/short.mp4", retriever));
        // /none.mp4 has no duration registered, so zeros are expected, while the unparseable n/a
        // for /odd.mp4 gives question marks instead.
        assertEquals("00:00", MediaUtils.formatDuration("/none.mp4", retriever));
        assertEquals("?:??", MediaUtils.formatDuration("/odd.mp4", retriever));
    }
}

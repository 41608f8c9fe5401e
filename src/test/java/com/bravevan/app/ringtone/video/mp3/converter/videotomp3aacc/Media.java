package com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** Media files made with the ffmpeg program, and what ffprobe reads in them. */
public final class Media {

    private Media() {
    }

    /** Runs a program and gives what it printed; fails the test when it fails. */
    public static String run(String... command) throws IOException, InterruptedException {
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertEquals(output, 0, process.waitFor());
        return output.trim();
    }

    /** A video of the given seconds: a test picture, a key frame every 2 s, with a 440 Hz tone. */
    public static File makeVideo(File file, int seconds) throws IOException, InterruptedException {
        run("ffmpeg", "-nostdin", "-y", "-loglevel", "error",
                "-f", "lavfi", "-i", "testsrc=size=160x120:rate=10:duration=" + seconds,
                "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds,
                "-c:v", "mpeg4", "-g", "20", "-sc_threshold", "0", "-c:a", "aac", "-shortest",
                file.getPath());
        return file;
    }

    /** A tone of the given seconds as an MP3, as SelectVideo makes them. */
    public static File makeMp3(File file, int seconds) throws IOException, InterruptedException {
        run("ffmpeg", "-nostdin", "-y", "-loglevel", "error",
                "-f", "lavfi", "-i", "sine=frequency=440:duration=" + seconds,
                "-codec:a", "libmp3lame", file.getPath());
        return file;
    }

    /** ffprobe's value of one entry, such as format=duration or stream=codec_name. */
    public static String probe(File file, String entry) throws IOException, InterruptedException {
        return run("ffprobe", "-v", "error", "-show_entries", entry, "-of", "csv=p=0", file.getPath());
    }

    /** Gives the file a row in the device's media store's video collection. */
    public static void addToMediaStore(File video) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Video.Media.DATA, video.getPath());
        RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
    }

    /**
     * Gives the device's media framework, Robolectric's metadata retriever and media player, the
     * file's duration as ffprobe reads it; returns it in milliseconds.
     */
    public static int knowDuration(File file) throws IOException, InterruptedException {
        int millis = (int) Math.round(Double.parseDouble(probe(file, "format=duration")) * 1000);
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(),
                MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(millis));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()),
                new ShadowMediaPlayer.MediaInfo(millis, 0));
        return millis;
    }
}

package unnamed;

import android.net.Uri;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

public class Mp4Trimmer {
    private static final String TAG = Mp4Trimmer.class.getSimpleName();

    /**
     * Moves time to a sync sample. Given sync samples at 0, 2 and 4 s and time 3, after=false
     * gives 2 and after=true gives 4. When no sync sample is later than time, the last one is
     * returned either way.
     */
    private static double findSyncTime(final Track track, double time,
            final boolean after) {
        // Sync sample numbers are 1-based and must be sorted ascending for binarySearch; hence
        // currentSample + 1 below.
        final double timeOfSyncSamples[] = new double[track.getSyncSamples().length];
        long currentSample = 0;
        double currentTime = 0;
        for (final long delta : track.getSampleDurations()) {
            if (Arrays.binarySearch(track.getSyncSamples(), currentSample + 1) >= 0) {
                timeOfSyncSamples[Arrays.binarySearch(track.getSyncSamples(),
                        currentSample + 1)] = currentTime;
            }
            // delta is in timescale units: 1000 at timescale 30000 is about 0.033 s.
            currentTime += (double) delta / track.getTrackMetaData().getTimescale();
            currentSample++;

        }
        double previous = 0;
        for (final double timeOfSyncSample : timeOfSyncSamples) {
            if (timeOfSyncSample > time) {
                return after ? timeOfSyncSample : previous;
            }
            previous = timeOfSyncSample;
        }
        return timeOfSyncSamples[timeOfSyncSamples.length - 1];
    }

    public static Uri trim(final File origFile, final File destFile,
            final long startMs, final long endMs) throws IOException {
        return trimFile(origFile, destFile, startMs, endMs);
    }

    private static Uri trimFile(final File origFile, final File destFile,
            final long startMilliSec, final long endMilliSec) throws IOException {
        final Movie movie = MovieCreator
                .build(new FileDataSourceImpl(origFile.getAbsolutePath()));
        List<Track> tracks = movie.getTracks();
        // The old tracks are detached here; their cropped versions are added back below.
        movie.setTracks(new LinkedList());

        // remove all tracks we will create new tracks from the old
        // Sample times below are in seconds, so the millisecond bounds are converted. An end of 0
        // becomes 1 s.
        double startTime = startMilliSec / 1000.0;
        double endTime = endMilliSec == 0 ? 1 : endMilliSec / 1000.0;


        boolean timeCorrected = false;
        // Here we try to find a track that has sync samples. Since we can only
        // start decoding
        // at such a sample we SHOULD make sure that the start of the new
        // fragment is exactly
        // such a frame

        for (final Track track : tracks) {
            // Only one track may carry sync samples. A second one throws, even when its positions
            // are identical.
            if (track.getSyncSamples() != null
                    && track.getSyncSamples().length > 0) {
                if (timeCorrected) {
                    // This exception here could be a false positive in case we
                    // have multiple tracks
                    // with sync samples at exactly the same positions. E.g. a
                    // single movie containing
                    // multiple qualities of the same video (Microsoft Smooth
                    // Streaming file)

                    throw new RuntimeException(
                            "The startTime has already been corrected by another track with SyncSample. Not Supported.");
                }
                // The start moves back and the end moves forward, so the output starts on a sample
                // that can be decoded alone.
                startTime = findSyncTime(track, startTime, false);
                endTime = findSyncTime(track, endTime, true);
                timeCorrected = true;
            }
        }

        for (final Track track : tracks) {
            long currentSample = 0;
            double currentTime = 0;
            double lastTime = -1;
            long startSample = -1;
            // Both stay -1 if no sample qualifies, and are passed on as they are.
            long endSample = -1;

            for (final long delta : track.getSampleDurations()) {
                // Picks the last sample starting at or before each bound. Because of the lastTime
                // check, samples sharing a start time, such as zero-duration ones, keep the first
                // index.
                if (currentTime > lastTime && currentTime <= startTime) {
                    // current sample is still before the new starttime
                    startSample = currentSample;
                }
                if (currentTime > lastTime && currentTime <= endTime) {
                    // current sample is after the new start time and still
                    // before the new endtime
                    endSample = currentSample;
                }
                lastTime = currentTime;
                currentTime += (double) delta / track.getTrackMetaData().getTimescale();
                currentSample++;
            }
            movie.addTrack(new AppendTrack(new CroppedTrack(track,
                    startSample, endSample)));
        }
        // destFile must have a parent path; getParentFile returns null otherwise.
        destFile.getParentFile().mkdirs();
        if (!destFile.exists()) {
            destFile.createNewFile();
        }

        final Container out = new DefaultMp4Builder().build(movie);

        // FileOutputStream truncates any existing content.
        final FileOutputStream fos = new FileOutputStream(destFile);
        final FileChannel fc = fos.getChannel();
        try {
            out.writeContainer(fc);
        } finally {
            fc.close();
            fos.close();
        }
        // The Uri is a plain path with no scheme.
        return Uri.parse(destFile.toString());
    }

}

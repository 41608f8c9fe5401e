/*
 * Turns media metadata and cursor rows into display data. formatDuration reads a file's duration
 * through a caller-supplied MediaMetadataRetriever and renders it as a clock string.
 * queryMediaFiles walks a cursor into MediaFile objects whose date comes from the file system, and
 * it closes the cursor.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.videoedito.utils.MediaType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaUtils
{
	@SuppressLint("NewApi")
	public static String formatDuration(String file, MediaMetadataRetriever retriever) {
		String dur = "?:??";
		try {
			retriever.setDataSource(file);
			String durationProperty;
			try {
				Log.e("file", file);
				durationProperty = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
			}catch (Exception e) {
				Log.e("getDurationMark", e.toString());
				durationProperty = null;
			}
			
			// A missing or empty duration becomes "0", so the result is "00:00" rather than the
			// "?:??" fallback; a non-numeric value instead throws in parseInt and leaves "?:??".
			if(durationProperty == null) {
				durationProperty = "0";
			}else if(durationProperty.isEmpty()) {
				durationProperty = "0";
			}
			final int millis = Integer.parseInt(durationProperty);

			// For 3725000 ms: hours 1, minutes 2, seconds 5, giving "1:02:05"; 65000 ms gives
			// "01:05" because the hour part is dropped when it is zero.
			final int hours = millis / (1000 * 60 * 60);
			final int minutes = (millis % (1000 * 60 * 60)) / (1000 * 60);
			final int seconds = (millis % (1000 * 60)) / 1000;
			final StringBuilder builder = new StringBuilder();
			if (hours > 0)
				builder.append(hours).append(":");
			if (minutes < 10)
				builder.append("0").append(minutes);
			else
				builder.append(minutes);
			builder.append(":");
			if (seconds < 10)
				builder.append("0").append(seconds);
			else
				builder.append(seconds);
			dur = builder.toString();
		} catch (Exception e) {
			Log.e("getDurationMark", e.toString());
		}
		return dur;
	}
	
	public static List<MediaFile> queryMediaFiles(Cursor c, MediaType type)
	{
		List<MediaFile> files = new ArrayList<MediaFile>();
		if (c != null && c.moveToFirst())
		{
			do
			{
				// Column 0 must hold the id and column 1 the path.
				String path = c.getString(1);
				files.add(new MediaFile(c.getInt(0), path, type, getLastModified(path)));
			} while (c.moveToNext());
		}
		// An empty cursor is closed too.
		if (c != null)
			c.close();
		return files;
	}
	
	private static long getLastModified(String path)
	{
		return new File(path).lastModified();
	}
}

/*
 * Constant absolute paths on primary external storage for the app folder, its audio and video
 * subfolders, a fixed trimmed-video file and a ringtone folder. All of them are computed once,
 * when the class loads.
 */
package unnamed;

import android.os.Environment;

public class StoragePaths {
	public static final String appDir = Environment.getExternalStorageDirectory().getPath() + "/VideoToAudio";
	public static final String ringtoneDir = Environment.getExternalStorageDirectory().getPath() + "/media/ringtone";
	public static final String audioDir = Environment.getExternalStorageDirectory().getPath() + "/VideoToAudio/audio";
	public static final String videoDir = Environment.getExternalStorageDirectory().getPath() + "/VideoToAudio/video";
	public static final String trimmedVideoFile = Environment.getExternalStorageDirectory().getPath() + "/VideoToAudio/video/TRIM_VID.mp4";
}

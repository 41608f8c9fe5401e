/*
 * Builds timestamped file names and creates the app's storage folders at the paths defined in
 * StoragePaths.
 */
package unnamed;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class StorageDirs {
	public static String buildTimestampedName(String prefix, String ext) {
        Calendar cal = Calendar.getInstance();
        long dateTaken = cal.getTimeInMillis();
        // The pattern's leading underscore joins prefix and timestamp, so prefix "VID" and ext
        // "mp4" give "VID_MMddyyyy_HHmmss.mp4", filled with the current local time.
        SimpleDateFormat dateFormat = new SimpleDateFormat("_MMddyyyy_HHmmss");
        String date = dateFormat.format(new Date(dateTaken));
        return prefix + date + "." + ext;
    }
	
	public static void createAppDirectories() {
		File external = new File(StoragePaths.appDir);
		if (!external.exists()) {
			external.mkdirs();
		}
		File audioFolder = new File(StoragePaths.audioDir);
		if (!audioFolder.exists()){
			audioFolder.mkdirs();
		}
		File videoFolder = new File(StoragePaths.videoDir);
		if (!videoFolder.exists()) {
			videoFolder.mkdirs();
		}
	}

}

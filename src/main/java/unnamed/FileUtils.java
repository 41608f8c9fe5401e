package unnamed;

import java.io.File;
import java.util.ArrayList;

public class FileUtils {

	public static ArrayList<String> audioPaths = new ArrayList<String>();
	public static ArrayList<String> videoPaths = new ArrayList<String>();
	public static ArrayList<String> largeFiles = new ArrayList<String>();

	
	/**
	 * Function to convert milliseconds time to Timer Format
	 * Hours:Minutes:Seconds
	 * */
	
	public static String formatDuration(long duration) {
		// Hours are shown only when at least one, minutes and seconds are always two digits. E.g.
		// 3,725,000 ms gives "1:02:05"; 65,000 ms gives "01:05".
		String finalTimerString = "";
		String minutesString = "";
		String secondsString = "";
		
		//Convert total duration into time
			int hours = (int)( duration / (1000 * 60 * 60));
			int minutes = (int)( duration % (1000 * 60 * 60)) / (1000 * 60);
			int seconds = (int)( ( duration % (1000 * 60 * 60)) % (1000 * 60) / 1000);
			//Add hours if there
			if(hours > 0){
				finalTimerString = hours + ":";
			}		
			//Prepending 0 to minutes if it is one digit
			if(minutes < 10){
				minutesString = "0" + minutes;
			}else{
				minutesString = "" + minutes;
			}
			//Prepending 0 to seconds if it is one digit
			if(seconds < 10){
				secondsString = "0" + seconds;
			}else{
				secondsString = "" + seconds;
			}		
			finalTimerString = finalTimerString + minutesString + ":" + secondsString;
			
		//return time stamp
		return finalTimerString;
	}
	
	/**
	 * Only direct children are visited. Each child longer than 1024 bytes is recorded in
	 * largeFiles; every other child is deleted, directories included. listFiles returns null for a
	 * non-directory or an I/O error.
	 */
	public static void scanFolder(File directory){
		File[] files = directory.listFiles();
		if(files!=null)
			for(File f : files){
				String path = f.toString();
				long size = f.length();
				if (size>1024)
					largeFiles.add(path);
				else
					deleteRecursively(f);
				
				System.out.println(path);
			}
		else
			System.out.println("Empty Folder");
	}
	/**
	 * Children go first because File.delete fails on a non-empty directory.
	 */
	public static void deleteRecursively(File file) {
		if(file.exists()){
	          // listFiles gives null for a directory that can't be read.
	          File[] children = file.listFiles();
	          if (file.isDirectory() && children != null){
	            for (File child : children)
	            	deleteRecursively(child);
	          }
	          file.delete();
	      }
	}
}

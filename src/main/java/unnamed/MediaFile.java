package unnamed;

import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.videoedito.utils.MediaType;

import java.io.File;

/**
 * Natural ordering is newest first, so sorting a list of these puts the most recently modified
 * file at the head.
 */
public class MediaFile implements Comparable
{
	private String path;

	private String title;

	private MediaType type;

	private Long dateModified;

	private int id;

	public MediaFile(int id, String path, MediaType type, long dateModified)
	{
		this.id = id;
		this.path = path;
		// The title is the last path segment, e.g. "/sdcard/a/clip.mp4" gives "clip.mp4".
		title = new File(path).getName();
		this.type = type;
		this.dateModified = dateModified;
	}

	/**
	 * Compares two media files by date modified, newest first.
	 * @param mediaFile - the file this object is compared to
	 * @return the comparison of the other file's date with this file's date
	 */
	public int compareByDate(MediaFile mediaFile)
	{
		return mediaFile.dateModified.compareTo(this.dateModified);
	}

	public MediaType getType()
	{
		return type;
	}

	@Override
	public int compareTo(Object another)
	{
		// Any argument other than a MediaFile throws ClassCastException.
		return compareByDate((MediaFile) another);
	}

	public Long getDateModified()
	{
		return dateModified;
	}

	public String getPath()
	{
		return path;
	}

	public String getTitle()
	{
		return title;
	}
}

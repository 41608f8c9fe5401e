/*
 * Mutable value holder for a media item's title, path and duration, all set at construction. It
 * also has an album field that stays null until setAlbum is called. Every field has both a setter
 * and a getter.
 */
package unnamed;

public class MediaInfo {
	
	private String title,album,path;
	private long duration;
	
	public MediaInfo(String title, String path, long duration){
		this.title = title;
		this.path = path;
		this.duration = duration;
	}
			
	public void setDuration(long duration) {
		this.duration = duration;
	}
	public long getDuration() {
		return duration;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public void setAlbum(String album) {
		this.album = album;
	}
	
	public void setPath(String path) {
		this.path = path;
	}
	
	public String getTitle() {
		return title;
	}
	public String getAlbum() {
		return album;
	}

	public String getPath() {
		return path;
	}

}

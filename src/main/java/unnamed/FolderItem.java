/*
 * Plain holder for one folder entry's name, path, data string, item count and modification time.
 * Only name and item count have getters, and FolderListAdapter reads just those two.
 */
package unnamed;

public class FolderItem {
	private String name;
	private String path;
	private String data;
	private int itemCount;
	private long modified;
	
	public void setModified(long modified) {
		this.modified = modified;
	}
	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}
	public void setName(String name) {
		this.name = name;
	}
	
	public void setPath(String path) {
		this.path = path;
	}
	public int getItemCount() {
		return itemCount;
	}
	public String getName() {
		return name;
	}
	
	public void setData(String data) {
		this.data = data;
	}
	
}

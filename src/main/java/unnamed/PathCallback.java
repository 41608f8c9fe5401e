/*
 * Single-method callback that hands a selected path string to its listener.
 */
package unnamed;

public interface PathCallback {
	public void onPathSelected(String path);
}

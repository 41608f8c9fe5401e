package unnamed;

/**
 * Cuts a display name out of a path.
 */
public class PathFormatter {

    /**
     * The part between the last separator and the last extension mark: "/a/b/song.mp3" with "/"
     * and "." gives "song". Without a separator it starts at the beginning; without an extension
     * mark after the separator it runs to the end.
     */
    public static String formatPath(String path, String separator, String extensionMark) {
        int separatorAt = path.lastIndexOf(separator);
        int start = separatorAt < 0 ? 0 : separatorAt + separator.length();
        int end = path.lastIndexOf(extensionMark);
        if (end < start) {
            end = path.length();
        }
        return path.substring(start, end);
    }
}

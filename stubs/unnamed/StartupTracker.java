/*
 * Stand-in for the analytics library's start-up tracker: it records and sends nothing.
 */
package unnamed;

import android.content.Context;

public class StartupTracker {
    public StartupTracker(Context context) {
    }

    public static void setMode(StartupMode mode) {
    }

    public static void start() {
    }
}

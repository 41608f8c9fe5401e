/*
 * Stand-in for the ad network's entry point to rewarded video: each caller gets its own
 * RewardedVideo.
 */
package unnamed;

import android.content.Context;

public class RewardedAdProvider {
    public static RewardedVideo getInstance(Context context) {
        return new RewardedVideo();
    }
}

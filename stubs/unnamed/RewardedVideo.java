/*
 * Stand-in for the ad network's rewarded video ad. Nothing is fetched: a video is ready once
 * loadAd is called, and show() tells the listener it opened, started, rewarded and closed. A shown
 * video is used up until the next loadAd.
 */
package unnamed;

import android.content.Context;

public class RewardedVideo {
    private RewardedVideoListener listener;
    private boolean loaded;

    public void setListener(RewardedVideoListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (listener != null) {
            listener.onAdOpened();
            listener.onVideoStarted();
            listener.onRewarded(new Reward());
            listener.onAdClosed();
        }
    }

    public void pause(Context context) {
    }

    public void resume(Context context) {
    }
}

/*
 * Stand-in for the ad network's full-screen (interstitial) ad. Nothing is fetched: an ad is ready
 * once loadAd is called, and show() tells the listener it opened, then closed. A shown ad is used
 * up until the next loadAd.
 */
package unnamed;

import android.content.Context;

public class AdView {
    private AdEventListener listener = new AdEventListener();
    private boolean loaded;

    public AdView(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = true;
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        listener.onAdOpened();
        listener.onAdClosed();
    }
}

/*
 * Stand-in for the ad network's ad listener: a class whose methods do nothing, so that callers may
 * override some of them and call super.
 */
package unnamed;

public class AdEventListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }
}

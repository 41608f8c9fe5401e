/*
 * Stand-in for the ad network's rewarded video listener.
 */
package unnamed;

public interface RewardedVideoListener {
    void onRewarded(Reward reward);

    void onAdFailedToLoad(int errorCode);

    void onVideoStarted();

    void onAdClosed();

    void onAdLoaded();

    void onAdLeftApplication();

    void onAdOpened();
}

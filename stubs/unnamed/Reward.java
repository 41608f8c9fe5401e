/*
 * Stand-in for the ad network's reward item, handed to RewardedVideoListener.onRewarded.
 */
package unnamed;

public class Reward {
}

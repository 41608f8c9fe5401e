/*
 * Stand-in for the ad network's ad request. It carries nothing: no ad is ever fetched.
 */
package unnamed;

public class AdRequest {

    public static class AdRequestBuilder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

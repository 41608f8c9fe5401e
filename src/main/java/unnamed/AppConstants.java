package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

/**
 * Values shared by the screens: ad ids, feed and store addresses, navigation flags, the points
 * being credited, the offer picked last, package lists and the converted file.
 */
public class AppConstants {

    public static String interstitialAdUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static String nativeAdPlacementId = "YOUR_PLACEMENT_ID";

    /** The maker's page in the store, opened from the start screen's title. */
    public static String storePageUrl = "https://play.google.com/store/apps/developer?id=YOUR_DEVELOPER_ID";
    /** The offers feed read by MoreActivity; served on this machine by the README's feed command. */
    public static String offersUrl = "http://localhost:8642/offers.json";
    /** The app list read by ServiceActivity and Exit_Activity; served beside the offers feed. */
    public static String appListUrl = "http://localhost:8642/apps.json";

    /** 1 while AdRemove was opened from StartActivity, so that its back returns there. */
    public static int openedFromStart = 0;
    /** 1 while AdRemove was opened from AudioShare, so that its back returns there. */
    public static int openedFromShare = 0;

    public static int points = 0;

    public static String moreAppsPage = "0";
    public static String moreAppsFilter = "";
    public static boolean moreAppsLoaded = false;

    public static String selectedPackage = "";
    public static String selectedAppName = "";
    public static String selectedCoinRate = "";

    public static ArrayList<String> installedPackages = new ArrayList<String>();
    public static ArrayList<String> allInstalledPackages = new ArrayList<String>();
    public static ArrayList<String> feedPackages = new ArrayList<String>();

    /** The converted file that AudioShare plays and shares. */
    public static String audioPath = "";

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}

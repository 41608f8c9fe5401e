/*
 * Shows a grid of apps fetched as JSON from AppConstants.appListUrl and keeps the first app apart
 * for the install button, which opens its link. startLoading reuses the static otherApps list when
 * it already has entries. Otherwise it fetches through DataLoadTask when online, or shows the copy
 * cached in the default SharedPreferences under cacheKey. It also registers a NetworkReceiver
 * that, when a broadcast arrives with a network up, schedules a fetch four seconds later. The
 * task, the receiver and that delayed retry share dataLoaded, and onDestroy unregisters the
 * receiver.
 */
package com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.AdRemove;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.NativeAd;
import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.R;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.AppItem;
import unnamed.AppGridAdapter;
import unnamed.JsonFetcher;
import unnamed.AdRequest;
import unnamed.AdView;

public class ServiceActivity extends Activity {

   

    /**
     * Written by saveApps during parsing and read back by loadCachedApps.
     */
    public static String cacheKey = "applistmain";

    static String keyData = "data";
    static String keyIcon = "icon";
    static String keyLink = "link";
    static String keyName = "name";
    static String keyInstallButton = "install_btn";

    /**
     * Static, so a list loaded by one instance is shown at once by the next through startLoading.
     */
    public static ArrayList<AppItem> otherApps = new ArrayList<>();
    public static ArrayList<AppItem> firstApps = new ArrayList<>();

    private AppGridAdapter appsAdapter;

    private NativeAd nativeAd;
    private Animation animation;

    private TextView installButton;
    private AdView adView;

    private ProgressDialog loadingDialog;
    private GridView gridView;
    BroadcastReceiver networkReceiver;

    /**
     * Set as soon as a non-null response arrives, even if parsing it then fails. The delayed retry
     * runs only while this is false.
     */
    boolean dataLoaded = false;
    boolean loading = false;

    /**
     * Returns null when nothing is stored under key, since Gson returns null for a null string.
     * The anonymous TypeToken subclass keeps the ArrayList<AppItem> element type, which erasure
     * would otherwise drop.
     */
    public static ArrayList<AppItem> loadCachedApps(Context context, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Gson jsonConverter = new Gson();
        String jsonc = prefs.getString(key, null);

        Type type = new TypeToken<ArrayList<AppItem>>() {
        }.getType();

        return jsonConverter.fromJson(jsonc, type);
    }

    /**
     * Height is the first item's measured height times the row count. Example with one column and
     * four items: x = 4.0, 4 % 1 is 0, so rows = 4 and the height is four item heights.
     */
    public static void fitGridHeight(GridView gridView, int columns) {
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null || listAdapter.getCount() == 0) {
            // pre-condition: a list of one app leaves otherApps, and so the grid, empty
            return;
        }

        int totalHeight = 0;
        int items = listAdapter.getCount();
        int rows = 0;

        View listItem = listAdapter.getView(0, null, gridView);
        listItem.measure(0, 0);
        totalHeight = listItem.getMeasuredHeight();

        if (items > columns) {
            float x = items / columns;
            rows = (items % columns == 0 ? (int) x : (int) (x + 1));
            totalHeight *= rows;
        }


        ViewGroup.LayoutParams params = gridView.getLayoutParams();
        params.height = totalHeight + 0;
        gridView.setLayoutParams(params);
        System.out.println("CK Height-" + totalHeight);
    }

    //<-------------------------------------------------Ασύγχρονο
    class DataLoadTask extends AsyncTask {

        String url;

        Context context;

        JSONArray dataArray = new JSONArray();

        DataLoadTask(String url, Context context) {
            this.url = url;
            this.context = context;

        }

        /**
         * Ignores urls and fetches this.url. execute passes a String[] that arrives as objects, so
         * the cast in doInBackground holds.
         */
        protected JSONObject fetchJson(String... urls) {

            return new JsonFetcher().getJsonFromUrl(this.url);
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            return fetchJson((String[]) objects);
        }

        protected void parseResult(JSONObject result) {
            if (result != null) {
                dataLoaded = true;
                try {
                    dataArray = result.getJSONArray(keyData);
                    for (int i = 0; i < dataArray.length(); i++) {
                        AppItem item = new AppItem();
                        JSONObject currentItem = dataArray.getJSONObject(i);

                        String Appname = currentItem.getString(keyName);
                        String Link = currentItem.getString(keyLink);
                        String icn = currentItem.getString(keyIcon);
                        String inst_btn = currentItem.getString(keyInstallButton);

                        item.setName(Appname);
                        item.setLink(Link);
                        item.setIcon(icn);
                        item.setInstallButton(inst_btn);

                        // Entry 0 goes to firstApps and later entries go to otherApps, and after
                        // each add the matching list is written to the same cache key. With two or
                        // more entries the cache ends as otherApps, for example entries 1 and 2 of
                        // three. With a single entry it holds only the featured app.
                        if (i <= 0) {
                            firstApps.add(item);
                            saveApps(context, firstApps, cacheKey);
                        } else if (i > 0) {
                            otherApps.add(item);
                            saveApps(context, otherApps, cacheKey);
                        }

                    }

                    // Reached only when every entry parsed. A missing key throws out of the loop
                    // and the grid is not updated, though the cache already holds what was saved
                    // so far.
                    showOtherApps(context);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            parseResult((JSONObject) result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clearing first keeps a reload from appending to what an earlier run left.
            otherApps.clear();
            firstApps.clear();

        }
    }


    //<-----------------------------------------show list
    void showOtherApps(Context context) {

        // When the response had one entry, otherApps is empty and fitGridHeight leaves the height
        // as it was.
        appsAdapter = new AppGridAdapter(context, otherApps);
        gridView.setAdapter(appsAdapter);
        fitGridHeight(gridView, 1);


    }

    /**
     * Called only after loadCachedApps has returned non-null, and the cache may hold the featured
     * app alone.
     */
    void showCachedApps(Context context) {

        appsAdapter = new AppGridAdapter(context, loadCachedApps(ServiceActivity.this, cacheKey));
        gridView.setAdapter(appsAdapter);
        fitGridHeight(gridView, 1);
    }


    /**
     * Schedules one check 4000 ms ahead on a Handler bound to the calling thread's looper, so the
     * caller must be on a looper thread, such as the main thread where onReceive runs.
     */
    public void retryLoad(final Context context) {
        System.out.println("DD-okok");

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                // The fetch starts only if dataLoaded is still false and otherApps is still empty
                // at run time. The size check stops a second fetch after the receiver has reset
                // dataLoaded following a successful load. Exceptions are swallowed.
                if (!dataLoaded) {
                    if (AppConstants.isNetworkAvailable(ServiceActivity.this)) {
                        try {
                            if (otherApps.size() == 0) {
                                DataLoadTask onlineLoad = new DataLoadTask(AppConstants.appListUrl, context);
                                onlineLoad.execute(new String[0]);
                            }
                        } catch (Exception e) {
                        }
                    }
                }
            }
        }, 4000);
    }

    private void startLoading() {

       
        loading = true;
        // Show the list already in memory; otherwise fetch it online or fall back to the cached copy
        try {
            if (otherApps.size() != 0) {
                showOtherApps(ServiceActivity.this);

            } else {
                try {
                    if (AppConstants.isNetworkAvailable(ServiceActivity.this)) {
                        DataLoadTask onlineLoad = new DataLoadTask(AppConstants.appListUrl, ServiceActivity.this);
                        onlineLoad.execute(new String[0]);
                    } else {
                        dataLoaded = false;
                        if (loadCachedApps(ServiceActivity.this, cacheKey) != null) {
                            showCachedApps(ServiceActivity.this);
                        }
                    }
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



        // This receiver is unregistered in onDestroy.
        networkReceiver = new NetworkReceiver();
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, intentFilter);
    }


    public class NetworkReceiver extends BroadcastReceiver {
        /**
         * Only the first broadcast received clears this flag.
         */
        boolean firstReceive = true;

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d("Network Available ", "Flag No 11");

            if (firstReceive) {
                firstReceive = false;
                loading = true;
                Log.d("Network Available ", "Flag No 22");

            }

            final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            final android.net.NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            final android.net.NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // A device without Wi-Fi or without a mobile radio gives null for that type.
            if ((wifi != null && wifi.isAvailable()) || (mobile != null && mobile.isAvailable())) {
                Log.d("Network Available ", "Flag No 1");
                // The retry is scheduled first, then the flags are reset. So when it runs it sees
                // dataLoaded false unless a new response arrived in the meantime.
                if (AppConstants.isNetworkAvailable(ServiceActivity.this)) {
                    Log.d("Network Available ", "Flag No 2");
                    retryLoad(context);
                    loading = false;
                    dataLoaded = false;
                }
            }
        }
    }

    /**
     * Serializes the whole list with Gson and commits it synchronously, replacing any earlier
     * value under key.
     */
    void saveApps(Context context, ArrayList<AppItem> items, String key) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        Gson jsonc = new Gson();
        String jsn = jsonc.toJson(items);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, jsn);
        editor.commit();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);

        installButton = (TextView) findViewById(R.id.inst_button);

        gridView = (GridView) findViewById(R.id.apps_grid);

        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offline, a tap does nothing. Online with no featured app loaded, get(0) throws
                // and the same toast shows as for a failed launch.
                if (AppConstants.isNetworkAvailable(ServiceActivity.this)) {
                    try {
                        Uri uri = Uri.parse(firstApps.get(0).getLink().toString());

                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);


                    } catch (Exception e) {
                        Toast.makeText(ServiceActivity.this, "Start Internet Connection..", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        loadingDialog = new ProgressDialog(this);

        adView = new AdView(this);
        adView.setAdUnitId(AppConstants.interstitialAdUnitId);
        adView.loadAd(new AdRequest.AdRequestBuilder().build());

        Typeface.createFromAsset(getAssets(), "Quicksand-Bold.otf");

        animation = AnimationUtils.loadAnimation(this, R.anim.limited);
        // Called after the grid is found, because startLoading may bind an adapter to it right
        // away.
        startLoading();

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    @Override
    protected void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        // Matches the registerReceiver in startLoading, which onCreate always calls.
        unregisterReceiver(networkReceiver);
        super.onDestroy();
    }
}

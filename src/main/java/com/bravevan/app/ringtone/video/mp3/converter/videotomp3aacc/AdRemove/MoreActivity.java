/*
 * Loads a list of app offers from AppConstants.offersUrl on a background task and shows them in a
 * grid. The first entry is kept apart as the featured offer behind the install button.
 * onPreExecute clears the shared static lists and takes a snapshot of the installed package names.
 * parseResult then fills firstApps and otherApps, drops offers whose package is installed or
 * listed in AppConstants.feedPackages, saves the rest as JSON in the default SharedPreferences
 * under "appname" and binds them to OffersAdapter. Tapping an offer or the install button records
 * the chosen package and coin rate in static AppConstants fields and opens its store page.
 */
package com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.AdRemove;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.R;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.AppItem;
import unnamed.JsonFetcher;

public class MoreActivity extends Activity {

    /**
     * keyData names the array in the response, and the other keys name fields of each offer object
     * in it. Every offer must carry all seven, since getString throws on a missing key.
     */
    static String keyData = "data";
    static String keyIcon = "icon";
    static String keyPackageName = "package_name";
    static String keyName = "name";
    static String keyLink = "link";
    static String keyInstallButton = "install_btn";
    static String keyCoinRate = "coin_rate";
    static String keyRemark = "remark";


    /**
     * These lists are static, so they outlive this activity instance and stay visible to other
     * classes. OffersAdapter is given otherApps itself, not a copy.
     */
    public static ArrayList<AppItem> otherApps = new ArrayList<>();
    /**
     * parseResult adds only the response's first offer here, and the install button reads index 0.
     */
    public static ArrayList<AppItem> firstApps = new ArrayList<>();
    /**
     * Parallel lists: position n of addedCoinRates holds the coin rate for the package at position
     * n of addedPackages. Nothing in this class clears them, so entries pile up across clicks and
     * reloads.
     */
    public static ArrayList<String> addedPackages = new ArrayList<>();
    public static ArrayList<String> addedCoinRates = new ArrayList<>();

    private OffersAdapter offersAdapter;

    private ImageView headerImage;
    private TextView installButton;

    private ProgressDialog loadingDialog;
    private GridView gridView;

    /**
     * Measures the first item and multiplies its height by the row count, so every row is taken to
     * be as tall as the first. Example: 7 items in 3 columns give x = 2.0 from integer division,
     * and 7 % 3 is 1, so rows = 3 and the height is three item heights. With items <= columns the
     * height stays one item high. getView(0) is called whatever the count, so the adapter needs at
     * least one item.
     */
    public static void fitGridHeight(GridView gridView, int columns) {
        ListAdapter listAdapter = gridView.getAdapter();
        if (listAdapter == null) {
            // pre-condition
            return;
        }

        int totalHeight = 0;
        int items = listAdapter.getCount();
        int rows = 0;

        View listItem = listAdapter.getView(0, null, gridView);
        // measure(0, 0) passes MeasureSpec.UNSPECIFIED on both axes, so the item reports its
        // natural height.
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

    /**
     * Returns the dialog already showing, non-cancelable, with the custom progress layout and its
     * loading text.
     */
    public ProgressDialog createLoadingDialog(Context context) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        // Transparent, so only the custom progress layout is drawn.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // show() throws BadTokenException when the activity's window can no longer host a dialog.
        // The exception is swallowed and setup goes on.
        try {
            progressDialog.show();
        } catch (WindowManager.BadTokenException e) {
        }
        progressDialog.setCancelable(false);
        // The content view is set after show() because the dialog installs its own layout when
        // first shown, and that would replace a view set earlier.
        progressDialog.setContentView(R.layout.progress);
        ((TextView) progressDialog.findViewById(R.id.appm_loading)).setText("loading offers for you...");
        return progressDialog;
    }

    /**
     * A package counts as installed unless the lookup throws NameNotFoundException. The
     * GET_ACTIVITIES flag only widens what the lookup returns; it does not change the result.
     */
    public boolean isPackageInstalled(String packagename) {
        boolean found = true;

        PackageManager packageManager = getPackageManager();
        try {
            packageManager.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            found = false;
        }

        return found;
    }

    @Override
    public void onBackPressed() {
        // Back opens AdRemove and closes this activity, instead of returning to whatever started
        // it.
        startActivity(new Intent(getApplicationContext(), AdRemove.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
        gridView = (GridView) findViewById(R.id.apps_list);
        headerImage = (ImageView) findViewById(R.id.install_cover);
        installButton = (TextView) findViewById(R.id.inst_button);

        // Offline, no task starts, so the grid gets no adapter and the static lists keep whatever
        // an earlier load left.
        if (AppConstants.isNetworkAvailable(this)) {
            new AppLoadTask(AppConstants.offersUrl, MoreActivity.this).execute(new String[0]);
        } else {
            Toast.makeText(MoreActivity.this, "No Intenet Connection Available", Toast.LENGTH_SHORT).show();
        }

        // The view with id date_text acts as the back control.
        findViewById(R.id.date_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no featured offer loaded there is nothing to open or record, and the
                // toast asks for a connection as when offline.
                if (AppConstants.isNetworkAvailable(MoreActivity.this) && !firstApps.isEmpty()) {
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + firstApps.get(0).getPackageName()));
                        startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    AppConstants.selectedPackage = firstApps.get(0).getPackageName();
                    AppConstants.selectedCoinRate = firstApps.get(0).getCoinRate();
                    // Only packages not yet installed are recorded, with their coin rate, in
                    // addedPackages and addedCoinRates at matching positions.
                    if (!isPackageInstalled(AppConstants.selectedPackage)) {
                        addedPackages.add(AppConstants.selectedPackage);
                        addedCoinRates.add(AppConstants.selectedCoinRate);

                    }



                } else {
                    Toast.makeText(MoreActivity.this, "Start Internet Connection", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Fetches AppConstants.offersUrl off the main thread. onPreExecute and onPostExecute run on the
     * main thread, so both may touch views and the dialog.
     */
    class AppLoadTask extends AsyncTask {

        String url;

        Context context;

        /**
         * Replaced by the response's "data" array in parseResult. It is a field so the code after
         * the loop can still use its length.
         */
        JSONArray dataArray = new JSONArray();

        /**
         * A field rather than a local, so after the loop it still refers to the last entry parsed.
         */
        private JSONObject currentItem;

        AppLoadTask(String url, Context context) {
            this.url = url;
            this.context = context;
        }

        /**
         * Ignores urls and fetches this.url. Whatever JsonFetcher returns, null included, is
         * handed on to onPostExecute.
         */
        protected JSONObject fetchJson(String... urls) {
            return new JsonFetcher().getJsonFromUrl(this.url);
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // execute was given a String[], which arrives here as objects itself, so the cast
            // holds.
            return fetchJson((String[]) objects);
        }

        /**
         * A missing key makes getString throw, which ends the loop and skips the filtering, saving
         * and display below. Entries already added stay in the lists. onPostExecute closes the
         * loading dialog in every case.
         */
        protected void parseResult(JSONObject result) {
            if (result != null) {
                try {
                    dataArray = result.getJSONArray(keyData);
                    for (int i = 0; i < dataArray.length(); i++) {

                        AppItem item = new AppItem();

                        currentItem = dataArray.getJSONObject(i);

                        String Appname = currentItem.getString(keyName);
                        String Link = currentItem.getString(keyLink);
                        String icn = currentItem.getString(keyIcon);
                        String pckge_name = currentItem.getString(keyPackageName);
                        String inst_btn = currentItem.getString(keyInstallButton);
                        String coin_rate = currentItem.getString(keyCoinRate);
                        String rem = currentItem.getString(keyRemark);

                        item.setName(Appname);
                        item.setLink(Link);
                        item.setIcon(icn);
                        item.setPackageName(pckge_name);
                        item.setInstallButton(inst_btn);

                        item.setCoinRate(coin_rate);
                        item.setRemark(rem);


                        // Index 0 becomes the featured offer and every later index goes to the
                        // grid list. With three entries, firstApps gets entry 0 and otherApps gets
                        // entries 1 and 2.
                        if (i <= 0) {
                            firstApps.add(item);
                        } else if (i > 0) {
                            otherApps.add(item);
                        }
                    }
					 {
                        try {
                            for (int i = 0; i <= dataArray.length(); i++) {
                                AppConstants.feedPackages.add(currentItem.getString(keyPackageName));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        }
						// The dialog is closed here, before filtering, and onPostExecute calls
						// dismiss again after parseResult returns.
						loadingDialog.dismiss();
                        
						try {
                            // Iterates from the end so that a removal only shifts entries already
                            // visited. An offer is dropped when its package is in
                            // installedPackages, taken in onPreExecute, or in feedPackages.
                            for (int i = otherApps.size() - 1; i >= 0; i--) {
                                if (AppConstants.installedPackages.contains(MoreActivity.otherApps.get(i).getPackageName()) || AppConstants.feedPackages.contains(MoreActivity.otherApps.get(i).getPackageName())) {
                                    otherApps.remove(otherApps.get(i));
                                }
                            }

                            // The filtered list is what gets saved. commit writes synchronously on
                            // the main thread.
                            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MoreActivity.this);
                            Gson jsonc = new Gson();
                            String jsn = jsonc.toJson(MoreActivity.otherApps);

                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("appname", jsn);
                            editor.commit();

                            // An empty filtered list leaves the grid with no adapter from this
                            // run.
                            if (!otherApps.isEmpty()) {
                                try {
                                    offersAdapter = new OffersAdapter(MoreActivity.this, MoreActivity.otherApps);
                                    gridView.setAdapter(offersAdapter);

                                    // With one column the grid is sized to hold every row: five
                                    // offers give five times the first row's height.
                                    fitGridHeight(gridView, 1);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        } catch (NullPointerException e) {
                            e.printStackTrace();
                        } catch (IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            // result is null when the fetch gave nothing. parseResult then does nothing, and only
            // the dismiss below runs.
            parseResult((JSONObject) result);
            loadingDialog.dismiss();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Clearing before each run keeps a reload from adding duplicates to otherApps, to
            // firstApps (whose first entry is the featured app) and to the package lists.
            otherApps.clear();
            firstApps.clear();
            AppConstants.installedPackages.clear();
            AppConstants.allInstalledPackages.clear();
            AppConstants.feedPackages.clear();
            // Installed package names are gathered on the main thread before the fetch starts.
            // Both lists receive the same names.
            PackageManager packageManager = getApplicationContext().getPackageManager();

            List<PackageInfo> pinfo = packageManager.getInstalledPackages(PackageManager.GET_META_DATA);
            for (int i = 0; i < pinfo.size(); i++) {
                PackageInfo p = pinfo.get(i);
                String packagename = p.packageName;
                AppConstants.installedPackages.add(packagename);
                AppConstants.allInstalledPackages.add(packagename);
            }
            loadingDialog = createLoadingDialog(MoreActivity.this);
            loadingDialog.show();
            loadingDialog.setCancelable(false);

        }
    }

    /**
     * Binds each AppItem in its list to a more_list row showing the name, the remark, the icon and
     * an install image.
     */
    public class OffersAdapter extends BaseAdapter {

        Context context;
        ArrayList<AppItem> items;
        LayoutInflater inflater = null;

        public OffersAdapter(Context context, ArrayList<AppItem> items) {
            this.context = context;
            this.items = items;
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;

            // A recycled row already carries its ViewHolder as a tag, and a new row gets an empty
            // one. Either way the views are looked up again on every bind.
            if (convertView == null) {
                holder = new ViewHolder();

                convertView = inflater.inflate(R.layout.more_list, null);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.installImage = (ImageView) convertView.findViewById(R.id.inst_icon);
            holder.title = (TextView) convertView.findViewById(R.id.applabel);
            holder.description = (TextView) convertView.findViewById(R.id.subtxt);


            holder.title.setText(items.get(position).getName());
            holder.title.setSelected(true);

            holder.description.setText(items.get(position).getRemark());
            holder.title.setSelected(true);

            // Glide loads both images from strings stored in the item: the icon and the
            // install-button image.
            Glide.with(context).load(items.get(position).getIcon()).into(holder.icon);
            Glide.with(context).load(items.get(position).getInstallButton()).into(holder.installImage);

            // A new listener is attached on each bind, so a recycled row opens the offer at its
            // current position, not the one it first showed.
            holder.installImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try {
                        // toString on a null package, name or coin rate throws. The catch prints
                        // the error and skips the store launch, and any selected fields set before
                        // the throw stay changed.
                        AppConstants.selectedPackage = items.get(position).getPackageName().toString();
                        AppConstants.selectedAppName = items.get(position).getName().toString();
                        AppConstants.selectedCoinRate = items.get(position).getCoinRate().toString();

                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + items.get(position).getPackageName()));
                        startActivity(i);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });


            return convertView;
        }

        class ViewHolder {
            ImageView icon;
            ImageView installImage;
            TextView title;
            TextView description;
        }
    }
}

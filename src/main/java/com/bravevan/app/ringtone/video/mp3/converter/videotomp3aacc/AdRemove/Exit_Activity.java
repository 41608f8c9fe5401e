/*
 * Shows the exit screen: a grid of promoted apps, a rating prompt, and buttons to quit or go to
 * StartActivity. The app list lives in the static apps list. AppListLoader fetches it as JSON off
 * the main thread, parses it on the main thread, and saves it with Gson under "applistmain" in the
 * default preferences; that saved copy is the fallback when offline. A NetworkReceiver registered
 * in initApps calls refreshApps when connectivity returns, and onDestroy unregisters it. The
 * rating prompt is driven by a launch counter kept in the private "mypref" preferences.
 */
package com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.AdRemove;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.R;
import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.Splash.StartActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppConstants;
import unnamed.AppGridAdapter;
import unnamed.AppItem;
import unnamed.JsonFetcher;

public class Exit_Activity extends Activity {

	private GridView appGrid;
	AppGridAdapter adapter;
	/**
	 * Set by parseApps when a fetch returns non-null and cleared by NetworkReceiver; refreshApps
	 * fetches only while it is false.
	 */
	boolean loaded = false;
	BroadcastReceiver networkReceiver;
	boolean connectionPending = false;
	TextView exitButton;
	TextView moreButton;
	TextView labelView;
	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;
	/**
	 * Name of the flag written when the user rates. rateKey holds the same string, so the contains
	 * check in onCreate sees it.
	 */
	private String storedKey = "rated";
	private String rateKey = storedKey;
	public static String appListKey = "applistmain";
	/**
	 * Shared by every instance. initApps reuses it when non-empty, and AppListLoader clears it
	 * before each fetch.
	 */
	public static ArrayList<AppItem> apps = new ArrayList<AppItem>();
	/**
	 * JSON names: the array sits under "data", and each item has name, link, icon and install_btn.
	 */
	static String dataKey = "data";
	static String iconKey = "icon";
	static String linkKey = "link";
	static String nameKey = "name";
	static String installBtnKey = "install_btn";

	private void showRateDialog(Context mContext) {
		final Dialog dialog = new Dialog(mContext);
		dialog.setContentView(R.layout.rating_dialog);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Only the buttons or the close icon dismiss the dialog.
		dialog.setCanceledOnTouchOutside(false);
		TextView rateBtn = (TextView) dialog.findViewById(R.id.btnYes);
		RatingBar rateBar = (RatingBar) dialog.findViewById(R.id.rateBar);
		TextView later = (TextView) dialog.findViewById(R.id.btnNo);
		ImageView dialogClose = (ImageView) dialog.findViewById(R.id.imgClose);
		rateBar.setRating(5.0f);
		rateBtn.setOnClickListener(new OnClickListener() {
			@SuppressLint("WrongConstant")
			@Override
			public void onClick(final View v) {
				try {
					// Saves the rated flag and a wait of five launches with commit before the
					// store opens, so both are kept even if the launch then fails.
					editor = prefs.edit();
					editor.putInt("Counter_Later_Now", 5);
					editor.putString(rateKey, "true");
					editor.commit();
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="+ getPackageName())));
				} catch (Exception e) {
					// No store app: the store's web page opens instead, as on the points screen.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
				}finally {
					// Runs on both paths, so the dialog closes whether the store opened or not.
					dialog.dismiss();
				}
			}
		});
		// Later and close only dismiss and save nothing, so with "rated" absent the prompt returns
		// on the next launch.
		later.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialogClose.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
	}

	/**
	 * Reads from the default preferences, not "mypref"; Gson gives null when the key was never
	 * saved.
	 */
	public static ArrayList<AppItem> loadSavedApps(Context context, String appListKey) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		Gson gson = new Gson();
		String jsonApps = prefs.getString(appListKey, null);
		Type type = new TypeToken<ArrayList<AppItem>>() {
		}.getType();
		return gson.fromJson(jsonApps, type);
	}

	/**
	 * Uses the in-memory list if it has entries, else fetches when online, else shows the saved
	 * copy if one exists; errors here are swallowed.
	 */
	private void initApps() {
		connectionPending = true;
		try {
			if (apps.size() != 0) {
				showApps(Exit_Activity.this);
			} else {
				try {
					if (AppConstants.isNetworkAvailable(this)) {
						new AppListLoader(AppConstants.appListUrl, this).execute(new String[0]);
					} else {
						loaded = false;
						// This local copy only checks that a saved list exists; showSavedApps
						// reads it again.
						ArrayList<AppItem> apps = loadSavedApps(this, appListKey);
						if (apps != null) {
							showSavedApps(this);
						}
					}
				} catch (Exception e) {
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Registered here and unregistered once in onDestroy; initApps runs only from onCreate.
		networkReceiver = new NetworkReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
		filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(networkReceiver, filter);
	}

	/**
	 * Passes the shared static list itself to a new adapter.
	 */
	void showApps(Context context) {
		adapter = new AppGridAdapter(context, apps);
		appGrid.setAdapter(adapter);

	}

	void showSavedApps(Context context) {
		ArrayList<AppItem> appsList = loadSavedApps(this, appListKey);
		adapter = new AppGridAdapter(context, appsList);
		appGrid.setAdapter(adapter);
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver(networkReceiver);
		super.onDestroy();
	}

	/**
	 * Back is ignored, so this screen is left through its buttons.
	 */
	@Override
	public void onBackPressed() {
	}

	@Override
	@TargetApi(Build.VERSION_CODES.M)
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exit_layout);
		prefs = getApplicationContext().getSharedPreferences("mypref",Context.MODE_PRIVATE);
		// Counts launches and shows the rating dialog again when the counter reaches five.
        int launchesToWait = prefs.getInt("Counter_Later_Now", 0);
		int launchCount = prefs.getInt("iii", 0);
		// "iii" counts launches while it is below the wait. Example: after rating, the wait is 5,
		// so launches store 1, 2, 3, 4, 5; at 5 all of "mypref" is cleared, including "rated", and
		// the dialog shows. Before any rating the wait is 0, so "iii" is just removed and the
		// missing "rated" key shows the dialog on each launch.
		if (launchCount < launchesToWait) {
			editor = prefs.edit();
			editor.putInt("iii", launchCount + 1);
			editor.commit();
		} else {
			editor = prefs.edit();
			editor.remove("iii");
		    editor.commit();
		}
		int newLaunchCount = prefs.getInt("iii", 0);
		// The absence of the rated flag alone schedules the dialog half a second later.
		if (!prefs.contains(storedKey)) {
			new Handler().postDelayed(new RateDialogRunner(), 500L);
		}
		if (newLaunchCount == 5) {
			editor = prefs.edit();
			// clear wipes every key in "mypref", so the next launch behaves as if the user never
			// rated.
			editor.clear();
			editor.commit();
			new Handler().postDelayed(new RateDialogRunner(), 500L);
		}
		appGrid = ((GridView) findViewById(R.id.appGrid));
		exitButton = ((TextView) findViewById(R.id.exitBtn));
		moreButton = ((TextView) findViewById(R.id.moreBtn));
		labelView = ((TextView) findViewById(R.id.label));
		initApps();
		exitButton.setOnClickListener(new OnClickListener() {
			@SuppressLint("NewApi")
			@Override
			public void onClick(View view) {
				// finishAffinity closes the activities of this task below this one, and
				// ACTION_CLOSE is broadcast for any receiver registered for it.
				try {
					finishAffinity();
					sendBroadcast(new Intent("ACTION_CLOSE"));
					finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		moreButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getApplicationContext(),
						StartActivity.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * Stores the whole list as one JSON string under the given key; commit writes it
	 * synchronously.
	 */
	void saveApps(Context context, ArrayList<AppItem> apps, String appListKey) {
		SharedPreferences prefs = PreferenceManager
				.getDefaultSharedPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		Gson gson = new Gson();
		String jsonApps = gson.toJson(apps);
		editor.putString(appListKey, jsonApps);
		editor.commit();
	}

	/**
	 * After four seconds, fetches only if nothing has loaded, the network is up and the shared
	 * list is empty; a non-empty list is left as it is.
	 */
	public void refreshApps(final Context context) {
		System.out.println("DD-okok");
		new Handler().postDelayed(new Runnable() {
			public void run() {
				if (!loaded && AppConstants.isNetworkAvailable(Exit_Activity.this)) {
					try {
						if (apps.size() == 0) {
							new AppListLoader(AppConstants.appListUrl, context).execute(new String[0]);
						}
					} catch (Exception e) {
					}
				}
			}
		}, 4000L);
	}

	class RateDialogRunner implements Runnable {
		RateDialogRunner() {
		}

		@Override
		public void run() {
			Exit_Activity.this.showRateDialog(Exit_Activity.this);
		}
	}

	/**
	 * Raw AsyncTask: doInBackground fetches the JSON object off the main thread, and onPostExecute
	 * parses it on the main thread.
	 */
	class AppListLoader extends AsyncTask {
		String listUrl;
		Context context;
		JSONArray appsArray = new JSONArray();

		AppListLoader(String url, Context context) {
			listUrl = url;
			this.context = context;
		}

		protected JSONObject fetchAppList(String... params) {
			return new JsonFetcher().getJsonFromUrl(listUrl);
		}

		@Override
		protected Object doInBackground(Object[] params) {
			return fetchAppList((String[]) params);
		}

		protected void parseApps(JSONObject result) {
			// A null result leaves loaded and the grid as they were.
			if (result != null) {
				loaded = true;
				try {
					appsArray = result.getJSONArray(dataKey);
					for (int i = 0; i < appsArray.length(); i++) {
						AppItem app = new AppItem();
						JSONObject jsonObject = appsArray.getJSONObject(i);
						String name = jsonObject.getString(nameKey);
						String link = jsonObject.getString(linkKey);
						String iconLink = jsonObject.getString(iconKey);
						String installButton = jsonObject.getString(installBtnKey);
						app.setName(name);
						app.setLink(link);
						app.setIcon(iconLink);
						app.setInstallButton(installButton);
						// Each item is added, the list is reshuffled and the whole list is saved,
						// so the saved copy ends up holding every parsed item in random order.
						apps.add(app);
						Collections.shuffle(apps);
						saveApps(context, apps, appListKey);
					}
					// Reached only when every item parses. A missing key throws JSONException and
					// skips this, though items already added stay in apps and in the saved copy.
					showApps(context);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		protected void onPostExecute(Object result) {
			parseApps((JSONObject) result);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Runs on the main thread before the fetch, so the shared list is empty until parsing
			// refills it.
			apps.clear();
		}
	}

	public class NetworkReceiver extends BroadcastReceiver {
		/**
		 * Makes only the first broadcast this receiver gets set connectionPending.
		 */
		boolean firstEvent = true;

		public NetworkReceiver() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			Log.d("Network Available ", "Flag No 11");
			if (firstEvent) {
				firstEvent = false;
				connectionPending = true;
				Log.d("Network Available ", "Flag No 22");
			}
			// "connectivity" is the name of the connectivity system service.
			ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
			// A device without Wi-Fi or without a mobile radio gives null for that type.
			NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
			NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			// Needs one of the two types to be available, and then the app's own network check,
			// before refreshing and clearing loaded.
			if ((wifiNetworkInfo != null && wifiNetworkInfo.isAvailable()) || (mobileNetworkInfo != null && mobileNetworkInfo.isAvailable())) {
				Log.d("Network Available ", "Flag No 1");
				if (AppConstants.isNetworkAvailable(Exit_Activity.this)) {
					Log.d("Network Available ", "Flag No 2");
					refreshApps(context);
					connectionPending = false;
					loaded = false;
				}
			}
		}
	}
}

/*
 * Runs the points screen. The balance is kept as a decimal string under "main" in Preferences,
 * mirrored in the coins field and shown in pointsTv. Every credit goes through the static
 * AppConstants.points and is then written back. Watching a rewarded video adds 50, the first tap
 * on rate adds 15, and a runnable on mHandler credits promoted apps found installed and redraws
 * the balance every five seconds. The rewarded video is requested in onCreate and again after each
 * close, and onPause and onResume pass through to it. Back returns to StartActivity or AudioShare,
 * depending on which static flag is set.
 */
package com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.AdRemove;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.AudioShare;
import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.R;
import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.Splash.StartActivity;

import unnamed.AppConstants;
import unnamed.Preferences;
import unnamed.AdEventListener;
import unnamed.AdRequest;
import unnamed.AdView;
import unnamed.RewardedAdProvider;
import unnamed.Reward;
import unnamed.RewardedVideo;
import unnamed.RewardedVideoListener;

/**
 * Listens to the shared rewarded video itself. Among its callbacks only onAdClosed, which asks for
 * the next ad, does any work.
 */
public class AdRemove extends Activity implements RewardedVideoListener {
	private AdView adView;
	/**
	 * Last balance read or written. It is "" when "main" holds nothing, and each credit turns that
	 * into "0" before parsing.
	 */
	private String coins;
	private TextView coinsView;
	private Preferences storage;

	/**
	 * Created in onCreate and drives pointsUpdater; onDestroy removes its pending callbacks.
	 */
	private Handler mHandler;

	private RewardedVideo rewardedVideo;

	/**
	 * Does nothing unless the rewarded video is already loaded. Example: a stored balance of "20"
	 * gives AppConstants.points = 70, which is saved to "main", and "reward" is set to "1".
	 */
	private void showRewardAd() {
		if (this.rewardedVideo.isLoaded()){
		rewardedVideo.show();
		// An empty balance is shown as 0 first, so Integer.valueOf does not throw on "".
		if(AdRemove.this.coins.equals("")){
		AdRemove.this.coins = "0";
		AdRemove.this.coinsView.setText(coins);
        AppConstants.points=Integer.valueOf(coins).intValue() + 50;
	}else{
		 AppConstants.points=Integer.valueOf(coins).intValue() + 50;
	}
		// The new total is saved first and then mirrored into coins. pointsTv keeps the old number
		// until pointsUpdater next redraws it.
		storage.putString("main", String.valueOf(AppConstants.points));
		coins = String.valueOf(AppConstants.points);
		storage.putString("reward", "1");
		}
	}

	/**
	 * Asks for a new ad only when none is loaded, so the calls from onCreate and onAdClosed do not
	 * stack requests.
	 */
	private void loadRewardedVideo() {
		if (!rewardedVideo.isLoaded())
			rewardedVideo.loadAd("YOUR_AD_UNIT_ID",
					new AdRequest.AdRequestBuilder().build());
	}

	// Credits the points of promoted apps once they are installed and refreshes the balance every five seconds.
	private final Runnable pointsUpdater = new Runnable() {
		@Override
		public void run() {
			// Reads the saved balance afresh, so credits saved by the rate or watch buttons are
			// the base for these.
			coins = storage.getString("main");
			// Walks backwards so that removing an entry does not shift entries not yet visited.
			// addedPackages and addedCoinRates are parallel lists paired by index.
			for (int i = MoreActivity.addedPackages.size() - 1; i >= 0; i--) {
				// An entry is credited only once its package is present on the device.
				if (isPackageInstalled(MoreActivity.addedPackages
						.get(i))) {
					if (AdRemove.this.coins.equals("")) {
						AdRemove.this.coins = "0";
						AdRemove.this.coinsView.setText(coins);
						int d = Integer.valueOf(coins).intValue();
						// Each coin rate must parse as an int or this throws. Example: stored
						// "120" and rate "30" make points 150, which is then written to "main".
						AppConstants.points = d
								+ Integer.parseInt(MoreActivity.addedCoinRates
										.get(i));
					} else {
						int d = Integer.valueOf(coins).intValue();
						AppConstants.points = d
								+ Integer.parseInt(MoreActivity.addedCoinRates
										.get(i));
					}
					// Dropping both entries at the same index keeps the lists paired and stops the
					// same install from being credited on the next pass.
					MoreActivity.addedPackages.remove(i);
					MoreActivity.addedCoinRates.remove(i);
					storage.putString("main", String.valueOf(AppConstants.points));
					// The next credit of this pass adds to this balance, not the one read above.
					coins = String.valueOf(AppConstants.points);
				}
			}
			// Re-reads "main" so the view shows the saved value even when nothing was credited in
			// this pass.
			coins = storage.getString("main");
			AdRemove.this.coinsView.setText(coins);
			// Reschedules itself every 5000 ms until onDestroy. The first run is posted from onCreate.
			mHandler.postDelayed(pointsUpdater, 5000L);
		}
	};

	/**
	 * getPackageInfo throws NameNotFoundException for a package that is not installed, which gives
	 * false; a normal return gives true.
	 */
	public boolean isPackageInstalled(String packagename) {
		PackageManager pm = getPackageManager();
		boolean installed = false;
		try {
			pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
			installed = true;
		} catch (PackageManager.NameNotFoundException e) {
			installed = false;
		}
		return installed;
	}

	/**
	 * Points for a video are granted in showRewardAd when it is shown, not here; this and the
	 * other empty callbacks take no action.
	 */
	@Override
	public void onAdFailedToLoad(int arg0) {
	}

	@Override
	public void onRewarded(Reward arg0) {
	}

	@Override
	public void onAdLoaded() {
	}

	@Override
	public void onAdOpened() {
	}

	@Override
	public void onVideoStarted() {
	}

	@Override
	public void onAdClosed() {
		// Queues the next rewarded video so the watch button has one to show after this one is
		// closed.
		loadRewardedVideo();
	}

	@Override
	public void onAdLeftApplication() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coins);
		// The shared rewarded video gets this activity as listener and starts loading at once,
		// before any tap.
		this.rewardedVideo = RewardedAdProvider.getInstance(this);
		this.rewardedVideo.setListener(this);
		loadRewardedVideo();
		// A separate ad, using the interstitial unit id, is loaded now and shown only from the
		// install button.
		this.adView = new AdView(this);
		this.adView.setAdUnitId(AppConstants.interstitialAdUnitId);
		this.adView.loadAd(new AdRequest.AdRequestBuilder().build());
		this.adView.setAdListener(new AdEventListener() {
			@Override
			public void onAdClosed() {
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
			}

			@Override
			public void onAdLeftApplication() {
			}

			@Override
			public void onAdLoaded() {
			}

			@Override
			public void onAdOpened() {
			}
		});
		this.coinsView = ((TextView) findViewById(R.id.pointsTv));
		this.storage = new Preferences(this);
		storage.getString("rate").equals("");
		storage.getString("reward").equals("");
		// Shows the saved balance right away; pointsUpdater first runs five seconds later.
		this.coins = this.storage.getString("main");
		this.coinsView.setText(this.coins);
		this.mHandler = new Handler();
		this.mHandler.postDelayed(this.pointsUpdater,
				5000L);
		ImageView installBoxedApps = (ImageView) findViewById(R.id.boxedAppInstallBtn);
		installBoxedApps.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens MoreActivity and resets the shared more-apps page, filter and loaded flag.
				AdRemove.this.startActivity(new Intent(AdRemove.this,
						MoreActivity.class));
				AppConstants.moreAppsPage = "0";
				AppConstants.moreAppsFilter = "";
				AppConstants.moreAppsLoaded = false;

				// Shows the ad only after it has finished loading; a tap before that shows
				// nothing.
				if (AdRemove.this.adView.isLoaded())
					if (AdRemove.this.adView != null)
						AdRemove.this.adView.show();
			}
		});
		ImageView shareBtn = (ImageView) findViewById(R.id.share_btn);
		shareBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Shares the store page of this package as plain text; any exception while
					// starting the chooser is swallowed.
					Intent shareIntent = new Intent(
							android.content.Intent.ACTION_SEND);
					shareIntent.setType("text/plain");
					String shareBodyText = "Convert Video To MP3";
					shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareBodyText);
					shareIntent
							.putExtra(
									Intent.EXTRA_TEXT,
									"http://play.google.com/store/apps/details?id="
											+ AdRemove.this.getPackageName());
					AdRemove.this.startActivity(Intent
							.createChooser(shareIntent, "choose one"));
				} catch (Exception localException) {
				}
			}
		});
		ImageView rateBtn = (ImageView) findViewById(R.id.rate_btn);
		rateBtn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The first rating grants bonus points.
				if (AdRemove.this.storage.getString("rate").equals("")) {
					if (AdRemove.this.coins.equals("")) {
						AdRemove.this.coins = "0";
						AdRemove.this.coinsView.setText(coins);
						AppConstants.points = Integer.valueOf(coins).intValue() + 15;
					} else {
						AppConstants.points = Integer.valueOf(coins).intValue() + 15;
					}
					AdRemove.this.storage.putString("main", String
							.valueOf(AppConstants.points));
					AdRemove.this.coins = String.valueOf(AppConstants.points);
					// The bonus is saved before the network check, so it is granted even when the
					// store cannot be opened.
					if (AppConstants.isNetworkAvailable(AdRemove.this)) {
						Uri localUri = Uri
								.parse("market://details?id="+ AdRemove.this.getPackageName());
						Intent localIntent = new Intent(
								"android.intent.action.VIEW", localUri);
						try {
							// Tries the store app's market URI first and falls back to the web
							// page when no activity handles it.
							AdRemove.this.startActivity(localIntent);
						} catch (ActivityNotFoundException localActivityNotFoundException) {
							AdRemove.this
									.startActivity(new Intent(
											"android.intent.action.VIEW",
											Uri.parse("http://play.google.com/store/apps/details?id="
													+ AdRemove.this
															.getPackageName())));
						}
					} else {
						Toast.makeText(AdRemove.this,
								"No Internet Conection Available",
								Toast.LENGTH_SHORT).show();
					}
					// Set whether or not the store opened, so the 15 points are granted once.
					AdRemove.this.storage.putString("rate", "1");
				} else if (AppConstants.isNetworkAvailable(AdRemove.this)) {
					Uri localUri = Uri.parse("market://details?id="
							+ AdRemove.this.getPackageName());
					Intent localIntent = new Intent("android.intent.action.VIEW",
							localUri);
					try {
						AdRemove.this.startActivity(localIntent);
					} catch (ActivityNotFoundException localActivityNotFoundException) {
						AdRemove.this
								.startActivity(new Intent(
										"android.intent.action.VIEW",
										Uri.parse("http://play.google.com/store/apps/details?id="
												+ AdRemove.this
														.getPackageName())));
					}
				} else {
					Toast.makeText(AdRemove.this,
							"No Internet Conection Available",
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		ImageView watch_btn = (ImageView) findViewById(R.id.watch_btn);
		watch_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both branches call showRewardAd, so the "reward" flag does not change what a tap
				// does.
				if (AdRemove.this.storage.getString("reward").equals("")) {
					showRewardAd();
				} else {
					showRewardAd();
				}
			}
		});
		findViewById(R.id.backLay).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						onBackPressed();
					}
				});
	}

	@Override
	public void onBackPressed() {
		// Only one flag is honoured per press, and it is cleared after use. With neither flag at
		// 1, the press does nothing and the screen stays open.
		if (AppConstants.openedFromStart == 1) {
			startActivity(new Intent(getApplicationContext(),
					StartActivity.class));
			AppConstants.openedFromStart = 0;
		} else if (AppConstants.openedFromShare == 1) {

			startActivity(new Intent(getApplicationContext(), AudioShare.class));
			AppConstants.openedFromShare = 0;
		}
	}

	@Override
	public void onDestroy() {
		// Stops the five-second loop so it no longer touches this activity's views once it is
		// gone.
		mHandler.removeCallbacks(pointsUpdater);
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Pause and resume are passed on to the rewarded video together with this activity.
		this.rewardedVideo.pause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		this.rewardedVideo.resume(this);
	}
}

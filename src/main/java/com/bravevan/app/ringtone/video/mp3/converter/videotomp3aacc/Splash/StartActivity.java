/*
 * Home screen shown at launch: it requests native, interstitial and rewarded ads, styles the title
 * and animates the logo, then routes taps to the video picker, the audio list, the store page, the
 * ad-removal screens or an exit screen. Going to the picker, audio list or exit screen follows one
 * pattern: when the interstitial is loaded, AdDelayTask shows a loading dialog for 1.1 seconds and
 * then the ad, and a close listener set just before opens the target screen. The "main"
 * preference, read once in onCreate into mainPref, sends users at 100 or more down a path where
 * interstitials appear only once a stored date seven days after their first tap has passed. Those
 * users also exit without an ad and reach a different ad-removal screen. Storage permissions and
 * the write-settings screen are requested at the end of onCreate.
 */
package com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.Splash;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;
import com.facebook.appevents.AppEventsLogger;
import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.AdRemove.AdRemove;
import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.AdRemove.Exit_Activity;
import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.AdRemove.ServiceActivity;
import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.R;
import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.SelectVideo;
import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.activities.ListAudioActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import unnamed.AdEventListener;
import unnamed.AdRequest;
import unnamed.AdView;
import unnamed.RewardedAdProvider;
import unnamed.Reward;
import unnamed.RewardedVideo;
import unnamed.RewardedVideoListener;
import unnamed.AdHelper;
import unnamed.Preferences;
import unnamed.AppConstants;
import unnamed.StartupTracker;
import unnamed.StartupMode;

@SuppressWarnings("deprecation")
public class StartActivity extends Activity implements RewardedVideoListener {
    /**
     * Shared by every AdDelayTask run; shown before each interstitial and dismissed just before it
     * appears.
     */
    private ProgressDialog loadingDialog;
    private ImageView logoImage;
    /**
     * Parsed from the stored "after_dater" preference by the info and schedule handlers; when
     * today is on or after it, users with main of 100 or more see the interstitial.
     */
    public Date afterDate;
    Context context = this;
    /**
     * The empty check comes first in every condition, so Integer.valueOf only runs on a non-empty
     * string; a value of 100 or more selects the delayed-ad and direct-exit paths.
     */
    private String mainPref;
    private TextView titleText;
    private Handler handler;
    private AdHelper adHelper;
    int permissionRequestCode = 201;
    /**
     * Full-screen ad shown by AdDelayTask.onPostExecute; each navigation handler sets a listener
     * on it so closing the ad opens that handler's screen.
     */
    private AdView interstitialAd;
    private RewardedVideo rewardedVideo;
    private Handler mHandler = new Handler();
    private Preferences prefs;
    private Animation animation;
    /**
     * Captured once in onCreate, so comparisons with afterDate use the time the activity was
     * created, not the time of the tap.
     */
    private Date today;
    int count = 0;
    private NativeAd nativeAd;

    //ffmpeg
    public String[] ffmpegBinaries = {
            "ffmpeg"
    };


    /**
     * Does nothing if no rewarded ad has loaded yet; reached from the logo tap 1.5 seconds after
     * the click.
     */
    private void showRewardedVideo() {
        if (rewardedVideo.isLoaded()) {
            rewardedVideo.show();
        }
    }

    /**
     * Requests an ad only when none is loaded, so the calls from onCreate and onAdClosed skip the
     * request when one is already ready.
     */
    private void loadRewardedVideo() {
        if (!rewardedVideo.isLoaded()) {
            rewardedVideo.loadAd("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX",
                    new AdRequest.AdRequestBuilder()
                            .build());
        }
    }

    /**
     * Request code 1 is matched in onRequestPermissionsResult, and the array order, read then
     * write, fixes the result indices 0 and 1 checked there.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission
                        .WRITE_EXTERNAL_STORAGE},
                1);
    }

    /**
     * Creates a new NativeAd each call and keeps it for onDestroy to release; once loaded it is
     * rendered with the 300-height template into the nativeAdView container, and render errors are
     * swallowed so the screen works without the ad.
     */
    public void loadNativeAd(final Context context) {
        final LinearLayout adContainer = (LinearLayout) findViewById(R.id.nativeAdView);
        nativeAd = new NativeAd(context, AppConstants.nativeAdPlacementId);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

                try {

                    View adView = NativeAdView.render(context, nativeAd, NativeAdView.Type.HEIGHT_300);
                    adContainer.addView(adView);
                } catch (Exception e) {
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });

        // Request an ad
        nativeAd.loadAd();


    }

    @Override
    public void onRewarded(Reward reward) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onVideoStarted() {
    }

    /**
     * Rewarded-video callback: loads the next rewarded ad once the shown one closes, so a later
     * logo tap can find one ready.
     */
    @Override
    public void onAdClosed() {
        loadRewardedVideo();
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
    }

    /**
     * True only when both read and write external storage are granted; if either is missing,
     * onCreate requests both.
     */
    public boolean hasStoragePermissions() {
        int p1 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission
                .READ_EXTERNAL_STORAGE);
        int p2 = ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission
                .WRITE_EXTERNAL_STORAGE);
        return ((p1 == PackageManager.PERMISSION_GRANTED) && (p2 == PackageManager
                .PERMISSION_GRANTED));
    }


    /**
     * From API 23 the system-settings write permission is granted on a system screen rather than a
     * runtime dialog, so this opens that screen for this package with request code 200; below API
     * 23, or when already allowed, nothing happens.
     */
    public void requestWriteSettings() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite
                (getApplicationContext())) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse
                    ("package:" + getPackageName()));
            startActivityForResult(intent, 200);
        }
    }

    /**
     * Example: mainPref "150" opens Exit_Activity at once with no ad; mainPref "" or "20" with
     * network and a loaded interstitial shows the delay dialog, then the ad, and opens
     * Exit_Activity when it closes; any other case opens Exit_Activity directly. This activity is
     * not finished here.
     */
    @Override
    public void onBackPressed() {
        if (!(mainPref.equals("")) && Integer.valueOf(mainPref) >= 100) {
            startActivity(new Intent(StartActivity.this, Exit_Activity.class));
        } else if (AppConstants.isNetworkAvailable(StartActivity.this)) {
            if (interstitialAd.isLoaded() && interstitialAd != null) {
                new AdDelayTask().execute();
                // Set right after execute() but still before onPostExecute shows the ad 1.1
                // seconds later, so the close callback is in place in time.
                interstitialAd.setAdListener(new AdEventListener() {
                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        Intent in = new Intent(StartActivity.this,
                                Exit_Activity.class);
                        startActivity(in);
                    }
                });
            } else {
                Intent in = new Intent(StartActivity.this, Exit_Activity.class);
                startActivity(in);
            }
        } else {
            Intent in = new Intent(StartActivity.this, Exit_Activity.class);
            startActivity(in);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        new StartupTracker(this);
        StartupTracker.setMode(StartupMode.DEFAULT);
        StartupTracker.start();

        // Initializes the ads and analytics SDK and logs app activation before the native ad is
        // requested below.
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);
        loadingDialog = new ProgressDialog(this);
        prefs = new Preferences(StartActivity.this);
        // Read only here, so a change to "main" while this activity lives is not seen until it is
        // created again.
        mainPref = prefs.getString("main");
        String date_pref = prefs.getString("date_pref");
        if (date_pref.equals(""))

        {

        }
        Calendar calendar = GregorianCalendar.getInstance(); // creates a new calendar instance
        calendar.setTime(new Date());   // assigns calendar to given date
        calendar.add(Calendar.DAY_OF_YEAR, 0);
        today = calendar.getTime();


        adHelper = AdHelper.getInstance(this);
        handler = new Handler();

        // The rewarded ad comes from a shared provider instance; this activity registers as its
        // listener so onAdClosed can request the next one.
        rewardedVideo = RewardedAdProvider.getInstance(this);
        rewardedVideo.setListener(this);
        loadRewardedVideo();

        loadNativeAd(StartActivity.this);

        // Requested at once so it can be ready by the first tap; the listener set here reloads the
        // ad after a close, and navigation handlers later set their own close listeners for the
        // screen they open.
        interstitialAd = new AdView(this);
        interstitialAd.setAdUnitId(AppConstants.interstitialAdUnitId);
        interstitialAd.loadAd(new AdRequest.AdRequestBuilder().build());
        interstitialAd.setAdListener(new AdEventListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int errorcode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClosed() {
                interstitialAd.loadAd(new AdRequest.AdRequestBuilder().build());

            }

            @Override
            public void onAdLeftApplication() {
            }
        });


        logoImage = (ImageView) findViewById(R.id.splash_logo);
        titleText = (TextView) findViewById(R.id.splash_txt);


        // The title font is loaded from assets by file name, separately from CustomTextView's
        // attribute-driven loading.
        Typeface titleFont = Typeface.createFromAsset(getApplicationContext().getAssets(), "Nexa " +
                "Light.otf");
        titleText.setText(getText(R.string.splash_title));
        titleText.setTypeface(titleFont);


        animation = AnimationUtils.loadAnimation(getApplicationContext(), R.attr.logo_animation);
        logoImage.startAnimation(animation);


        // Opens SelectVideo. For main of 100 or more, the first tap stores a date seven days ahead
        // in "after_dater" and sets "date_pref" to "1" so later taps reuse it; before that date
        // the screen opens with no ad, after it the loaded interstitial comes first. Other users
        // get the interstitial whenever the network is up and the ad is loaded.
        findViewById(R.id.info_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(mainPref.equals("")) && Integer.valueOf(mainPref) >= 100) {
                    if (Integer.valueOf(mainPref) >= 100) {
                        if (prefs.getString("date_pref").equals("")) {
                            Calendar c = GregorianCalendar.getInstance();
                            c.setTime(new Date());
                            c.add(Calendar.DAY_OF_YEAR, 7);
                            Date ddd = c.getTime();
                            // Date.toString always writes English day and month names in this
                            // field order, which is why the parser below is fixed to
                            // Locale.ENGLISH.
                            prefs.putString("after_dater", "" + ddd);
                            prefs.putString("date_pref", "1");
                        }
                        String after_date_for_time = prefs.getString("after_dater");
                        SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzzz yyyy",
                                Locale.ENGLISH);
                        // A parse failure is only logged, and afterDate keeps whatever value it
                        // held before.
                        try {
                            afterDate = sdf.parse(after_date_for_time);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // Example: the first tap stores now plus seven days; a session created
                        // within that week finds today before afterDate and opens SelectVideo
                        // directly, while one created seven or more days later goes through the
                        // interstitial when it is loaded.
                        if (today.equals(afterDate) || today.after(afterDate)) {
                            if (interstitialAd.isLoaded() && interstitialAd != null) {
                                new AdDelayTask().execute();
                                interstitialAd.setAdListener(new AdEventListener() {
                                    @Override
                                    public void onAdClosed() {
                                        super.onAdClosed();
                                        Intent in = new Intent(StartActivity.this,
                                                SelectVideo.class);
                                        startActivity(in);

                                    }
                                });
                            } else {
                                Intent in = new Intent(StartActivity.this, SelectVideo.class);
                                startActivity(in);
                            }
                        } else {
                            Intent in = new Intent(StartActivity.this, SelectVideo.class);
                            startActivity(in);
                        }
                    }
                } else {
                    // Users below 100 skip the date check; without network the interstitial is not
                    // tried.
                    if (AppConstants.isNetworkAvailable(StartActivity.this)) {
                        if (interstitialAd.isLoaded() && interstitialAd != null) {
                            new AdDelayTask().execute();
                            interstitialAd.setAdListener(new AdEventListener() {
                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    Intent in = new Intent(StartActivity.this, SelectVideo.class);
                                    startActivity(in);

                                }
                            });
                        } else {
                            Intent in = new Intent(StartActivity.this, SelectVideo.class);
                            startActivity(in);
                        }
                    } else {
                        Intent in = new Intent(StartActivity.this, SelectVideo.class);
                        startActivity(in);
                    }
                }
            }
        });


        // Same flow as the info tap but opening ListAudioActivity; both share the "date_pref" and
        // "after_dater" keys, so whichever is tapped first starts the seven-day window for both.
        findViewById(R.id.schedule_txt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(mainPref.equals("")) && Integer.valueOf(mainPref) >= 100) {
                    if (Integer.valueOf(mainPref) >= 100) {
                        if (prefs.getString("date_pref").equals("")) {
                            Calendar c = GregorianCalendar.getInstance();
                            c.setTime(new Date());
                            c.add(Calendar.DAY_OF_YEAR, 7);
                            Date ddd = c.getTime();
                            prefs.putString("after_dater", "" + ddd);
                            prefs.putString("date_pref", "1");
                        }
                        String after_date_for_time = prefs.getString("after_dater");
                        SimpleDateFormat sdf = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzzz yyyy",
                                Locale.ENGLISH);
                        try {
                            afterDate = sdf.parse(after_date_for_time);

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        if (today.equals(afterDate) || today.after(afterDate)) {
                            if (interstitialAd.isLoaded() && interstitialAd != null) {
                                new AdDelayTask().execute();
                                interstitialAd.setAdListener(new AdEventListener() {
                                    @Override
                                    public void onAdClosed() {
                                        super.onAdClosed();
                                        Intent in = new Intent(StartActivity.this,
                                                ListAudioActivity.class);
                                        startActivity(in);

                                    }
                                });
                            } else {
                                Intent in = new Intent(StartActivity.this, ListAudioActivity.class);
                                startActivity(in);
                            }
                        } else {
                            Intent in = new Intent(StartActivity.this, ListAudioActivity.class);
                            startActivity(in);
                        }
                    }
                } else {
                    if (AppConstants.isNetworkAvailable(StartActivity.this)) {
                        if (interstitialAd.isLoaded() && interstitialAd != null) {
                            new AdDelayTask().execute();
                            interstitialAd.setAdListener(new AdEventListener() {
                                @Override
                                public void onAdClosed() {
                                    super.onAdClosed();
                                    Intent in = new Intent(StartActivity.this, ListAudioActivity
                                            .class);
                                    startActivity(in);

                                }
                            });
                        } else {
                            Intent in = new Intent(StartActivity.this, ListAudioActivity.class);
                            startActivity(in);
                        }
                    } else {
                        Intent in = new Intent(StartActivity.this, ListAudioActivity.class);
                        startActivity(in);
                    }
                }
            }
        });

        // Opens this package's store listing through the market: scheme; if no app handles it, the
        // ActivityNotFoundException branch opens the store's web page for the same package id.
        findViewById(R.id.rate_us).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConstants.isNetworkAvailable(StartActivity.this))

                {
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                    // NO_HISTORY keeps the store screen off the back stack once the user leaves
                    // it, and NEW_DOCUMENT with MULTIPLE_TASK opens it as a separate task each
                    // time.
                    goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        startActivity(goToMarket);
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("http://play.google" +
                                        ".com/store/apps/details?id=" + getPackageName())));
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Conection Available",
                            Toast
                                    .LENGTH_SHORT).show();
                }

            }
        });


        // Opens AppConstants.storePageUrl in any viewer; a missing handler gives a toast, and any
        // other exception from building or starting the intent is ignored.
        titleText.setOnClickListener(new View.OnClickListener() {
            Intent viewIntent;

            @Override
            public void onClick(View v) {
                if (AppConstants.isNetworkAvailable(StartActivity.this)) {
                    try {
                        viewIntent =
                                new Intent("android.intent.action.VIEW",
                                        Uri.parse(AppConstants.storePageUrl));
                        try {
                            startActivity(viewIntent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(getApplicationContext(), "Unable to find market app",
                                    Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }

                } else {
                    Toast.makeText(getApplicationContext(), "No Internet Connection Available",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Users with main of 100 or more go to ServiceActivity; others get AdRemove, reordered to
        // the front if already in the task, and this path also sets AppConstants.openedFromStart
        // to 1.
        findViewById(R.id.adRemove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!(mainPref.equals("")) && Integer.valueOf(mainPref) >= 100)

                {

                    startActivity(new Intent(getApplicationContext(), ServiceActivity.class));

                } else {
                    Intent intent = new Intent(getApplicationContext(), AdRemove.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                    AppConstants.openedFromStart = 1;
                }
            }
        });


        // Passes the tap to adHelper, then waits 1.5 seconds on the main-thread handler before
        // showing the rewarded ad, which is skipped if none has loaded.
        findViewById(R.id.splash_logo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adHelper.handleClick(v);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showRewardedVideo();
                    }
                }, 1500);
            }
        });


        // Both storage permissions are requested together when either is missing; the
        // write-settings screen is opened right after, whatever the storage result.
        if (!hasStoragePermissions()) {
            requestPermission();
        }

        requestWriteSettings();


    }


    // Shows a loading dialog for a short delay, then the full screen ad
    class AdDelayTask extends AsyncTask<String, String, String> {
        /**
         * Runs on the UI thread before the wait, so the dialog is visible while the background
         * sleep runs.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            loadingDialog.show();
            loadingDialog.setMessage("Showing Ads....");
        }

        /**
         * Waits 1.1 seconds off the main thread so the dialog stays up without freezing the UI; an
         * interrupt only ends the wait early.
         */
        @Override
        protected String doInBackground(String... params) {
            try {
                Thread.sleep(1100);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            return null;
        }

        /**
         * Back on the UI thread: the dialog goes away and the interstitial is shown, and closing
         * it triggers the listener the caller set.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);


            loadingDialog.dismiss();
            interstitialAd.show();

        }
    }


    /**
     * nativeAd stays null if onCreate never reached loadNativeAd, hence the check before releasing
     * it.
     */
    @Override
    protected void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }


    /**
     * Pauses and resumes the rewarded ad together with the activity.
     */
    @Override
    public void onPause() {
        super.onPause();
        rewardedVideo.pause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        rewardedVideo.resume(this);
    }

    /**
     * Handles only request code 1 from requestPermission; an empty result array is skipped, index
     * 0 is read and index 1 is write in request order, and the toast appears only when both are
     * granted. Other codes reach the break and do nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        switch (requestCode) {
            case 1: {
                if (grantResults.length > 0) {
                    boolean ReadPermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                    boolean WritePermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                    if (ReadPermission && WritePermission) {
                        Toast.makeText(this, "Permission Granted", Toast.LENGTH_LONG).show();
                    }


                }
            }
            break;
        }
    }


}

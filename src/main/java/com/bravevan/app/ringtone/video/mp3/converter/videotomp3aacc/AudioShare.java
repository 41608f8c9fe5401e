/*
 * Shows the screen after a conversion: it plays the audio file at AppConstants.audioPath and lets
 * the user set it as the ringtone, share it, open the audio list, rate the app or go to the
 * upgrade screen. onCreate binds the views, wires every button and, after two seconds, swaps a
 * placeholder player for one that plays the file. All handlers share the mediaPlayer field. The
 * back, upgrade, list and rate paths stop and release it and set it to null, and the delayed start
 * and the play button read null as that signal. The four share methods first scan the file so the
 * media store returns a content Uri, then send that Uri with ACTION_SEND.
 */
package com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.R;
import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.AdRemove.AdRemove;
import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.AdRemove.ServiceActivity;
import com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.activities.ListAudioActivity;

import java.io.File;

import unnamed.AdHelper;
import unnamed.Preferences;
import unnamed.AppConstants;

public class AudioShare extends Activity{

	private ImageView backButton,facebookButton,whatsappButton,instagramButton,playButton;
	/**
	 * Read once in onCreate from the "main" preference, so a change made while this screen is open
	 * is not seen by the upgrade button.
	 */
	private String rewardPoints;
	private LinearLayout bannerLayout;
	private MediaPlayer mediaPlayer;
	private Preferences preferences;
	private ImageView rateButton,listButton,upgradeButton,shareButton,saveButton;
	private Animation pulseAnimation,rateAnimation;
	private AdHelper adHelper;
	private TextView shareTitleText,enjoyingText,rateText,likedText,shareFriendsText,saveCompletedText;
	/**
	 * Created along with the activity on the main thread, so the delayed playback start posted in
	 * onCreate runs on the UI thread.
	 */
	private Handler mHandler = new Handler();

	/**
	 * Adds the converted file to the media store and makes the new row the default ringtone,
	 * showing a toast either way.
	 */
	public void saveAsRingtone(){
        File audioFile = new File(AppConstants.audioPath);

        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, audioFile.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, "ring");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.MediaColumns.SIZE, audioFile.length());
        values.put(MediaStore.Audio.Media.ARTIST,getString(R.string.app_name));
        // Flagging it as ringtone, notification and alarm lists it in all three system pickers,
        // while IS_MUSIC false keeps it out of music listings.
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.Media.IS_ALARM, true);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);

        // Picks the media store table for the volume the path lies on.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(audioFile.getAbsolutePath());

        // Drops any earlier row for the same file path first, so saving the same file again leaves
        // a single row rather than a duplicate.
        this.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=\"" + audioFile.getAbsolutePath() + "\"", null);
        Uri newUri = this.getContentResolver().insert(uri, values);

        // A refused insert gives no Uri, which would clear the default ringtone, and a refused
        // setting throws: either way the user is told that the ringtone was not set.
        try{
        	if (newUri == null) {
        		throw new IllegalStateException("The media store refused " + audioFile);
        	}
        	RingtoneManager.setActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_RINGTONE, newUri);
        	Toast.makeText(this, "Set Successfully Your Ringtone", Toast.LENGTH_SHORT).show();
        }catch (Throwable t){
        	Toast.makeText(this, "Could Not Set Your Ringtone", Toast.LENGTH_SHORT).show();
        }
	}

	@Override
	public void onBackPressed(){
		// The activity is not finished here. SelectVideo is started on top of it, and the player
		// is released so the audio does not keep playing behind the new screen.
		startActivity(new Intent(getApplicationContext(),SelectVideo.class));
		if(mediaPlayer!=null){
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_audio_share);

		preferences = new Preferences(AudioShare.this);
		rewardPoints = preferences.getString("main");
		bannerLayout = (LinearLayout)findViewById(R.id.banner_layout);
		facebookButton = (ImageView)findViewById(R.id.facebook_button);
		whatsappButton = (ImageView)findViewById(R.id.whatsapp_button);
		instagramButton = (ImageView)findViewById(R.id.insta_button);
		shareButton = (ImageView)findViewById(R.id.share_button);

		listButton = (ImageView)findViewById(R.id.list_button);
		saveButton = (ImageView)findViewById(R.id.save_button);
		shareTitleText = (TextView)findViewById(R.id.share_title_text);
		upgradeButton = (ImageView)findViewById(R.id.upgrade_button);
		backButton = (ImageView)findViewById(R.id.back_button);
		enjoyingText = (TextView)findViewById(R.id.enjoying_text);
		rateText = (TextView)findViewById(R.id.rate_text);
		likedText = (TextView)findViewById(R.id.liked_text);
		shareFriendsText = (TextView)findViewById(R.id.friends_text);
		saveCompletedText = (TextView)findViewById(R.id.completed_text);

		adHelper = AdHelper.getInstance(AudioShare.this);
		rateButton = (ImageView)findViewById(R.id.rate_button);

		rateAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.click_animation);
		pulseAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.pulse);

		rateButton.startAnimation(rateAnimation);
		upgradeButton.startAnimation(pulseAnimation);

		//upgrade button
				upgradeButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						adHelper.handleClick(v);
						// An empty value or a count below 100 opens AdRemove. For example, "" or
						// "50" go to AdRemove, while "150" goes to ServiceActivity.
						if(rewardPoints.equals("") || (Integer.valueOf(rewardPoints)<100)){
							Intent openAdRemove = new Intent(getApplicationContext(),AdRemove.class);
							// REORDER_TO_FRONT brings an AdRemove already in the task forward
							// instead of stacking a second copy.
							openAdRemove.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
							startActivity(openAdRemove);
							// Records in the shared AppConstants that AdRemove was reached from
							// this screen.
							AppConstants.openedFromShare = 1;

							if(mediaPlayer!=null){
								mediaPlayer.stop();
								mediaPlayer.release();
								mediaPlayer = null;
							}
						}else{
							startActivity(new Intent(getApplicationContext(),ServiceActivity.class));
							if(mediaPlayer!=null){
								mediaPlayer.stop();
								mediaPlayer.release();
								mediaPlayer = null;
							}
						}
					}
				});

				//rate button
				rateButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if(mediaPlayer!=null){
							mediaPlayer.stop();
							mediaPlayer.release();
							mediaPlayer = null;
						}
						if(AppConstants.isNetworkAvailable(AudioShare.this)){
							// The market scheme opens the store app's page for this package. If no
							// app handles it, the web page is opened instead.
							Uri uri = Uri.parse("market://details?id=" + getPackageName());
							Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
							// These flags open the store page as its own document task, kept out
							// of history, so returning from it lands back in this app.
							goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
							Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
							Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
							try {
								startActivity(goToMarket);
							} catch (ActivityNotFoundException e) {
								startActivity(new Intent(Intent.ACTION_VIEW,
										Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
							}
						}else{
							Toast.makeText(getApplicationContext(), "No Internet Conection Available", Toast.LENGTH_SHORT).show();
						}
						}
				});

		// Loads the font from assets once, and the same Typeface is applied to all six labels
		// below.
		Typeface  type = Typeface.createFromAsset(getApplicationContext().getAssets(),"Nexa Light.otf");
		shareTitleText.setText("Share");
		shareTitleText.setTypeface(type);
		enjoyingText.setText("Enjoying This App?");
		enjoyingText.setTypeface(type);
		rateText.setText("How Would You Rate Our App?");
		rateText.setTypeface(type);
		likedText.setText("If you liked, this post share it with");
		likedText.setTypeface(type);
		shareFriendsText.setText("family and friends!");
		shareFriendsText.setTypeface(type);
		saveCompletedText.setText("Save Completed");
		saveCompletedText.setTypeface(type);
		backButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						onBackPressed();
					}
				});

		playButton = (ImageView)findViewById(R.id.play);
		// Hidden until playback finishes, when the completion listener shows it again.
		playButton.setVisibility(View.GONE);
		// A placeholder player so that the delayed start below finds a non-null field unless a
		// leave path has released it in the meantime.
		mediaPlayer = new MediaPlayer();
		final MediaPlayer.OnCompletionListener showPlayButton = new MediaPlayer.OnCompletionListener() {

			@Override
			public void onCompletion(MediaPlayer mp) {
				playButton.setVisibility(View.VISIBLE);
			}
		};
		// Playback starts 2000 ms after onCreate, not right away.
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// No player: the user left the screen, which released it, so nothing starts
				// behind the next screen.
				if (mediaPlayer == null) {
					return;
				}
				// The placeholder holds no data source, so it is released before the field is
				// pointed at a player created for the file.
				mediaPlayer.release();
				mediaPlayer = MediaPlayer.create(getApplicationContext(), Uri.parse(AppConstants.audioPath));
				mediaPlayer.start();
				// The listener is attached after start. When the track ends, the play button
				// reappears.
				mediaPlayer.setOnCompletionListener(showPlayButton);
			}
		}, 2000);

		listButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final Intent intent = new Intent(getApplicationContext(),ListAudioActivity.class);
				startActivity(intent);
				if(mediaPlayer!=null){
					mediaPlayer.stop();
					mediaPlayer.release();
					mediaPlayer = null;
				}
			}
		});

		saveButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				saveAsRingtone();
			}
		});

		shareButton.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						shareAudio("",AppConstants.audioPath);
					}
				});
		whatsappButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				shareToWhatsApp("",AppConstants.audioPath);
			}
		});
		facebookButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				shareToFacebook("",AppConstants.audioPath);
			}
		});
		instagramButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				shareToInstagram("",AppConstants.audioPath);
			}
		});
		playButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A stopped player shows the replay image. Pressing again restarts playback and
				// hides the button. A player released when the user left is made again.
				if(mediaPlayer==null){
					mediaPlayer = MediaPlayer.create(getApplicationContext(), Uri.parse(AppConstants.audioPath));
					mediaPlayer.setOnCompletionListener(showPlayButton);
				}
				if(mediaPlayer.isPlaying()){
					mediaPlayer.stop();
					playButton.setBackground(getResources().getDrawable(R.drawable.replay));
				}else{
					mediaPlayer.start();
					playButton.setVisibility(View.GONE);
				}
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// Releases whatever player is still held. Setting the field to null also makes a delayed
		// start that is still pending return without playing, if the screen is destroyed within
		// the first two seconds.
		if(mediaPlayer!=null){
			mediaPlayer.release();
			mediaPlayer = null;
		}
		super.onDestroy();
	}

	/**
	 * Shares the file through any app that accepts audio. The title goes into both the subject and
	 * title extras.
	 */
	public void shareAudio(final String title,final String path){
		// Scanning registers the file with the media store. The callback receives the content Uri
		// used as EXTRA_STREAM, so the intent is built only once the scan completes.
		MediaScannerConnection.scanFile(getApplicationContext(), new String[] {
			path}, null,
			new MediaScannerConnection.OnScanCompletedListener() {
				public void onScanCompleted(String path, Uri uri) {
					Intent shareIntent = new Intent(Intent.ACTION_SEND);
					shareIntent.setType("audio/*");
					shareIntent.putExtra(Intent.EXTRA_SUBJECT,title);
					shareIntent.putExtra(Intent.EXTRA_TITLE,title);
					shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
					// When the task is reset, the activity launched from this intent is cleared
					// from it.
					shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
					// The chooser lets the user pick the receiving app, with "VEditor" as its
					// title.
					startActivity(Intent.createChooser(shareIntent, "VEditor"));
				}
			});
	}

	/**
	 * Same scan-then-send flow as shareAudio, except the intent is limited to a single package and
	 * no subject or title extras are added.
	 */
	public void shareToWhatsApp(final String title,final String path){
		MediaScannerConnection.scanFile(getApplicationContext(), new String[] {
			path}, null,
			new MediaScannerConnection.OnScanCompletedListener() {
				public void onScanCompleted(String path, Uri uri) {
					Intent shareIntent = new Intent(Intent.ACTION_SEND);
					shareIntent.setType("audio/*");
					// setPackage limits the targets to that one package, so the chooser lists only
					// its matching activities.
					shareIntent.setPackage("com.whatsapp");
					shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
					shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
					startActivity(Intent.createChooser(shareIntent, "VEditor"));
				}
			});
	}

	/**
	 * Same flow as shareToWhatsApp, aimed at the Facebook app package instead.
	 */
	public void shareToFacebook(final String title,final String path){
		MediaScannerConnection.scanFile(getApplicationContext(), new String[] {
			path}, null,
			new MediaScannerConnection.OnScanCompletedListener() {
				public void onScanCompleted(String path, Uri uri) {
					Intent shareIntent = new Intent(Intent.ACTION_SEND);
					shareIntent.setType("audio/*");
					shareIntent.setPackage("com.facebook.katana");
					shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
					shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
					startActivity(Intent.createChooser(shareIntent, "VEditor"));
				}
			});
	}

	/**
	 * Same flow as shareToWhatsApp, aimed at the Instagram app package instead.
	 */
	public void shareToInstagram(final String title,final String path){
		MediaScannerConnection.scanFile(getApplicationContext(), new String[] {
			path}, null,
			new MediaScannerConnection.OnScanCompletedListener() {
				public void onScanCompleted(String path, Uri uri) {
					Intent shareIntent = new Intent(Intent.ACTION_SEND);
					shareIntent.setType("audio/*");
					shareIntent.setPackage("com.instagram.android");
					shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
					shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
					startActivity(Intent.createChooser(shareIntent, "VEditor"));
				}
			});
	}
}

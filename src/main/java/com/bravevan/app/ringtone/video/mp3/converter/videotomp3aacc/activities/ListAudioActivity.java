package com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc.activities;

import android.app.Activity;

/**
 * Lists the converted audio files.
 */
public class ListAudioActivity extends Activity {
}

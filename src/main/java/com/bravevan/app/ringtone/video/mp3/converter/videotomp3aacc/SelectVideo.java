package com.bravevan.app.ringtone.video.mp3.converter.videotomp3aacc;

import android.app.Activity;

/**
 * Lists the device's videos and converts the one picked to MP3.
 */
public class SelectVideo extends Activity {
}
